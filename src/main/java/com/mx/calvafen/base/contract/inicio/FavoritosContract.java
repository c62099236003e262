/*
 * Minimal view-presenter pair: the presenter offers getFavoritosData, and the view takes a list of
 * Business through showContent.
 */
package com.mx.calvafen.base.contract.inicio;

import com.mx.calvafen.base.BasePresenter;
import com.mx.calvafen.base.BaseView;
import com.mx.calvafen.model.bean.Business;

import java.util.List;

public interface FavoritosContract {
    interface View extends BaseView {
        void showContent(List<Business> businesses);
    }

    interface Presenter extends BasePresenter<FavoritosContract.View> {
        void getFavoritosData();
    }
}
