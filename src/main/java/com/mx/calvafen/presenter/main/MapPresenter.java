/*
 * Presenter for the map screen that loads businesses near a coordinate, a single branch by id, and
 * businesses matching a text search, each through the DataManager with the stored client's token.
 * The first two read the client on every call and cache its token in a field. The search uses only
 * that cached token, so it does nothing until one of the other two has run with a stored client.
 * Coordinates are sent as strings.
 */
package com.mx.calvafen.presenter.main;

import com.mx.calvafen.base.RxPresenter;
import com.mx.calvafen.base.contract.main.MapContract;
import com.mx.calvafen.model.DataManager;
import com.mx.calvafen.model.bean.BusinessSingleResponse;
import com.mx.calvafen.model.bean.BusinessesResponse;
import com.mx.calvafen.model.bean.realm.SessionRealm;
import com.mx.calvafen.util.RxUtil;
import com.mx.calvafen.widget.CommonSubscriber;

import javax.inject.Inject;

public class MapPresenter extends RxPresenter<MapContract.View> implements MapContract.Presenter {

    DataManager mDataManager;
    /**
     * Token remembered from the last nearby or branch lookup; null until one of them runs with a
     * stored client.
     */
    private String token;

    @Inject
    public MapPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void setIsPermissionDenied(boolean permissionDenied) {
        mDataManager.setIsPermissionDenied(permissionDenied);
    }

    @Override
    public void getBusinnessByLatLong(double lat, double lon) {
        SessionRealm client = mDataManager.getClient();
        if (client != null) {
            token = client.getToken();

            // Coordinates become decimal strings, so 19.43 becomes "19.43"; with no stored client
            // no request is made.
            addSubscribe(mDataManager.getBusinessesByLatAndLong(client.getToken(), String.valueOf(lat), String.valueOf(lon))
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BusinessesResponse>(mView) {
                        @Override
                        public void onNext(BusinessesResponse result) {
                            mView.showContent(result.getData());
                        }
                    }));
        }
    }

    @Override
    public void getBranchById(Integer id) {
        SessionRealm client = mDataManager.getClient();
        if (client != null) {
            token = client.getToken();

            addSubscribe(mDataManager.getBusinesses(client.getToken(), id)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BusinessSingleResponse>(mView) {
                        @Override
                        public void onNext(BusinessSingleResponse result) {
                            mView.showBusinessContent(result.getData());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Keeps the base error handling, then adds a fixed message saying
                            // there is no information for this place.
                            super.onError(e);
                            mView.showErrorMsg("No contamos con información para este establecimiento.");
                        }
                    }));

        }
    }

    @Override
    public void getBusinnessByQuery(String query, double lat, double lon) {
        // Uses the cached token rather than reading the client, so a search made before any lookup
        // is silently skipped.
        if (token != null) {
            addSubscribe(mDataManager.getBusinessesByQuery(token, query, String.valueOf(lat), String.valueOf(lon))
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BusinessesResponse>(mView) {
                        @Override
                        public void onNext(BusinessesResponse result) {
                            mView.showBusinessSearch(result.getData());
                        }
                    }));
        }
    }
}
