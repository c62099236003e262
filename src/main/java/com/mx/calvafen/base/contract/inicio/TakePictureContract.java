/*
 * Declares a presenter that uploads a picture part together with a business id part; its view adds
 * nothing to BaseView.
 */
package com.mx.calvafen.base.contract.inicio;

import com.mx.calvafen.base.BasePresenter;
import com.mx.calvafen.base.BaseView;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface TakePictureContract {
    interface View extends BaseView {}

    interface Presenter extends BasePresenter<View> {
        void uploadPicture(RequestBody businessIdPart, MultipartBody.Part picture);
    }
}
