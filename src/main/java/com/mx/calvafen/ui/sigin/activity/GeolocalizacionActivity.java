/*
 * Shows a permissions screen whose one button leads to TermsAndConditionsActivity and passes on
 * the "cellphone_type" extra it was started with. initEventAndData stores that extra in celular,
 * hides the action-bar image, sets the title and wires the button to goToTermsAndConditions.
 */
package com.mx.calvafen.ui.sigin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.mx.calvafen.R;
import com.mx.calvafen.base.BaseActivity;
import com.mx.calvafen.base.contract.signin.GeolocalizacionContract;
import com.mx.calvafen.presenter.signin.GeolocalizacionPresenter;

public class GeolocalizacionActivity extends BaseActivity<GeolocalizacionPresenter>
        implements GeolocalizacionContract.View {

    @BindView(R.id.buttonAllowNotifications)
    Button mButtonAllow;
    @BindView(R.id.image_action_bar)
    ImageButton imageActionBar;
    @BindView(R.id.title_action_bar)
    TextView titleActionBar;
    /**
     * Holds the "cellphone_type" extra between initEventAndData and goToTermsAndConditions, so the
     * same value reaches the next screen.
     */
    private String celular;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        celular = getIntent().getExtras().getString("cellphone_type");
        imageActionBar.setVisibility(View.GONE);
        titleActionBar.setText("Permisos del App");
        mButtonAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToTermsAndConditions();
            }
        });
    }

    @Override
    public void goToTermsAndConditions() {
        Intent intent = new Intent();
        intent.setClass(this, TermsAndConditionsActivity.class);
        intent.putExtra("cellphone_type", celular);
        startActivity(intent);
        // finish() drops this screen from the back stack, so Back on the terms screen does not
        // return here; the fade pair then replaces the default transition.
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_geolocalizacion;
    }
}
