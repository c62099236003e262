/*
 * Contract for the Geolocalizacion step: its view moves on to terms and conditions, and its
 * presenter adds nothing beyond the BasePresenter binding.
 */
package com.mx.calvafen.base.contract.signin;

import com.mx.calvafen.base.BasePresenter;
import com.mx.calvafen.base.BaseView;

public interface GeolocalizacionContract {
    interface View extends BaseView {
        void goToTermsAndConditions();
    }
    interface Presenter extends BasePresenter<View> {

    }
}
