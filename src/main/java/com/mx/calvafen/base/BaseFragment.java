/*
 * Injects and attaches the fragment's presenter in onCreate, which comes before onCreateView.
 * SimpleFragment binds views only later, in onViewCreated, so the presenter holds the view before
 * its bound fields exist. The presenter is detached in onDestroy, not in onDestroyView.
 */
package com.mx.calvafen.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.mx.calvafen.app.App;
import com.mx.calvafen.di.component.DaggerFragmentComponent;
import com.mx.calvafen.di.component.FragmentComponent;
import com.mx.calvafen.util.ToastUtil;

import javax.inject.Inject;

/**
 * Fragment with a presenter. The presenter is injected and attached in onCreate, before any view
 * exists, and detached in onDestroy.
 */
public abstract class BaseFragment<T extends BasePresenter> extends SimpleFragment implements BaseView {

    @Inject
    protected T mPresenter;

    /**
     * Unlike the activity component, no module is passed. Every call builds a new component on top
     * of the shared AppComponent.
     */
    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(App.getAppComponent())
                .build();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If initInject leaves mPresenter null, attach and detach are both skipped.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        // Detaching here, after onDestroyView, means the presenter can still reach the fragment
        // while its views are unbound.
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
     * These states do nothing here; RootFragment overrides them.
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
     * Must set mPresenter, because onCreate attaches it right after this call.
     */
    protected abstract void initInject();
}
