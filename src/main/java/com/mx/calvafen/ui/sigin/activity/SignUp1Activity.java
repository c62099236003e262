/*
 * Runs the first sign-up step: the user enters a cell number, and after a length check the
 * presenter validates it. The presenter answers through the view-contract callbacks. Each goTo
 * method opens one screen and passes the number as "cellphone_type": SignUp2Activity,
 * SignUp3Activity, SignUp4Activity or GeolocalizacionActivity. goToLogIn sends the user to
 * SignInActivity instead, and hideProgressBar brings the button back. None of them finish this
 * activity, so it stays beneath the screen it opened.
 */
package com.mx.calvafen.ui.sigin.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mx.calvafen.R;
import com.mx.calvafen.base.BaseActivity;
import com.mx.calvafen.base.contract.signin.SignUp1Contract;
import com.mx.calvafen.presenter.signin.SignUp1Presenter;
import com.mx.calvafen.util.ToastUtil;

public class SignUp1Activity extends BaseActivity<SignUp1Presenter>
        implements SignUp1Contract.View {
    @BindView(R.id.numero_celular)
    EditText mNumeroCelular;
    @BindView(R.id.button_continuar)
    Button mButtonContinuar;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.image_action_bar)
    ImageButton imageActionBar;
    @BindView(R.id.title_action_bar)
    TextView titleActionBar;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        titleActionBar.setText("Registro");
        imageActionBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mButtonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validaTelefono(v);
            }
        });
    }

    /**
     * Only the character count is checked here. For example "5512345678" (10 characters) passes,
     * while "55123" or an empty field shows the toast and sends nothing.
     */
    private void validaTelefono(View v) {
        if (mNumeroCelular.getText().toString().isEmpty() || mNumeroCelular.getText().toString().length() != 10) {
            ToastUtil.shortShow("Ingresa tu numero celular a 10 digitos");
            return;
        }
        // The button is hidden while the request runs, so it can't be sent twice; hideProgressBar
        // brings it back.
        mProgressBar.setVisibility(View.VISIBLE);
        mButtonContinuar.setVisibility(View.GONE);

        hideKeyboard(this);
        mPresenter.validaTelefono(mNumeroCelular.getText().toString());
    }

    /**
     * The number is read from the field when the callback runs, not when the request was sent. An
     * edit made in between would be what gets passed on.
     */
    @Override
    public void goToPhoneValidation() {
        Intent intent = new Intent();
        intent.setClass(mContext, SignUp2Activity.class);
        intent.putExtra("cellphone_type", mNumeroCelular.getText().toString());
        // makeSceneTransitionAnimation needs the current activity, so mContext must refer to this
        // activity here.
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(mContext).toBundle());
    }

    @Override
    public void goToLogInDetails() {
        Intent intent = new Intent();
        intent.setClass(mContext, SignUp3Activity.class);
        intent.putExtra("cellphone_type", mNumeroCelular.getText().toString());
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(mContext).toBundle());
    }

    @Override
    public void goToProfileDetails() {
        Intent intent = new Intent();
        intent.setClass(mContext, SignUp4Activity.class);
        intent.putExtra("cellphone_type", mNumeroCelular.getText().toString());
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(mContext).toBundle());
    }

    @Override
    public void goToGeolocalizacion() {
        Intent intent = new Intent();
        intent.setClass(mContext, GeolocalizacionActivity.class);
        intent.putExtra("cellphone_type", mNumeroCelular.getText().toString());
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(mContext).toBundle());
    }

    /**
     * No number is passed to SignInActivity, and this screen stays open beneath it.
     */
    @Override
    public void goToLogIn() {
        ToastUtil.shortShow("CLIENTE YA REGISTRADO. Por favor inicia sesión.");
        Intent intent = new Intent();
        intent.setClass(mContext, SignInActivity.class);
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(mContext).toBundle());
    }

    /**
     * Reverses the swap made in validaTelefono so the user can try again.
     */
    @Override
    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
        mButtonContinuar.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the URL from the string resource with whatever app handles ACTION_VIEW;
     * abreTerminosUso does the same with its own resource.
     */
    @OnClick(R.id.aviso_privacidad)
    public void abreAvisoPrivacidad(View v) {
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

    @Override
    protected int getLayout() {
        return R.layout.activity_signup1;
    }
}
