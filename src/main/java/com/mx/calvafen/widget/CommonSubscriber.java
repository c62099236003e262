package com.mx.calvafen.widget;

import android.text.TextUtils;

import com.mx.calvafen.base.BaseView;
import com.mx.calvafen.util.LogUtil;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Subscriber for presenter requests. onNext is left to each request; onError shows the given
 * message when there is one (else it only logs) and, unless turned off, puts the view in its
 * error state.
 */
public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {
    private BaseView mView;
    private String mErrorMsg;
    private boolean isShowErrorState = true;

    public CommonSubscriber(BaseView view) {
        this.mView = view;
    }

    public CommonSubscriber(BaseView view, String errorMsg) {
        this.mView = view;
        this.mErrorMsg = errorMsg;
    }

    public CommonSubscriber(BaseView view, boolean isShowErrorState) {
        this.mView = view;
        this.isShowErrorState = isShowErrorState;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        if (mView == null) {
            return;
        }
        if (!TextUtils.isEmpty(mErrorMsg)) {
            mView.showErrorMsg(mErrorMsg);
        } else {
            LogUtil.d(e.toString());
        }
        if (isShowErrorState) {
            mView.stateError();
        }
    }
}
