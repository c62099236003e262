/*
 * Runs the business detail screen's network work: it loads one business, sends an offer redemption
 * and uploads a photo. Each action is a DataManager call made with the stored session token,
 * composed with RxUtil.rxSchedulerHelper, registered with addSubscribe and delivered to mView
 * through a CommonSubscriber. The session is cached in sessionRealm. getBusinessData and
 * uploadPicture reload it on every call, while sendRedemption fetches it only when none is cached
 * yet. When an upload fails, the photo is kept on the device as a PictureRealm.
 */
package com.mx.calvafen.presenter.inicio;

import com.google.common.io.Files;
import com.mx.calvafen.base.RxPresenter;
import com.mx.calvafen.base.contract.inicio.BusinessDetailContract;
import com.mx.calvafen.model.DataManager;
import com.mx.calvafen.model.bean.BusinessSingleResponse;
import com.mx.calvafen.model.bean.RedemptionsRequest;
import com.mx.calvafen.model.bean.RedemptionsRequestData;
import com.mx.calvafen.model.bean.RedemptionsResponse;
import com.mx.calvafen.model.bean.SuccessResponse;
import com.mx.calvafen.model.bean.realm.PictureRealm;
import com.mx.calvafen.model.bean.realm.SessionRealm;
import com.mx.calvafen.util.RxUtil;
import com.mx.calvafen.util.ToastUtil;
import com.mx.calvafen.widget.CommonSubscriber;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.HttpException;

public class BusinessDetailPresenter extends RxPresenter<BusinessDetailContract.View> implements BusinessDetailContract.Presenter {

    private DataManager mDataManager;
    /**
     * Session that supplies the token. While DataManager returns no client it stays null, and none
     * of the three methods sends a request.
     */
    SessionRealm sessionRealm;

    @Inject
    public BusinessDetailPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void getBusinessData(int id) {
        // Reloaded on each call, so a session stored since the last call is picked up. With no
        // session the method returns without a request or a view callback.
        sessionRealm = mDataManager.getClient();
        if (sessionRealm != null) {
            addSubscribe(mDataManager.getBusinesses(sessionRealm.getToken(), id)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BusinessSingleResponse>(mView) {
                        @Override
                        public void onNext(BusinessSingleResponse businessSingleResponse) {
                            mView.showContent(businessSingleResponse.getData());
                        }
                    }));
        }
    }

    @Override
    public void sendRedemption(int businessId, String idCliente, int offerId, String numMesero) {
        // Reuses a session cached by an earlier call and asks DataManager only when nothing is
        // cached yet.
        if (sessionRealm == null) {
            sessionRealm = mDataManager.getClient();
        }
        RedemptionsRequest redemptionsRequest = new RedemptionsRequest();
        RedemptionsRequestData data = new RedemptionsRequestData();
        // Both strings are parsed before the session is checked. A non-numeric or empty customer
        // or employee value, such as "12a", throws NumberFormatException here, and no request is
        // built or sent.
        data.setCustomerId(Integer.parseInt(idCliente));
        data.setEmployeeNumber(Integer.parseInt(numMesero));
        data.setOfferId(offerId);
        redemptionsRequest.setData(data);
        if (sessionRealm != null) {
            addSubscribe(mDataManager.redemptions(sessionRealm.getToken(), redemptionsRequest)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<RedemptionsResponse>(mView) {
                        @Override
                        public void onNext(RedemptionsResponse redemptionsResponse) {
                            mView.updatePoints(redemptionsResponse);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The base error handling runs first. A 500 response is then reported
                            // to the view as an invalid employee number, and any other error gets
                            // only the base handling.
                            super.onError(e);
                            if (e instanceof HttpException) {
                                HttpException ex = (HttpException) e;
                                if (ex.code() == 500) {
                                    mView.showMeseroError("Número de Empleado no es un número de empleado válido");
                                }
                            }
                        }
                    }));
        }
    }

    @Override
    public void uploadPicture(RequestBody businessIdPart, MultipartBody.Part picture, int businessId,
                              String businessName, File file) {
        sessionRealm = mDataManager.getClient();
        if (sessionRealm != null) {
            addSubscribe(mDataManager.uploadPhoto(sessionRealm.getToken(), businessIdPart, picture)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<SuccessResponse>(mView, true) {
                        @Override
                        public void onNext(SuccessResponse successResponse) {
                            if (successResponse != null) {
                                mView.showUploadPictureResponse(successResponse.getMessage());
                            } else {
                                ToastUtil.shortShow("Response null.");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // After the base handling, the image is copied into a PictureRealm
                            // with the business id, the business name, the file name and the
                            // current date, then saved through saveFailedPicture. This happens
                            // whatever the cause of the failure.
                            super.onError(e);
                            PictureRealm pictureRealm = new PictureRealm();
                            try {
                                pictureRealm.setBusinessId(businessId);
                                pictureRealm.setBusinessName(businessName);
                                pictureRealm.setName(file.getName());
                                pictureRealm.setFecha(new Date());
                                // Reads the whole file into memory. If this read throws,
                                // saveFailedPicture is never reached and the view gets a message
                                // that includes the exception text.
                                pictureRealm.setImage(Files.toByteArray(file));
                                mDataManager.saveFailedPicture(pictureRealm);
                            } catch (IOException io) {
                                mView.showErrorMsg("Error al enviar la imagen y al hacer respaldo en tu dispositivo: " + io.getMessage());
                            }
                            // Runs even when the backup failed, so a 401 or 403 can add a second
                            // message after the backup error. Other codes and non-HTTP errors add
                            // nothing here.
                            if (e instanceof HttpException) {
                                HttpException httpException = (HttpException) e;
                                if (httpException.code() == 401) {
                                    mView.showErrorMsg("Error desconocido, se guardo un respaldo en el menú Historial.");
                                } else if (httpException.code() == 403) {
                                    mView.showErrorMsg("No se pudo guardar el ticket. Se hizo un respaldo en el menú Historial.");
                                }
                            }
                        }
                    }));
        }
    }
}
