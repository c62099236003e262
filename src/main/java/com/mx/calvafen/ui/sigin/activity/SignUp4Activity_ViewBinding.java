/*
 * Fills the view fields of a SignUp4Activity from a view source and clears them again on unbind.
 * The constructor looks up each of the ten ids with findRequiredViewAsType, which fails with the
 * quoted field name when a view is missing or of the wrong type. unbind sets the same fields to
 * null and then drops the target, so each binding can be undone only once.
 */
package com.mx.calvafen.ui.sigin.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mx.calvafen.R;

import fr.ganfra.materialspinner.MaterialSpinner;

public class SignUp4Activity_ViewBinding<T extends SignUp4Activity> implements Unbinder {
  protected T target;

  /**
   * Every view field of SignUp4Activity that must be filled needs a line here; a field left out of
   * this list stays null.
   */
  public SignUp4Activity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mButtonTermina = finder.findRequiredViewAsType(source, R.id.termina_registro, "field 'mButtonTermina'", Button.class);
    target.imageActionBar = finder.findRequiredViewAsType(source, R.id.image_action_bar, "field 'imageActionBar'", ImageButton.class);
    target.titleActionBar = finder.findRequiredViewAsType(source, R.id.title_action_bar, "field 'titleActionBar'", TextView.class);
    target.mNombre = finder.findRequiredViewAsType(source, R.id.nombre, "field 'mNombre'", EditText.class);
    target.mGenero = finder.findRequiredViewAsType(source, R.id.genero, "field 'mGenero'", MaterialSpinner.class);
    target.mEmail = finder.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", EditText.class);
    target.mYear = finder.findRequiredViewAsType(source, R.id.sp_year, "field 'mYear'", MaterialSpinner.class);
    target.mMonth = finder.findRequiredViewAsType(source, R.id.sp_month, "field 'mMonth'", MaterialSpinner.class);
    target.mDate = finder.findRequiredViewAsType(source, R.id.sp_date, "field 'mDate'", MaterialSpinner.class);
    target.mProgressBar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mButtonTermina = null;
    target.imageActionBar = null;
    target.titleActionBar = null;
    target.mNombre = null;
    target.mGenero = null;
    target.mEmail = null;
    target.mYear = null;
    target.mMonth = null;
    target.mDate = null;
    target.mProgressBar = null;

    this.target = null;
  }
}
