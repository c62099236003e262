/*
 * Wraps a non-null Offer as a list entry whose getType always reports TYPE_OFFER.
 */
package com.mx.calvafen.ui.inicio.adapter;

import android.support.annotation.NonNull;

import com.mx.calvafen.model.bean.Offer;

public class OfferItem extends ListItem {

    @NonNull
    private Offer offer;

    public OfferItem(@NonNull Offer offer) {
        this.offer = offer;
    }

    @NonNull
    public Offer getOffer() {
        return offer;
    }

    @Override
    public int getType() {
        return TYPE_OFFER;
    }
}
