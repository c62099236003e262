package com.mx.calvafen.base.contract.signin;

import com.google.android.gms.common.api.GoogleApiClient;
import com.mx.calvafen.base.BasePresenter;
import com.mx.calvafen.base.BaseView;

public interface SignUp3Contract {
    /**
     * The view also acts as the GoogleApiClient connection-failure listener.
     */
    interface View extends BaseView, GoogleApiClient.OnConnectionFailedListener {
        void goToGeolocalizacion();

        void hideProgressBar();
        void goToLogIn();
        void goToProfileDetails();
    }
    interface Presenter extends BasePresenter<View> {

        void signUpByEmail(String email, String name, String lastName);

        /**
         * Unlike signUpByEmail, this variant also carries an account id.
         */
        void signUpBySN(String id, String email, String name, String lastName);
    }
}
