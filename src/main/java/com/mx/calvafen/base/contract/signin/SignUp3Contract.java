/*
 * Contract for the third sign-up step: the presenter registers either with email, password and
 * phone or through signUpBySN. The view also handles Google API connection failures, hides its
 * progress bar, and moves to Geolocalizacion, log-in or profile details.
 */
package com.mx.calvafen.base.contract.signin;

import com.google.android.gms.common.api.GoogleApiClient;
import com.mx.calvafen.base.BasePresenter;
import com.mx.calvafen.base.BaseView;

public interface SignUp3Contract {
    interface View extends BaseView, GoogleApiClient.OnConnectionFailedListener {
        void goToGeolocalizacion();

        void hideProgressBar();
        void goToLogIn();
        void goToProfileDetails();
    }
    interface Presenter extends BasePresenter<View> {

        void signUpByEmail(String correo, String pass, String tel);

        /**
         * Unlike signUpByEmail, this variant carries the social network's uid, token and provider.
         */
        void signUpBySN(String phone, String uid, String token, String provider);
    }
}
