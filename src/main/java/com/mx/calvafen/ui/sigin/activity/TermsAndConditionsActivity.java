/*
 * Shows the terms and conditions page in a WebView with a loading dialog. When the user accepts,
 * it asks TermsAndConditionsPresenter to record the acceptance for the phone value received under
 * "cellphone_type". The presenter then picks the next screen through the View callbacks:
 * goToPrincipal opens MainActivity, and goToLogIn opens SignInActivity after a toast; both finish
 * this activity so Back does not return to it.
 */
package com.mx.calvafen.ui.sigin.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.mx.calvafen.R;
import com.mx.calvafen.base.BaseActivity;
import com.mx.calvafen.base.contract.signin.TermsAndConditionsContract;
import com.mx.calvafen.presenter.signin.TermsAndConditionsPresenter;
import com.mx.calvafen.ui.main.activity.MainActivity;
import com.mx.calvafen.util.ToastUtil;

public class TermsAndConditionsActivity extends BaseActivity<TermsAndConditionsPresenter> implements TermsAndConditionsContract.View {


    @BindView(R.id.image_action_bar)
    ImageButton imageActionBar;
    @BindView(R.id.title_action_bar)
    TextView titleActionBar;
    @BindView(R.id.view_main)
    WebView wvDetailContent;
    @BindView(R.id.buttonAllowConditions)
    Button mButtonAllow;

    private String celular;

    private String postUrl = "https://app.example/terminos";

    @Override
    protected int getLayout() {
        return R.layout.activity_conditions;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

        celular = getIntent().getExtras().getString("cellphone_type");

        imageActionBar.setVisibility(View.GONE);
        // JavaScript is switched on before loadUrl so the page's scripts run on the first load.
        wvDetailContent.getSettings().setJavaScriptEnabled(true);
        wvDetailContent.loadUrl(postUrl);
        wvDetailContent.setHorizontalScrollBarEnabled(false);

        wvDetailContent.setWebChromeClient(new WebChromeClient() {

            private ProgressDialog mProgress;


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The dialog is created and shown lazily on the first progress report of a load,
                // and its message follows each percentage, for example "Loading 40%". At 100 it is
                // dismissed and set to null so a later load creates a fresh one.
                if (mProgress == null) {
                    mProgress = new ProgressDialog(TermsAndConditionsActivity.this);
                    mProgress.show();
                }
                mProgress.setMessage("Loading " + newProgress + "%");
                if (newProgress == 100) {
                    mProgress.dismiss();
                    mProgress = null;
                }
            }
        });

        mButtonAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the same phone value that arrived with the intent.
                mPresenter.acceptTermsAndConditions(celular);
            }
        });
    }

    @Override
    public void goToPrincipal() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();
        // Called after finish so the exit uses a fade instead of the default transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void goToLogIn() {
        ToastUtil.shortShow("CLIENTE REGISTRADO CON EXITO. Por favor inicia sesión.");
        Intent intent = new Intent();
        intent.setClass(this, SignInActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
