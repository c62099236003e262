/*
 * Contract for the first sign-up step: the presenter takes a phone number through validaTelefono,
 * and the view can hide its progress bar or move to any of five next screens.
 */
package com.mx.calvafen.base.contract.signin;

import com.mx.calvafen.base.BasePresenter;
import com.mx.calvafen.base.BaseView;

public interface SignUp1Contract {
    interface View extends BaseView{
        void goToLogIn();
        void goToPhoneValidation();
        void goToLogInDetails();
        void goToProfileDetails();
        void goToGeolocalizacion();
        void hideProgressBar();
    }
    interface Presenter extends BasePresenter<View> {
        void validaTelefono(String telefono);
    }
}
