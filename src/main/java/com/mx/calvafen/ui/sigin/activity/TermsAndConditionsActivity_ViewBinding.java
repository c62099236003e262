/*
 * Sets the four view fields of a TermsAndConditionsActivity from a view source, failing with the
 * quoted field name when an id is missing or of the wrong type, and nulls them again on unbind.
 */
package com.mx.calvafen.ui.sigin.activity;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mx.calvafen.R;

public class TermsAndConditionsActivity_ViewBinding<T extends TermsAndConditionsActivity> implements Unbinder {
  protected T target;

  public TermsAndConditionsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mButtonAllow = finder.findRequiredViewAsType(source, R.id.buttonAllowConditions, "field 'mButtonAllow'", Button.class);
    target.imageActionBar = finder.findRequiredViewAsType(source, R.id.image_action_bar, "field 'imageActionBar'", ImageButton.class);
    target.titleActionBar = finder.findRequiredViewAsType(source, R.id.title_action_bar, "field 'titleActionBar'", TextView.class);
    target.wvDetailContent = finder.findRequiredViewAsType(source, R.id.view_main, "field 'wvDetailContent'", WebView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mButtonAllow = null;
    target.imageActionBar = null;
    target.titleActionBar = null;
    target.wvDetailContent = null;

    this.target = null;
  }
}
