/*
 * Finds SignUp3Activity's views by id, assigns them to the activity's fields and attaches click
 * listeners for the Facebook, privacy-notice and terms-of-use views. Each clickable view is also
 * kept here so that unbind can detach its listener. unbind nulls every activity field set in the
 * constructor, then the stored views and the target, so calling it twice throws.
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

import com.facebook.login.widget.LoginButton;
import com.mx.calvafen.R;

public class SignUp3Activity_ViewBinding<T extends SignUp3Activity> implements Unbinder {
  protected T target;

  /**
   * Holds the fb view so that unbind can remove its listener.
   */
  private View view2131296384;

  /**
   * Holds the privacy-notice view for the same reason.
   */
  private View view2131296298;

  /**
   * Holds the terms-of-use view for the same reason.
   */
  private View view2131296558;

  public SignUp3Activity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mButtonSignUpEmail = finder.findRequiredViewAsType(source, R.id.button_signup_email, "field 'mButtonSignUpEmail'", Button.class);
    target.imageActionBar = finder.findRequiredViewAsType(source, R.id.image_action_bar, "field 'imageActionBar'", ImageButton.class);
    target.titleActionBar = finder.findRequiredViewAsType(source, R.id.title_action_bar, "field 'titleActionBar'", TextView.class);
    target.mEmail = finder.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", EditText.class);
    target.mPassword = finder.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    target.mProgressBar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.logginFbButton = finder.findRequiredViewAsType(source, R.id.login_fb_button, "field 'logginFbButton'", LoginButton.class);
    // The fb view serves as both a field and a click target: it is looked up once, cast to Button
    // for the field, then given the listener.
    view = finder.findRequiredView(source, R.id.fb, "field 'fbButton' and method 'onFacebookClick'");
    target.fbButton = finder.castView(view, R.id.fb, "field 'fbButton'", Button.class);
    view2131296384 = view;
    // Debounced, so a quick double tap starts the Facebook login once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookClick(p0);
      }
    });
    // Bound only as a field; its click listener is set in the activity's initEventAndData.
    target.logginGgButton = finder.findRequiredViewAsType(source, R.id.login_google_button, "field 'logginGgButton'", Button.class);
    view = finder.findRequiredView(source, R.id.aviso_privacidad, "method 'abreAvisoPrivacidad'");
    view2131296298 = view;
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

    target.mButtonSignUpEmail = null;
    target.imageActionBar = null;
    target.titleActionBar = null;
    target.mEmail = null;
    target.mPassword = null;
    target.mProgressBar = null;
    target.logginFbButton = null;
    target.fbButton = null;
    target.logginGgButton = null;

    // Listeners are detached before the references are cleared, so the views stop calling into the
    // activity.
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296298.setOnClickListener(null);
    view2131296298 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;

    this.target = null;
  }
}
