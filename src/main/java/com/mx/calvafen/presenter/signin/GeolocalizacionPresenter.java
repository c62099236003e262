/*
 * Presenter that takes a DataManager through its injectable constructor and stores it, with no
 * methods of its own beyond those RxPresenter and the contract supply.
 */
package com.mx.calvafen.presenter.signin;

import com.mx.calvafen.base.RxPresenter;
import com.mx.calvafen.base.contract.signin.GeolocalizacionContract;
import com.mx.calvafen.model.DataManager;

import javax.inject.Inject;

public class GeolocalizacionPresenter extends RxPresenter<GeolocalizacionContract.View>
        implements GeolocalizacionContract.Presenter  {

    DataManager mDataManager;

    @Inject
    public GeolocalizacionPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }
}
