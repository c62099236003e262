/*
 * Contract for signing in: the presenter signs in either with a phone and password or through
 * signInBySN with a uid. The view then calls direcciona or hides its progress bar, and it also
 * receives Google API connection failures.
 */
package com.mx.calvafen.base.contract.signin;

import com.google.android.gms.common.api.GoogleApiClient;
import com.mx.calvafen.base.BasePresenter;
import com.mx.calvafen.base.BaseView;

public interface SignInContract {
    interface View extends BaseView, GoogleApiClient.OnConnectionFailedListener {
        void direcciona();
        void hideProgressBar();
    }
    interface Presenter extends BasePresenter<View> {

        void signInBySN(String uid);

        void signIn(String phone, String password);
    }
}
