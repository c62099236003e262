/*
 * Injects a presenter into the activity and attaches it after the layout is bound, then detaches
 * it when the activity is destroyed. mPresenter is filled only by what initInject does; when it
 * stays null, both null checks skip attach and detach, and the activity runs without a presenter.
 */
package com.mx.calvafen.base;

import com.mx.calvafen.app.App;
import com.mx.calvafen.di.component.ActivityComponent;
import com.mx.calvafen.di.component.DaggerActivityComponent;
import com.mx.calvafen.di.module.ActivityModule;
import com.mx.calvafen.util.ToastUtil;

import javax.inject.Inject;

/**
 * Activity with a presenter. The presenter is injected and attached before initEventAndData runs,
 * and detached when the activity is destroyed.
 */
public abstract class BaseActivity<T extends BasePresenter> extends SimpleActivity implements BaseView {

    @Inject
    protected T mPresenter;

    /**
     * Builds a new component on each call, taking shared objects from the lazily built
     * AppComponent and passing this activity to the ActivityModule.
     */
    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(App.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Runs from SimpleActivity.onCreate after the views are bound and before initEventAndData,
        // so the presenter is already attached when initEventAndData uses it.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy clears the presenter's view. For RxPresenter it also
        // disposes the subscriptions, so late results are dropped.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.shortShow(msg);
    }

    /**
     * The state callbacks do nothing here; RootActivity overrides them to show or hide view_main.
     */
    @Override
    public void useNightMode(boolean isNight) {
    }

    @Override
    public void stateError() {
    }

    @Override
    public void stateEmpty() {
    }

    @Override
    public void stateLoading() {
    }

    @Override
    public void stateMain() {
    }

    /**
     * Expected to fill mPresenter; it is called once per onViewCreated.
     */
    protected abstract void initInject();
}
