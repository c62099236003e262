/*
 * Fills the four view fields of a business row holder from its row view, and unbind sets them back
 * to null; the holder's constructor reaches this through ButterKnife.bind.
 */
package com.mx.calvafen.ui.inicio.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mx.calvafen.R;

public class FavoritosAdapter$BusinessViewHolder_ViewBinding<T extends FavoritosAdapter.BusinessViewHolder> implements Unbinder {
  protected T target;

  public FavoritosAdapter$BusinessViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here instead of
    // leaving the field null, and the quoted text names the field in that error.
    target.imageBusiness = finder.findRequiredViewAsType(source, R.id.business_image, "field 'imageBusiness'", ImageView.class);
    target.nameBusiness = finder.findRequiredViewAsType(source, R.id.business_name, "field 'nameBusiness'", TextView.class);
    target.kindFoodBusiness = finder.findRequiredViewAsType(source, R.id.business_kind_food, "field 'kindFoodBusiness'", TextView.class);
    target.priceBusiness = finder.findRequiredViewAsType(source, R.id.business_price, "field 'priceBusiness'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbind works only once, because it clears target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageBusiness = null;
    target.nameBusiness = null;
    target.kindFoodBusiness = null;
    target.priceBusiness = null;

    this.target = null;
  }
}
