/*
 * Defines the view and presenter pair for Historial. Presenter methods fetch transactions and
 * pending PictureRealm records and upload a picture. Matching View methods receive a
 * TransactionResponse, a list of PictureRealm, or the upload result as a string.
 */
package com.mx.calvafen.base.contract.historial;

import com.mx.calvafen.base.BasePresenter;
import com.mx.calvafen.base.BaseView;
import com.mx.calvafen.model.bean.TransactionResponse;
import com.mx.calvafen.model.bean.realm.PictureRealm;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface HistorialContract {

    interface View extends BaseView {
        public void showTransactionContent(TransactionResponse response);

        /**
         * Pending items arrive as stored PictureRealm records, not as a network response type.
         */
        public void showPendientesContent(List<PictureRealm> pictureRealms);

        /**
         * The upload result is passed as a plain string, not a typed response.
         */
        public void showUploadPictureResponse(String response);
    }

    interface Presenter extends BasePresenter<View> {
        void getTransactionsData();

        void getPendientesData();

        /**
         * Unlike BusinessDetailContract's version, this one also takes the stored picture's id.
         */
        void uploadPicture(RequestBody businessIdPart, MultipartBody.Part picture, int businessId, String businessName, File file, int dbPictureId);
    }

}
