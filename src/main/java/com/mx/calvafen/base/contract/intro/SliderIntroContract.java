/*
 * The presenter stores and reads a first-launch flag. isFirstTimeLaunch returns a boxed Boolean,
 * so unboxing a null result throws.
 */
package com.mx.calvafen.base.contract.intro;

import com.mx.calvafen.base.BasePresenter;
import com.mx.calvafen.base.BaseView;

public interface SliderIntroContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<SliderIntroContract.View> {
        void setFirstTimeLaunch(boolean isFirstTime);
        Boolean isFirstTimeLaunch();
    }
}
