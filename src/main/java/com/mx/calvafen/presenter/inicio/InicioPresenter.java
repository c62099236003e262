/*
 * Drives the home screen. It loads the client's info, lists businesses near a position or all
 * businesses, fetches further pages and searches by text, each as a DataManager call with the
 * session token, scheduled by RxUtil.rxSchedulerHelper and tracked by addSubscribe. The session is
 * fetched into client on the first call and reused by every later call. A 401 on the client-info
 * request logs out of Facebook, deletes the stored client and sends the view to login.
 */
package com.mx.calvafen.presenter.inicio;

import com.facebook.login.LoginManager;
import com.mx.calvafen.base.RxPresenter;
import com.mx.calvafen.base.contract.inicio.InicioContract;
import com.mx.calvafen.model.DataManager;
import com.mx.calvafen.model.bean.BusinessesResponse;
import com.mx.calvafen.model.bean.ClientInfoResponse;
import com.mx.calvafen.model.bean.realm.SessionRealm;
import com.mx.calvafen.util.RxUtil;
import com.mx.calvafen.widget.CommonSubscriber;

import javax.inject.Inject;

import retrofit2.HttpException;

public class InicioPresenter extends RxPresenter<InicioContract.View> implements InicioContract.Presenter {


    private DataManager mDataManager;
    /**
     * Cached session, filled from DataManager only while null. Once set it is never reloaded or
     * cleared here, not even after the 401 logout.
     */
    private SessionRealm client;

    @Inject
    public InicioPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void getClientInfo() {
        if (client == null) {
            client = mDataManager.getClient();
        }
        // Every method except getBusinnessByQuery reads the token with no null check, so a stored
        // session must exist.
        addSubscribe(mDataManager.getInfoClient(client.getToken())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ClientInfoResponse>(mView, true) {
                    @Override
                    public void onNext(ClientInfoResponse clientInfoResponse) {
                        // The view receives only the number of businesses in the client data, not
                        // the list itself.
                        mView.setNoRegistrados(clientInfoResponse.getData().getBusinesses().size());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof HttpException) {
                            HttpException ex = (HttpException) e;
                            if (ex.code() == 401) {
                                // The session is ended locally in this order: Facebook logout,
                                // then the stored client is deleted, then the view moves to login.
                                LoginManager.getInstance().logOut();
                                mDataManager.deleteClientInfo();
                                mView.goToLogin();
                            }
                        }
                    }
                }));
    }

    @Override
    public void getBusinessData(String lat, String lng) {
        if (client == null) {
            client = mDataManager.getClient();
        }
        // The location query needs both coordinates. If either is null, the list of all businesses
        // is requested instead, and both paths end in showContent.
        if (lat != null && lng != null) {
            addSubscribe(mDataManager.getBusinessesByLatAndLong(client.getToken(), lat, lng)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BusinessesResponse>(mView, true) {
                        @Override
                        public void onNext(BusinessesResponse businessesResponse) {
                            mView.showContent(businessesResponse);
                        }
                    }));
        } else {
            addSubscribe(mDataManager.getAllBusinesses(client.getToken())
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BusinessesResponse>(mView, true) {
                        @Override
                        public void onNext(BusinessesResponse businessesResponse) {
                            mView.showContent(businessesResponse);
                        }
                    }));
        }
    }

    @Override
    public void loadMoreItems(int pageId, String lat, String lng) {
        if (client == null) {
            client = mDataManager.getClient();
        }
        // The page results go to showMoreContent rather than showContent. lat and lng are
        // forwarded as given, even when null.
        addSubscribe(mDataManager.getBusinessesByPage(client.getToken(), pageId, lat, lng)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BusinessesResponse>(mView, true) {
                    @Override
                    public void onNext(BusinessesResponse businessesResponse) {
                        mView.showMoreContent(businessesResponse);
                    }
                }));

    }

    @Override
    public void getBusinnessByQuery(String query, String lat, String lng) {
        if (client == null) {
            client = mDataManager.getClient();
        }
        // The query is lowercased with the default locale, so "Tacos" is sent as "tacos". A null
        // query throws here, before the session check below.
        String lowerCaseQuery = query.toLowerCase();
        if (client != null) {
            addSubscribe(mDataManager.getBusinessesByQuery(client.getToken(), lowerCaseQuery, lat, lng)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BusinessesResponse>(mView) {
                        @Override
                        public void onNext(BusinessesResponse businessesResponse) {
                            mView.updateAdapterBusinnessList(businessesResponse.getData());
                        }
                    }));
        }
    }
}
