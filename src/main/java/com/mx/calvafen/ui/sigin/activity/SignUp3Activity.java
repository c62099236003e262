/*
 * Third sign-up screen, where the account is created with email and password, with Facebook or
 * with Google. Each path ends in a presenter call that carries the phone number from the
 * "cellphone_type" extra. Email goes through signUpByEmail once AwesomeValidation passes. The
 * social paths go through signUpBySN with a user id, a token and a provider name. Facebook and
 * Google both answer through onActivityResult, which sends the Google request code to the Google
 * parser and every other code to Facebook. The presenter replies through the contract: it can
 * restore the button, or move on to profile details, geolocation or sign-in.
 */
package com.mx.calvafen.ui.sigin.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.mx.calvafen.base.contract.signin.SignUp3Contract;
import com.mx.calvafen.presenter.signin.SignUp3Presenter;
import com.mx.calvafen.util.LogUtil;
import com.mx.calvafen.util.ToastUtil;

import java.util.Arrays;

public class SignUp3Activity extends BaseActivity<SignUp3Presenter> implements
        SignUp3Contract.View {

    /**
     * onActivityResult compares request codes against this value; any code that differs is handed
     * to the Facebook callback manager.
     */
    public static final int GOOGLE_SIGN_IN_CODE = 777;

    /**
     * Set up in initEventAndData with one rule each for the email and password fields; validate()
     * checks both rules.
     */
    private AwesomeValidation awesomeValidation;

    @BindView(R.id.button_signup_email)
    Button mButtonSignUpEmail;
    @BindView(R.id.image_action_bar)
    ImageButton imageActionBar;
    @BindView(R.id.title_action_bar)
    TextView titleActionBar;

    @BindView(R.id.email)
    EditText mEmail;
    @BindView(R.id.password)
    EditText mPassword;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    /**
     * The library's own login button; the fb button below starts login by clicking it through
     * code.
     */
    @BindView(R.id.login_fb_button)
    LoginButton logginFbButton;
    @BindView(R.id.fb)
    Button fbButton;

    @BindView(R.id.login_google_button)
    Button logginGgButton;


    private String celular;


    /// Facebook
    private CallbackManager facebookCallbackManager;

    /// Google
    private GoogleApiClient googleApiClient;


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

        // Extra values
        celular = getIntent().getExtras().getString("cellphone_type");

        // VALIDA
        awesomeValidation = new AwesomeValidation(ValidationStyle.BASIC);
        // The email must match the platform's Patterns.EMAIL_ADDRESS, otherwise the field shows
        // the emailerror string.
        awesomeValidation.addValidation(this, mEmail.getId(), Patterns.EMAIL_ADDRESS ,R.string.emailerror);
        // The lookahead fails when the whole text is empty or only whitespace, so "" and "   " are
        // rejected while " a" passes; nothing else about the password is checked.
        awesomeValidation.addValidation(this, mPassword.getId(), "^(?!\\s*$).+", R.string.passworderror);


        titleActionBar.setText("Registro");
        imageActionBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        /// TextEdits
        mEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                if (id == EditorInfo.IME_ACTION_NEXT) {
                    hideKeyboard(SignUp3Activity.this);
                }
                return false;
            }
        });
        mPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                if (id == EditorInfo.IME_ACTION_NEXT) {
                    hideKeyboard(SignUp3Activity.this);
                }
                return false;
            }
        });


        /// Facebook
        facebookCallbackManager = CallbackManager.Factory.create();
        // Only the email read permission is requested.
        logginFbButton.setReadPermissions(Arrays.asList("email"));
        // These callbacks fire only because onActivityResult forwards results to
        // facebookCallbackManager.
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
            public void onError(FacebookException error) {
                showErrorMsg("Error al iniciar sesión con Facebook.");
            }
        });

        /// Google
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        // enableAutoManage ties the client's connection to this activity's lifecycle and reports
        // failures to this activity's onConnectionFailed; the options above request an ID token,
        // which firebaseAuthWithGoogle forwards.
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, googleSignInOptions)
                .build();

        logginGgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
                // The result comes back in onActivityResult under GOOGLE_SIGN_IN_CODE.
                startActivityForResult(signInIntent, GOOGLE_SIGN_IN_CODE);
            }
        });

        mButtonSignUpEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validaEmail();
            }
        });

    }

    private void validaEmail() {
        mEmail.setText(mEmail.getText().toString().trim());
        if (awesomeValidation.validate()) {
            mProgressBar.setVisibility(View.VISIBLE);
            mButtonSignUpEmail.setVisibility(View.GONE);
            mPresenter.signUpByEmail(mEmail.getText().toString(), mPassword.getText().toString(), celular);

        }
    }

    /**
     * Undoes the swap made in validaEmail.
     */
    @Override
    public void hideProgressBar() {mProgressBar.setVisibility(View.GONE);
        mButtonSignUpEmail.setVisibility(View.VISIBLE);
    }

    /**
     * Only the phone number is forwarded; the email and the password stay on this screen.
     */
    @Override
    public void goToProfileDetails() {
        Intent intent = new Intent();
        intent.setClass(mContext,SignUp4Activity.class);
        intent.putExtra("cellphone_type", celular);
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(mContext).toBundle());
    }

    @Override
    public void goToGeolocalizacion() {
        Intent intent = new Intent();
        intent.setClass(mContext,GeolocalizacionActivity.class);
        intent.putExtra("cellphone_type", celular);
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(mContext).toBundle());
    }

    /**
     * The error toast is shown first, then the sign-in screen opens; this activity is not
     * finished.
     */
    @Override
    public void goToLogIn() {
        showErrorMsg("Usuario ya registrado, inicia sesión por favor.");
        Intent intent = new Intent();
        intent.setClass(mContext,SignInActivity.class);
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(mContext).toBundle());
    }

    /**
     * Sends the Facebook user id and access token, labeled "Facebook".
     */
    private void firebaseFacebookAccessToken(AccessToken token) {
        mPresenter.signUpBySN(celular, token.getUserId(), token.getToken(),"Facebook");
    }

    /**
     * getIdToken has a value here because the sign-in options requested an ID token.
     */
    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        mPresenter.signUpBySN(celular, acct.getId(), acct.getIdToken(),"Google");
    }

    /**
     * On failure the status is logged and shown to the user, and nothing is sent to the presenter.
     */
    private void handleGoogleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            GoogleSignInAccount account = result.getSignInAccount();
            firebaseAuthWithGoogle(account);
        } else {
            LogUtil.d( result.getStatus().toString());
            showErrorMsg("Status error google: " + result.getStatus());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass runs first, then the result is routed by request code.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == GOOGLE_SIGN_IN_CODE) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleGoogleSignInResult(result);
        }

        else {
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

    @OnClick(R.id.fb)
    public void onFacebookClick(View view){

        // Checks that the click came from fbButton before forwarding it, so that only fbButton
        // starts the Facebook login.
        if (view == fbButton) {
            logginFbButton.performClick();
        }


    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {}

    /**
     * The address comes from a string resource and opens through ACTION_VIEW.
     */
    @OnClick(R.id.aviso_privacidad)
    public void abreAvisoPrivacidad(View view){
        Uri uri = Uri.parse(getResources().getString(R.string.web_aviso_privacidad));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @OnClick(R.id.terminos_uso)
    public void abreTerminosUso(View view){
        Uri uri = Uri.parse(getResources().getString(R.string.web_terminos));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_signup3;
    }

}
