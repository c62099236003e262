/*
 * Runs the sign-in screen with three routes: phone and password, Facebook, and Google. The phone
 * route validates both fields and then calls mPresenter.signIn. The social routes end in
 * mPresenter.signInBySN with the provider's user id. Google results come back through
 * onActivityResult under GOOGLE_SIGN_IN_CODE, and every other result is handed to the Facebook
 * callback manager. The phone route shows mProgressBar in place of the button. The social routes
 * hide the whole signinContentLayout behind mProgressBarContent. The presenter then answers
 * through hideProgressBar, which restores both states, or through direcciona, which opens
 * MainActivity and finishes this screen.
 */
package com.mx.calvafen.ui.sigin.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.mx.calvafen.R;
import com.mx.calvafen.base.BaseActivity;
import com.mx.calvafen.base.contract.signin.SignInContract;
import com.mx.calvafen.presenter.signin.SignInPresenter;
import com.mx.calvafen.ui.main.activity.MainActivity;
import com.mx.calvafen.util.ToastUtil;

import java.util.Arrays;

public class SignInActivity extends BaseActivity<SignInPresenter>
        implements SignInContract.View {
    /**
     * The request code given to startActivityForResult for Google sign-in. onActivityResult
     * compares against it to tell Google results from Facebook ones.
     */
    public static final int GOOGLE_SIGN_IN_CODE = 777;
    @BindView(R.id.celular)
    EditText mCelular;
    @BindView(R.id.password)
    EditText mPassword;
    @BindView(R.id.signInButton)
    Button mSignInButton;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.progress_bar_content)
    ProgressBar mProgressBarContent;
    @BindView(R.id.signin_content)
    RelativeLayout signinContentLayout;
    @BindView(R.id.login_fb_button)
    LoginButton logginFbButton;
    @BindView(R.id.fb)
    Button fbButton;
    @BindView(R.id.login_google_button)
    Button logginGgButton;
    /**
     * Facebook Login.
     **/
    private CallbackManager facebookCallbackManager;
    /**
     * Google Authentication.
     **/
    private GoogleApiClient googleApiClient;
    /**
     * Holds the two field rules set up in initEventAndData; validate() checks them all together
     * before any phone sign-in request.
     */
    private AwesomeValidation awesomeValidation;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        awesomeValidation = new AwesomeValidation(ValidationStyle.BASIC);
        awesomeValidation.addValidation(this, mCelular.getId(), Patterns.PHONE, R.string.errorphone);
        // The lookahead rejects a password that is empty or only whitespace. For example "   "
        // fails, while " a" passes and is sent as typed, including the spaces.
        awesomeValidation.addValidation(this, mPassword.getId(), "^(?!\\s*$).+", R.string.passworderror);
        mSignInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signInByPhone();
            }
        });

        /*** Facebook Login Manager.*/
        facebookCallbackManager = CallbackManager.Factory.create();
        // Only the email read permission is requested. Whatever the grant, onSuccess passes on
        // just the user id of the access token.
        logginFbButton.setReadPermissions(Arrays.asList("email"));
        logginFbButton.registerCallback(facebookCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                firebaseFacebookAccessToken(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                ToastUtil.shortShow(getResources().getString(R.string.com_facebook_loginview_cancel_action));
            }

            @Override
            public void onError(FacebookException facebookException) {
                showErrorMsg("Error al iniciar sesión con Facebook.");
            }
        });

        /*** Google Login Manager.*/
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle.
        // It reports unresolvable connection errors to this activity's onConnectionFailed.
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        logginGgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
                // The account chooser's answer comes back in onActivityResult under
                // GOOGLE_SIGN_IN_CODE, not through a callback.
                startActivityForResult(signInIntent, GOOGLE_SIGN_IN_CODE);
            }
        });
    }

    /**
     * If validation fails, AwesomeValidation shows the error on the field and nothing is sent.
     * Otherwise the button is swapped for the small progress bar until the presenter calls
     * hideProgressBar or direcciona.
     */
    private void signInByPhone() {
        if (!awesomeValidation.validate()) {
            return;
        }
        mProgressBar.setVisibility(View.VISIBLE);
        mSignInButton.setVisibility(View.GONE);
        mPresenter.signIn(mCelular.getText().toString(), mPassword.getText().toString());
    }

    /**
     * Resets both loading states, phone and social, so it works whichever route started the
     * request.
     */
    @Override
    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
        mSignInButton.setVisibility(View.VISIBLE);
        mProgressBarContent.setVisibility(View.GONE);
        signinContentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The content is made visible again before leaving. finish() keeps Back from MainActivity from
     * returning to the sign-in form.
     */
    @Override
    public void direcciona() {
        mProgressBarContent.setVisibility(View.GONE);
        signinContentLayout.setVisibility(View.VISIBLE);
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Hides the whole form while the presenter checks the Facebook user id, so the phone button
     * can't start a second request meanwhile.
     */
    private void firebaseFacebookAccessToken(AccessToken token) {
        mProgressBarContent.setVisibility(View.VISIBLE);
        signinContentLayout.setVisibility(View.GONE);
        mPresenter.signInBySN(token.getUserId());
    }

    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        mProgressBarContent.setVisibility(View.VISIBLE);
        signinContentLayout.setVisibility(View.GONE);
        // Only the Google account id reaches the presenter. The requested ID token and email are
        // not passed on.
        mPresenter.signInBySN(acct.getId());
    }

    /**
     * A failed or cancelled Google sign-in only shows an error. The form was never hidden on this
     * path, so nothing needs restoring.
     */
    private void handleGoogleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            firebaseAuthWithGoogle(result.getSignInAccount());
        } else {
            showErrorMsg("No se pudo iniciar sesión con Google.");
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // an unresolvable error has occurred and Google APIs (including Sign-In) will not be available.
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == GOOGLE_SIGN_IN_CODE) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleGoogleSignInResult(result);
        } else {
            // Any request code other than GOOGLE_SIGN_IN_CODE goes to facebookCallbackManager.
            // That is how the LoginButton's onSuccess, onCancel or onError callbacks are reached.
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Forwards a tap on the fb button to the Facebook LoginButton, so login runs through the
     * callback registered in initEventAndData.
     */
    @OnClick(R.id.fb)
    public void onFacebookClick(View view) {
        if (view == fbButton) {
            logginFbButton.performClick();
        }
    }

    @OnClick(R.id.aviso_privacidad)
    public void abreAvisoPrivacidad(View v) {
        // Opens the URL kept in a string resource with whatever app handles ACTION_VIEW for it.
        // abreTerminosUso and abreResetPassword do the same with their own resources.
        Uri uri = Uri.parse(getResources().getString(R.string.web_aviso_privacidad));
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(i);
    }

    @OnClick(R.id.terminos_uso)
    public void abreTerminosUso(View v) {
        Uri uri = Uri.parse(getResources().getString(R.string.web_terminos));
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(i);
    }

    @OnClick(R.id.problemas_log_in)
    public void abreResetPassword(View v) {
        Uri uri = Uri.parse(getResources().getString(R.string.web_rest_password));
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(i);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_signin;
    }
}
