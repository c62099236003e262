package com.mx.calvafen.base;

import android.view.View;

import com.mx.calvafen.R;

/**
 * BaseActivity whose states show or hide the view with id view_main, when the layout has one.
 * Only the loading state hides it; the layouts have no separate loading or error view, so every
 * other state shows it again.
 */
public abstract class RootActivity<T extends BasePresenter> extends BaseActivity<T> {

    private View viewMain;

    @Override
    protected void onViewCreated() {
        viewMain = findViewById(R.id.view_main);
        super.onViewCreated();
    }

    @Override
    public void stateLoading() {
        setViewMainVisibility(View.GONE);
    }

    @Override
    public void stateMain() {
        setViewMainVisibility(View.VISIBLE);
    }

    @Override
    public void stateEmpty() {
        setViewMainVisibility(View.VISIBLE);
    }

    @Override
    public void stateError() {
        setViewMainVisibility(View.VISIBLE);
    }

    private void setViewMainVisibility(int visibility) {
        if (viewMain != null) {
            viewMain.setVisibility(visibility);
        }
    }
}
