/*
 * Sets the content view, binds views, and registers the activity with App in onCreate, then hands
 * control to subclasses through onViewCreated and initEventAndData. onDestroy removes the activity
 * from App's list and releases the ButterKnife bindings. BaseActivity hooks into onViewCreated to
 * attach its presenter between binding and initEventAndData.
 */
package com.mx.calvafen.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mx.calvafen.app.App;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Activity without a presenter. onCreate sets the layout, binds the views and then calls
 * initEventAndData, so subclasses can use their bound views there.
 */
public abstract class SimpleActivity extends SupportActivity {

    protected Activity mContext;
    private Unbinder mUnBinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up views in the content
        // view.
        setContentView(getLayout());
        mUnBinder = ButterKnife.bind(this);
        mContext = this;
        onViewCreated();
        // Registering puts the activity in the list App.exitApp finishes. This happens before
        // initEventAndData, so the activity is listed even if initEventAndData throws.
        App.getInstance().addActivity(this);
        initEventAndData();
    }

    /**
     * Runs after binding and before initEventAndData.
     */
    protected void onViewCreated() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, so the activity leaves App's list even when exitApp
        // already cleared it; removing a missing entry changes nothing.
        App.getInstance().removeActivity(this);
        // The null check and reset make unbinding happen at most once.
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
    }

    protected void hideKeyboard(Activity activity) {
        // Without a focused view, the decor view still supplies a window token, so
        // hideSoftInputFromWindow gets a usable token.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Layout resource id passed to setContentView.
     */
    protected abstract int getLayout();

    /**
     * Runs last in onCreate, after binding, onViewCreated and registration.
     */
    protected abstract void initEventAndData();
}
