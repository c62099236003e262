/*
 * Loads the client's favourite businesses. getFavoritosData requests the client info with the
 * stored session token and passes the business list inside the response data to mView.showContent.
 * The call is scheduled through RxUtil.rxSchedulerHelper and tracked by addSubscribe.
 */
package com.mx.calvafen.presenter.inicio;

import com.mx.calvafen.base.RxPresenter;
import com.mx.calvafen.base.contract.inicio.FavoritosContract;
import com.mx.calvafen.model.DataManager;
import com.mx.calvafen.model.bean.ClientInfoResponse;
import com.mx.calvafen.model.bean.realm.SessionRealm;
import com.mx.calvafen.util.RxUtil;
import com.mx.calvafen.widget.CommonSubscriber;

import javax.inject.Inject;

public class FavoritosPresenter extends RxPresenter<FavoritosContract.View> implements FavoritosContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public FavoritosPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void getFavoritosData() {
        // The token is read without a null check, so a stored session must exist before this
        // method is called.
        SessionRealm sessionRealm = mDataManager.getClient();
        addSubscribe(mDataManager.getInfoClient(sessionRealm.getToken())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ClientInfoResponse>(mView, true) {
                    @Override
                    public void onNext(ClientInfoResponse clientInfoResponse) {
                        // Only the businesses inside the client data reach the view, and the rest
                        // of the client info is dropped.
                        mView.showContent(clientInfoResponse.getData().getBusinesses());
                    }
                }));
    }
}
