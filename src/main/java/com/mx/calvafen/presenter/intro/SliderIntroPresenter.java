/*
 * Presenter for the intro slider screen that saves and reads the first-launch flag by passing both
 * calls straight to the injected DataManager, with no state of its own.
 */
package com.mx.calvafen.presenter.intro;

import com.mx.calvafen.base.RxPresenter;
import com.mx.calvafen.base.contract.intro.SliderIntroContract;
import com.mx.calvafen.model.DataManager;

import javax.inject.Inject;

public class SliderIntroPresenter extends RxPresenter<SliderIntroContract.View> implements SliderIntroContract.Presenter {

    /**
     * Set once by the injecting constructor.
     */
    DataManager mDataManager;

    @Inject
    public SliderIntroPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void setFirstTimeLaunch(boolean isFirstTime) {
        mDataManager.setFirstTimeLaunch(isFirstTime);
    }

    @Override
    public Boolean isFirstTimeLaunch() {
        return mDataManager.isFirstTimeLaunch();
    }
}
