/*
 * Presenter that receives a DataManager through its injectable constructor and keeps it in a
 * field, adding no methods of its own beyond what RxPresenter and its contract already supply.
 */
package com.mx.calvafen.presenter.signin;

import com.mx.calvafen.base.RxPresenter;
import com.mx.calvafen.base.contract.signin.CheckPhoneContract;
import com.mx.calvafen.model.DataManager;

import javax.inject.Inject;

public class CheckPhonePresenter extends RxPresenter<CheckPhoneContract.View>
        implements CheckPhoneContract.Presenter {

    DataManager mDataManager;

    @Inject
    public CheckPhonePresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }
}
