/*
 * Contract for the message step: the presenter sends a message to a phone and later confirms it
 * with the code the user typed. The view shows the send notice, calls direcciona or hides its
 * progress bar.
 */
package com.mx.calvafen.base.contract.signin;

import com.mx.calvafen.base.BasePresenter;
import com.mx.calvafen.base.BaseView;

public interface SignUp2Contract {
    interface View extends BaseView {
        void showSendMessage(String phone);
        void direcciona();
        void hideProgressBar();
    }

    interface Presenter extends BasePresenter<View> {
        void enviaMensaje(String phone);
        void confirmaMensaje(String phone, String code);
    }
}
