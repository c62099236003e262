/*
 * Uploads a photo for a business. uploadPicture reloads the stored session and, when one exists,
 * sends the business id part and the image part with its token. The server's message is only
 * written to the log. No backup is kept on failure, and the view gets no result callback from this
 * class; error handling is left to CommonSubscriber.
 */
package com.mx.calvafen.presenter.inicio;

import com.mx.calvafen.base.RxPresenter;
import com.mx.calvafen.base.contract.inicio.TakePictureContract;
import com.mx.calvafen.model.DataManager;
import com.mx.calvafen.model.bean.SuccessResponse;
import com.mx.calvafen.model.bean.realm.SessionRealm;
import com.mx.calvafen.util.LogUtil;
import com.mx.calvafen.util.RxUtil;
import com.mx.calvafen.widget.CommonSubscriber;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TakePicturePresenter extends RxPresenter<TakePictureContract.View> implements TakePictureContract.Presenter {

    private DataManager mDataManager;
    /**
     * Overwritten on every upload, so it always holds the most recently stored session or null.
     */
    SessionRealm sessionRealm;

    @Inject
    public TakePicturePresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void uploadPicture(RequestBody businessIdPart, MultipartBody.Part picture) {
        // With no stored session the method returns without sending anything.
        sessionRealm = mDataManager.getClient();
        if (sessionRealm != null) {
            addSubscribe(mDataManager.uploadPhoto(sessionRealm.getToken(), businessIdPart, picture)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<SuccessResponse>(mView, true) {
                        @Override
                        public void onNext(SuccessResponse successResponse) {
                            // The success message is only written to the log, so the view is not
                            // told about a successful upload here.
                            LogUtil.d(successResponse.getMessage());
                        }
                    }));
        }
    }
}
