package com.mx.calvafen.base.contract.signin;

import com.mx.calvafen.base.BasePresenter;
import com.mx.calvafen.base.BaseView;

public interface TermsAndConditionsContract {
    interface View extends BaseView{
        void goToPrincipal();
        void goToLogIn();
    }
    interface Presenter extends BasePresenter<View> {
        /**
         * Acceptance is sent along with the caller's phone number.
         */
        void acceptTermsAndConditions(String celular);
    }
}
