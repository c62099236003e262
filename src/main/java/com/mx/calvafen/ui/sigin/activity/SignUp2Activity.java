/*
 * Second sign-up screen. During setup it reads the phone number from the "cellphone_type" extra
 * and asks the presenter to send a message to that number, then waits for the user to type the
 * code they received. Pressing continue checks the field, swaps the button for a progress bar and
 * passes the phone and code to the presenter. The presenter replies through the contract:
 * hideProgressBar restores the button, and direcciona opens SignUp3Activity with both values. Two
 * links open the privacy notice and the terms of use.
 */
package com.mx.calvafen.ui.sigin.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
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

import com.mx.calvafen.R;
import com.mx.calvafen.base.BaseActivity;
import com.mx.calvafen.base.contract.signin.SignUp2Contract;
import com.mx.calvafen.presenter.signin.SignUp2Presenter;
import com.mx.calvafen.util.ToastUtil;

public class SignUp2Activity extends BaseActivity<SignUp2Presenter> implements SignUp2Contract.View {


    /**
     * direcciona reads this field again when it runs, so the code sent to the next screen is
     * whatever the field holds at that moment, not a copy taken at submit time.
     */
    @BindView(R.id.codigo)
    EditText mCodigo;

    @BindView(R.id.button_continuar)
    Button mButtonContinuar;

    @BindView(R.id.image_action_bar)
    ImageButton imageActionBar;
    @BindView(R.id.title_action_bar)
    TextView titleActionBar;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    // Extra values
    private String celular;


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

        titleActionBar.setText("Registro");
        imageActionBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        mCodigo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // The keyboard is hidden only for the "next" action; the return of false leaves
                // the action unconsumed, so the default handling still runs.
                if (id == EditorInfo.IME_ACTION_NEXT) {
                    hideKeyboard(SignUp2Activity.this);
                }
                return false;
            }
        });

        celular = getIntent().getExtras().getString("cellphone_type");

        mButtonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validaCodigo(view);
            }
        });
        // The message is requested during setup, so each time this setup runs, one more send is
        // requested.
        mPresenter.enviaMensaje(celular);

    }

    /**
     * Only a completely empty field is rejected; whitespace such as "  " passes and is sent
     * unchanged. Hiding the button while the request runs blocks a second submit until
     * hideProgressBar shows it again.
     */
    private void validaCodigo(View view){
        if (mCodigo.getText().toString().isEmpty()){
            ToastUtil.shortShow("Ingresa el codigo para continuar.");
        }
        else{
            mProgressBar.setVisibility(View.VISIBLE);
            mButtonContinuar.setVisibility(View.GONE);
            mPresenter.confirmaMensaje(celular, mCodigo.getText().toString());
        }
    }

    /**
     * This activity is not finished here, so pressing back from the next screen returns to this
     * one.
     */
    @Override
    public void direcciona() {
        Intent intent = new Intent();
        intent.setClass(mContext,SignUp3Activity.class);
        intent.putExtra("cellphone_type", celular);
        intent.putExtra("codigo_type", mCodigo.getText().toString());
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(mContext).toBundle());
    }

    /**
     * Undoes the swap made in validaCodigo.
     */
    @Override
    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
        mButtonContinuar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSendMessage(String msg) {
        ToastUtil.shortShow(msg);
    }


    /**
     * The address comes from a string resource, and ACTION_VIEW lets the system pick the app that
     * opens it.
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
        return R.layout.activity_signup2;
    }

}
