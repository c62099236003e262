/*
 * Sets the image and caption fields of a favorites tile holder from its row view, and unbind sets
 * both back to null.
 */
package com.mx.calvafen.ui.inicio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mx.calvafen.R;

public class FavoritosAdapter$ImageViewHolder_ViewBinding<T extends FavoritosAdapter.ImageViewHolder> implements Unbinder {
  protected T target;

  public FavoritosAdapter$ImageViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both views are required, so a missing id or wrong view type fails here instead of leaving a
    // null field.
    target.imageFavorite = finder.findRequiredViewAsType(source, R.id.image_favorite, "field 'imageFavorite'", ImageView.class);
    target.textFavorite = finder.findRequiredViewAsType(source, R.id.text_favorite, "field 'textFavorite'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A repeat unbind throws, since target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFavorite = null;
    target.textFavorite = null;

    this.target = null;
  }
}
