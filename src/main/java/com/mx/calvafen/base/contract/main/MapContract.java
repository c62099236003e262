/*
 * Defines the map view and presenter. The view must also implement the Google Maps callbacks for
 * the my-location button, marker clicks and map readiness, plus the support library's
 * permission-result callback. The presenter looks up businesses by coordinates or by query and
 * finds one branch by id.
 */
package com.mx.calvafen.base.contract.main;

import android.support.v4.app.ActivityCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.mx.calvafen.base.BasePresenter;
import com.mx.calvafen.base.BaseView;
import com.mx.calvafen.model.bean.Business;

import java.util.List;

public interface MapContract {
    interface View extends BaseView,
            GoogleMap.OnMyLocationButtonClickListener,
            GoogleMap.OnMarkerClickListener,
            OnMapReadyCallback,
            ActivityCompat.OnRequestPermissionsResultCallback {

        void showContent(List<Business> businesses);

        void showBusinessContent(Business business);

        /**
         * Search results get their own method, apart from the list given to showContent.
         */
        void showBusinessSearch(List<Business> businesses);

    }

    interface Presenter extends BasePresenter<View> {

        void setIsPermissionDenied(boolean permissionDenied);

        void getBusinnessByLatLong(double latitude, double longitude);

        void getBusinnessByQuery(String query, double latitude, double longitude);

        /**
         * Takes a boxed Integer, so callers can pass null.
         */
        void getBranchById(Integer branchId);
    }
}
