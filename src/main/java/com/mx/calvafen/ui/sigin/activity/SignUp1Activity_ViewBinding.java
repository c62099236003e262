/*
 * Binds SignUp1Activity's five view fields and attaches click listeners for abreAvisoPrivacidad
 * and abreTerminosUso; unbind reverses both. Any missing or wrongly typed view makes the
 * constructor throw, quoting the description string.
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

public class SignUp1Activity_ViewBinding<T extends SignUp1Activity> implements Unbinder {
  protected T target;

  private View avisoPrivacidadView;

  private View terminosUsoView;

  public SignUp1Activity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mNumeroCelular = finder.findRequiredViewAsType(source, R.id.numero_celular, "field 'mNumeroCelular'", EditText.class);
    target.mButtonContinuar = finder.findRequiredViewAsType(source, R.id.button_continuar, "field 'mButtonContinuar'", Button.class);
    target.imageActionBar = finder.findRequiredViewAsType(source, R.id.image_action_bar, "field 'imageActionBar'", ImageButton.class);
    target.titleActionBar = finder.findRequiredViewAsType(source, R.id.title_action_bar, "field 'titleActionBar'", TextView.class);
    target.mProgressBar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // These two views have no field in the activity. They are looked up only to attach click
    // methods, and they are kept here so unbind can detach them.
    view = finder.findRequiredView(source, R.id.aviso_privacidad, "method 'abreAvisoPrivacidad'");
    avisoPrivacidadView = view;
    // The debounced listener drops a second tap that arrives before the main thread re-enables
    // clicks, so a double tap opens the page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.abreAvisoPrivacidad(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.terminos_uso, "method 'abreTerminosUso'");
    terminosUsoView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNumeroCelular = null;
    target.mButtonContinuar = null;
    target.imageActionBar = null;
    target.titleActionBar = null;
    target.mProgressBar = null;

    // The listeners hold target, so they are detached as well as the fields being nulled, and the
    // activity is no longer reachable from these views.
    avisoPrivacidadView.setOnClickListener(null);
    avisoPrivacidadView = null;
    terminosUsoView.setOnClickListener(null);
    terminosUsoView = null;

    this.target = null;
  }
}
