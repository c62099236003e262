/*
 * Binds SignInActivity's nine view fields and the four @OnClick methods, and undoes both in
 * unbind. The views that carry click handlers are kept in private fields so unbind can detach
 * their listeners.
 */
package com.mx.calvafen.ui.sigin.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.login.widget.LoginButton;
import com.mx.calvafen.R;

public class SignInActivity_ViewBinding<T extends SignInActivity> implements Unbinder {
  protected T target;

  private View fbView;

  private View avisoPrivacidadView;

  private View terminosUsoView;

  private View problemasLogInView;

  /**
   * target is final so that the anonymous click listeners can call its methods; through them each
   * listener keeps the activity reachable until unbind clears them.
   */
  public SignInActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mCelular = finder.findRequiredViewAsType(source, R.id.celular, "field 'mCelular'", EditText.class);
    target.mPassword = finder.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    target.mSignInButton = finder.findRequiredViewAsType(source, R.id.signInButton, "field 'mSignInButton'", Button.class);
    target.mProgressBar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mProgressBarContent = finder.findRequiredViewAsType(source, R.id.progress_bar_content, "field 'mProgressBarContent'", ProgressBar.class);
    target.signinContentLayout = finder.findRequiredViewAsType(source, R.id.signin_content, "field 'signinContentLayout'", RelativeLayout.class);
    target.logginFbButton = finder.findRequiredViewAsType(source, R.id.login_fb_button, "field 'logginFbButton'", LoginButton.class);
    // The fb view serves both a field and a click method, so it is found once, then cast with
    // castView for the field and reused for the listener.
    view = finder.findRequiredView(source, R.id.fb, "field 'fbButton' and method 'onFacebookClick'");
    target.fbButton = finder.castView(view, R.id.fb, "field 'fbButton'", Button.class);
    fbView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one. So a quick double tap calls onFacebookClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookClick(p0);
      }
    });
    target.logginGgButton = finder.findRequiredViewAsType(source, R.id.login_google_button, "field 'logginGgButton'", Button.class);
    // aviso_privacidad, terminos_uso and problemas_log_in have no field in the activity. They are
    // looked up only to attach their click methods, and they are kept here for unbind.
    view = finder.findRequiredView(source, R.id.aviso_privacidad, "method 'abreAvisoPrivacidad'");
    avisoPrivacidadView = view;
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
    view = finder.findRequiredView(source, R.id.problemas_log_in, "method 'abreResetPassword'");
    problemasLogInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.abreResetPassword(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCelular = null;
    target.mPassword = null;
    target.mSignInButton = null;
    target.mProgressBar = null;
    target.mProgressBarContent = null;
    target.signinContentLayout = null;
    target.logginFbButton = null;
    target.fbButton = null;
    target.logginGgButton = null;

    // Detaching the listeners matters because each one holds target. Clearing only the fields
    // would leave the activity reachable from these views.
    fbView.setOnClickListener(null);
    fbView = null;
    avisoPrivacidadView.setOnClickListener(null);
    avisoPrivacidadView = null;
    terminosUsoView.setOnClickListener(null);
    terminosUsoView = null;
    problemasLogInView.setOnClickListener(null);
    problemasLogInView = null;

    this.target = null;
  }
}
