/*
 * Pairs a view and presenter for one business. The presenter loads a Business by id, sends a
 * redemption and uploads a picture. The view receives a Business, a RedemptionsResponse, an error
 * text or an upload string. Because the view extends OnMapReadyCallback, every implementation must
 * also supply onMapReady.
 */
package com.mx.calvafen.base.contract.inicio;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.mx.calvafen.base.BasePresenter;
import com.mx.calvafen.base.BaseView;
import com.mx.calvafen.model.bean.Business;
import com.mx.calvafen.model.bean.RedemptionsResponse;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface BusinessDetailContract {
    interface View extends BaseView, OnMapReadyCallback {
        void showContent(Business business);

        void showMeseroError(String message);

        /**
         * Receives the redemption outcome as a RedemptionsResponse.
         */
        void updatePoints(RedemptionsResponse response);

        void showUploadPictureResponse(String response);
    }

    interface Presenter extends BasePresenter<View> {
        void getBusinessData(int id);

        /**
         * Business id and offer id are ints; the client id and the waiter's number are passed as plain strings.
         */
        void sendRedemption(int businessId, String idCliente, int offerId, String numMesero);

        /**
         * The multipart parts and the raw File are passed together with the business id and name.
         */
        void uploadPicture(RequestBody businessIdPart, MultipartBody.Part picture, int businessId, String businessName, File file);
    }
}
