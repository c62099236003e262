/*
 * Presenter for the splash screen that waits a fixed delay and then routes the user. With no
 * stored client the view shows the slider intro; otherwise it goes to the existing-user flow. The
 * wait is a one-shot RxJava timer registered through addSubscribe.
 */
package com.mx.calvafen.presenter.intro;

import com.mx.calvafen.base.RxPresenter;
import com.mx.calvafen.base.contract.intro.SplashContract;
import com.mx.calvafen.model.DataManager;
import com.mx.calvafen.util.RxUtil;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SplashPresenter extends RxPresenter<SplashContract.View> implements SplashContract.Presenter {

    DataManager mDataManager;
    /**
     * Delay before routing, 2200 ms or 2.2 seconds.
     */
    private static final int COUNT_DOWN_TIME = 2200;

    private static final String RES = "1080*1776";

    @Inject
    public SplashPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void getSplashData() {
        startCountDown();
    }


    private void startCountDown() {
        addSubscribe(Flowable.timer(COUNT_DOWN_TIME, TimeUnit.MILLISECONDS)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The client is checked when the timer fires, not when it starts, so a
                        // client saved during the wait still counts.
                        if (mDataManager.getClient() == null) {
                            mView.showSliderIntro();
                        } else {
                            mView.goToExistUser();
                        }
                    }
                }));
    }
}
