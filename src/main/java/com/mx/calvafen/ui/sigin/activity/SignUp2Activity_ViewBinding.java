/*
 * Finds SignUp2Activity's views by id, stores them in its fields and attaches click listeners that
 * call abreAvisoPrivacidad and abreTerminosUso. The two clickable views are kept here so that
 * unbind can detach their listeners. unbind then nulls every field it set and the target itself,
 * so a second unbind throws.
 */
package com.mx.calvafen.ui.sigin.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mx.calvafen.R;

public class SignUp2Activity_ViewBinding<T extends SignUp2Activity> implements Unbinder {
  protected T target;

  /**
   * Holds the privacy-notice view so that unbind can remove its listener.
   */
  private View view2131296298;

  /**
   * Holds the terms-of-use view for the same reason.
   */
  private View view2131296558;

  public SignUp2Activity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is missing from the
    // layout or has another type, so a layout change surfaces here.
    target.mCodigo = finder.findRequiredViewAsType(source, R.id.codigo, "field 'mCodigo'", EditText.class);
    target.mButtonContinuar = finder.findRequiredViewAsType(source, R.id.button_continuar, "field 'mButtonContinuar'", Button.class);
    target.imageActionBar = finder.findRequiredViewAsType(source, R.id.image_action_bar, "field 'imageActionBar'", ImageButton.class);
    target.titleActionBar = finder.findRequiredViewAsType(source, R.id.title_action_bar, "field 'titleActionBar'", TextView.class);
    target.mProgressBar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    view = finder.findRequiredView(source, R.id.aviso_privacidad, "method 'abreAvisoPrivacidad'");
    view2131296298 = view;
    // The debouncing listener ignores a click that arrives right after the previous one, so a
    // double tap opens the page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.abreAvisoPrivacidad(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.terminos_uso, "method 'abreTerminosUso'");
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.abreTerminosUso(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCodigo = null;
    target.mButtonContinuar = null;
    target.imageActionBar = null;
    target.titleActionBar = null;
    target.mProgressBar = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // into the activity.
    view2131296298.setOnClickListener(null);
    view2131296298 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;

    this.target = null;
  }
}
