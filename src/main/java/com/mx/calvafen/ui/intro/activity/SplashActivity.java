package com.mx.calvafen.ui.intro.activity;

import android.content.Intent;

import com.mx.calvafen.R;
import com.mx.calvafen.base.BaseActivity;
import com.mx.calvafen.base.contract.intro.SplashContract;
import com.mx.calvafen.presenter.intro.SplashPresenter;
import com.mx.calvafen.ui.main.activity.MainActivity;

/**
 * Launcher screen. It shows the app name while the presenter waits, then opens the intro when no
 * session is stored, or MainActivity when one is.
 */
public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View {

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initEventAndData() {
        mPresenter.getSplashData();
    }

    @Override
    public void showSliderIntro() {
        Intent intent = new Intent();
        intent.setClass(this, SliderIntroActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void goToExistUser() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
