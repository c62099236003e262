package com.mx.calvafen.base;

import android.view.View;

import com.mx.calvafen.R;

/**
 * BaseFragment whose states show or hide the view with id view_main. That view is looked up in
 * initEventAndData; when a subclass skips it or its layout has no such view, the states do
 * nothing. Only the loading state hides it; the layouts have no separate loading or error view, so
 * every other state shows it again.
 */
public abstract class RootFragment<T extends BasePresenter> extends BaseFragment<T> {

    private View viewMain;

    @Override
    protected void initEventAndData() {
        if (mView != null) {
            viewMain = mView.findViewById(R.id.view_main);
        }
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
