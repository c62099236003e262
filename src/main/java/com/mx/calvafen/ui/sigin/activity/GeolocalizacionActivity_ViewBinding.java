/*
 * Fills the three @BindView fields of a GeolocalizacionActivity from source and clears them in
 * unbind. The fields stay null until this constructor has run, and unbind may run only once.
 */
package com.mx.calvafen.ui.sigin.activity;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mx.calvafen.R;

public class GeolocalizacionActivity_ViewBinding<T extends GeolocalizacionActivity> implements Unbinder {
  protected T target;

  public GeolocalizacionActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws, quoting the field description, if an id is missing from the
    // layout or has another view type, so the failure comes at bind time and not later as a null.
    target.imageActionBar = finder.findRequiredViewAsType(source, R.id.image_action_bar, "field 'imageActionBar'", ImageButton.class);
    target.titleActionBar = finder.findRequiredViewAsType(source, R.id.title_action_bar, "field 'titleActionBar'", TextView.class);
    target.mButtonAllow = finder.findRequiredViewAsType(source, R.id.buttonAllowNotifications, "field 'mButtonAllow'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so a second unbind is reported instead of
    // passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageActionBar = null;
    target.titleActionBar = null;
    target.mButtonAllow = null;

    this.target = null;
  }
}
