/*
 * Checks a phone number with DataManager.validatePhone and sends the view to the next sign-up step
 * the server reports as missing. A response listing missing info goes through direcciona; one with
 * only a message goes to log in. An HTTP 405 shows an already-authenticated message, and errors
 * always hide the progress bar.
 */
package com.mx.calvafen.presenter.signin;

import com.mx.calvafen.base.RxPresenter;
import com.mx.calvafen.base.contract.signin.SignUp1Contract;
import com.mx.calvafen.model.DataManager;
import com.mx.calvafen.model.bean.MissingInfoResponse;
import com.mx.calvafen.util.RxUtil;
import com.mx.calvafen.widget.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

import retrofit2.HttpException;

public class SignUp1Presenter extends RxPresenter<SignUp1Contract.View>
        implements SignUp1Contract.Presenter  {

    DataManager mDataManager;

    @Inject
    public SignUp1Presenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void validaTelefono(String phone) {
        addSubscribe(mDataManager.validatePhone(phone)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<MissingInfoResponse>(mView){
                    @Override
                    public void onNext(MissingInfoResponse missingInfoResponse) {
                        // missingInfo takes precedence over message when both are present; a
                        // response with neither causes no view call.
                        if (missingInfoResponse.getMissingInfo()!=null){
                            direcciona(missingInfoResponse.getMissingInfo());
                        }else if (missingInfoResponse.getMessage()!=null){
                            mView.goToLogIn();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only 405 gets a specific message; other errors get the base handling and
                        // the hidden progress bar.
                        if (e instanceof HttpException) {
                            if (((HttpException) e).code() == 405){
                                mView.showErrorMsg("El cliente ya fue autenticado.");                            }
                        }
                        mView.hideProgressBar();
                    }
                }));
    }

    /**
     * Picks the first step in a fixed order, not list order: phone_validation, then
     * log_in_details, profile_details, accept_terms_and_conditions. Example: ["profile_details",
     * "phone_validation"] goes to phone validation. An empty list, or one with none of these keys,
     * leaves the view unchanged.
     */
    private void direcciona(List<String> missingInfo){
        if (missingInfo.contains("phone_validation")) {
            mView.goToPhoneValidation();
        }else if (missingInfo.contains("log_in_details")) {
            mView.goToLogInDetails();
        }else if (missingInfo.contains("profile_details")) {
            mView.goToProfileDetails();
        }else if (missingInfo.contains("accept_terms_and_conditions")){
            mView.goToGeolocalizacion();
        }
     }
}
