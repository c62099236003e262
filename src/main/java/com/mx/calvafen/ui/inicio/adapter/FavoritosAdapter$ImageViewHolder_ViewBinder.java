/*
 * Supplies ButterKnife with the binder for the favorites image tile holder; bind returns a binding
 * that fills its image and caption fields and can clear them.
 */
package com.mx.calvafen.ui.inicio.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FavoritosAdapter$ImageViewHolder_ViewBinder
        implements ViewBinder<FavoritosAdapter.ImageViewHolder> {
    @Override public Unbinder bind(Finder finder, FavoritosAdapter.ImageViewHolder target,
            Object source) {
        return new FavoritosAdapter$ImageViewHolder_ViewBinding<>(target, finder, source);
    }
}
