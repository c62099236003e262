/*
 * Supplies ButterKnife with the binder for the business row holder; bind returns a binding object
 * that looks up the row's views now and can clear them later.
 */
package com.mx.calvafen.ui.inicio.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FavoritosAdapter$BusinessViewHolder_ViewBinder
        implements ViewBinder<FavoritosAdapter.BusinessViewHolder> {
    @Override public Unbinder bind(Finder finder, FavoritosAdapter.BusinessViewHolder target,
            Object source) {
        return new FavoritosAdapter$BusinessViewHolder_ViewBinding<>(target, finder, source);
    }
}
