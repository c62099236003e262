/*
 * The presenter exposes getSplashData, and its view offers two navigation targets: the slider
 * intro or the existing-user path.
 */
package com.mx.calvafen.base.contract.intro;

import com.mx.calvafen.base.BasePresenter;
import com.mx.calvafen.base.BaseView;

public interface SplashContract {
    public interface View extends BaseView {

        void showSliderIntro();

        void goToExistUser();
    }

    public interface Presenter extends BasePresenter<SplashContract.View> {
        void getSplashData();
    }
}
