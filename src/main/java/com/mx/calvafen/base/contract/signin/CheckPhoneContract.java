/*
 * Contract for the phone-check step: its view can move on to sign-up, and its presenter is bound
 * to that view type.
 */
package com.mx.calvafen.base.contract.signin;

import com.mx.calvafen.base.BasePresenter;
import com.mx.calvafen.base.BaseView;

public interface CheckPhoneContract {
    interface View extends BaseView{
        void goToSignUp();
    }
    interface Presenter extends BasePresenter<View> {

    }
}
