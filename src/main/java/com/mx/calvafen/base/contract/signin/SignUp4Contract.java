/*
 * Contract for the profile-data step: the presenter sends the phone, name, sex, day, month, year
 * and email as separate strings, and the view hides its progress bar or moves to Geolocalizacion.
 */
package com.mx.calvafen.base.contract.signin;

import com.mx.calvafen.base.BasePresenter;
import com.mx.calvafen.base.BaseView;

public interface SignUp4Contract {
    interface View extends BaseView{
        void goToGeolocalizacion();
        void hideProgressBar();
    }
    interface Presenter extends BasePresenter<View> {
        void sendSignUpDataClient(String phone, String nombre, String sexo, String dia, String mes, String anio, String correo);
    }
}
