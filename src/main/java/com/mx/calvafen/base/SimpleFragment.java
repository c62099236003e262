/*
 * Inflates getLayoutId, binds views to the inflated view in onViewCreated, and then calls
 * initEventAndData. The bindings are released in onDestroyView, so each new view gets fresh
 * bindings. mActivity and mContext are set in onAttach, which comes before any of this.
 */
package com.mx.calvafen.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Fragment without a presenter. Views are bound in onViewCreated from the view it receives, so a
 * subclass may inflate its own view in onCreateView without calling super.
 */
public abstract class SimpleFragment extends SupportFragment {

    protected View mView;
    protected Activity mActivity;
    protected Context mContext;
    private Unbinder mUnBinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; any other context throws
        // ClassCastException here.
        mActivity = (Activity) context;
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves it to the fragment manager to add the view to the
        // container.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mView = view;
        // Binds to the view that was passed in rather than mView's earlier value, so a re-created
        // view replaces the old bindings.
        mUnBinder = ButterKnife.bind(this, view);
        // Called on every view creation, so it runs again whenever the view is re-created.
        initEventAndData();
    }

    @Override
    public void onDestroyView() {
        // After unbinding, the bound fields may point at views that are gone; mView keeps the old
        // view until the next onViewCreated.
        super.onDestroyView();
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
    }

    /**
     * Layout inflated by the default onCreateView.
     */
    protected abstract int getLayoutId();

    protected abstract void initEventAndData();
}
