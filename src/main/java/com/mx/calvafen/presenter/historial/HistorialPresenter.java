/*
 * Presenter for the history screen: it loads server transactions using the stored session token,
 * lists pictures saved locally, and uploads one picture as a ticket. Network calls pass through
 * RxUtil.rxSchedulerHelper and a CommonSubscriber bound to mView, and are registered with
 * addSubscribe from RxPresenter. A successful upload removes that picture from local storage
 * before the view is told, so the pending list and the server stay in step. mView, from
 * RxPresenter, must be attached before these methods run.
 */
package com.mx.calvafen.presenter.historial;

import com.mx.calvafen.base.RxPresenter;
import com.mx.calvafen.base.contract.historial.HistorialContract;
import com.mx.calvafen.model.DataManager;
import com.mx.calvafen.model.bean.SuccessResponse;
import com.mx.calvafen.model.bean.TransactionResponse;
import com.mx.calvafen.model.bean.realm.SessionRealm;
import com.mx.calvafen.util.RxUtil;
import com.mx.calvafen.util.ToastUtil;
import com.mx.calvafen.widget.CommonSubscriber;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.HttpException;

public class HistorialPresenter extends RxPresenter<HistorialContract.View> implements HistorialContract.Presenter {
    private DataManager mDataManager;
    /**
     * Package-private and overwritten on each uploadPicture call with the current stored session,
     * or null.
     */
    SessionRealm sessionRealm;

    @Inject
    public HistorialPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void getTransactionsData() {
        // Without a stored session, nothing is sent, as in uploadPicture.
        SessionRealm client = mDataManager.getClient();
        if (client == null) {
            return;
        }
        addSubscribe(
                mDataManager.getAllTransactions(client.getToken())
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new CommonSubscriber<TransactionResponse>(mView, true) {
                                           @Override
                                           public void onNext(TransactionResponse response) {
                                               // The whole response is handed to the view; this
                                               // presenter does not filter or sort it.
                                               mView.showTransactionContent(response);
                                           }
                                       }
                        ));
    }

    @Override
    public void getPendientesData() {
        // Reads the locally stored pictures synchronously and passes them on as they are, with no
        // Rx scheduling.
        mView.showPendientesContent(mDataManager.getAllPictures());
    }

    @Override
    public void uploadPicture(RequestBody businessIdPart, MultipartBody.Part picture, int businessId, String businessName, File file, int dbPictureId) {
        sessionRealm = mDataManager.getClient();

        if(sessionRealm != null) {
            addSubscribe(
                    mDataManager.uploadPhoto(sessionRealm.getToken(), businessIdPart, picture)
                            .compose(RxUtil.rxSchedulerHelper())
                            .subscribeWith(new CommonSubscriber<SuccessResponse>(mView, true) {
                                       @Override
                                       public void onNext(SuccessResponse response) {
                                           if(response != null) {
                                               // The local copy is deleted only here, before the
                                               // view is updated, so a failed upload leaves the
                                               // picture pending for another try.
                                               mDataManager.deletePicture(dbPictureId);
                                               mView.showUploadPictureResponse(response.getMessage());
                                           } else {
                                               ToastUtil.shortShow("Response null.");
                                           }
                                       }

                                       @Override
                                       public void onError(Throwable e) {
                                           // The base subscriber's error handling runs first; the
                                           // checks below only add a message for HTTP 401 or 403,
                                           // and other codes or non-HTTP errors get only the base
                                           // handling.
                                           super.onError(e);

                                           if (e instanceof HttpException) {
                                               HttpException error = (HttpException) e;
                                               // For example, a 403 reply shows the message about
                                               // the ticket not being saved, while a 500 reply adds
                                               // nothing here.
                                               if (error.code() == 401) {
                                                   mView.showErrorMsg("Error desconocido, intentalo de nuevo.");
                                               } else if (error.code() == 403) {
                                                   mView.showErrorMsg("No se pudo guardar el ticket. Contactanos para asesorarte.");
                                               }
                                           }
                                       }
                                   }
                            ));
        }
    }
}
