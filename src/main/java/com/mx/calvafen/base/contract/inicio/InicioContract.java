/*
 * Defines the view and presenter pair for Inicio. The presenter loads client info and business
 * lists by location, by text query or by page. The view receives BusinessesResponse pages, a
 * filtered Business list, a count, or a request to go to login.
 */
package com.mx.calvafen.base.contract.inicio;

import com.mx.calvafen.base.BasePresenter;
import com.mx.calvafen.base.BaseView;
import com.mx.calvafen.model.bean.Business;
import com.mx.calvafen.model.bean.BusinessesResponse;

import java.util.List;

public interface InicioContract {
    public interface View extends BaseView {

        void goToLogin();

        void showContent(BusinessesResponse response);

        void setNoRegistrados(int noRegistrados);

        void updateAdapterBusinnessList(List<Business> businesses);

        /**
         * A separate channel from showContent, for the extra pages of businesses.
         */
        void showMoreContent(BusinessesResponse response);
    }

    public interface Presenter extends BasePresenter<View> {
        void getClientInfo();

        void getBusinnessByQuery(String query, String latitude, String longitude);

        void getBusinessData(String latitude, String longitude);

        /**
         * Latitude and longitude are strings here, unlike the doubles used in MapContract.
         */
        void loadMoreItems(int page, String latitude, String longitude);
    }
}
