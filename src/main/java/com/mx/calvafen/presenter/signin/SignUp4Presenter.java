/*
 * Sends the profile form for a phone (name, gender, email and birth date) through
 * DataManager.completeProfile and routes on the missing info the server returns. If
 * profile_details is still reported missing, the view shows a retry error; if only terms
 * acceptance remains, the view goes to goToGeolocalizacion. onComplete hides the progress bar.
 */
package com.mx.calvafen.presenter.signin;

import com.mx.calvafen.base.RxPresenter;
import com.mx.calvafen.base.contract.signin.SignUp4Contract;
import com.mx.calvafen.model.DataManager;
import com.mx.calvafen.model.bean.CompleteProfileRequest;
import com.mx.calvafen.model.bean.LoginProfileRequest;
import com.mx.calvafen.model.bean.MissingInfoResponse;
import com.mx.calvafen.util.RxUtil;
import com.mx.calvafen.widget.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class SignUp4Presenter extends RxPresenter<SignUp4Contract.View>
        implements SignUp4Contract.Presenter  {

    DataManager mDataManager;

    @Inject
    public SignUp4Presenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void sendSignUpDataClient(String phone, String nombre, String sexo, String dia, String mes, String anio, String correo) {
        // The profile fields go in a nested login block and the phone sits at the top level of the
        // request.
        CompleteProfileRequest mComplete = new CompleteProfileRequest();
        LoginProfileRequest mProfile = new LoginProfileRequest();
        mProfile.setName(nombre);
        // Birthday is joined as year-month-day with no padding or checks: dia "5", mes "3", anio
        // "1990" gives "1990-3-5".
        mProfile.setBirthday(anio+"-"+mes+"-"+dia);
        mProfile.setGender(sexo);
        mProfile.setEmail(correo);
        mComplete.setLogin(mProfile);
        mComplete.setPhone(phone);

        addSubscribe(mDataManager.completeProfile(mComplete)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<MissingInfoResponse>(mView){
                    @Override
                    public void onNext(MissingInfoResponse  missingInfoResponse) {
                        // A response with no missing-info list makes no view call beyond hiding
                        // the progress bar in onComplete.
                        if (missingInfoResponse.getMissingInfo()!=null) {
                            direcciona(missingInfoResponse.getMissingInfo());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mView.hideProgressBar();
                    }
                }));
    }

    /**
     * profile_details is checked first, so a list holding both keys shows the error instead of
     * moving on; a list with neither leaves the view unchanged.
     */
    private void direcciona(List<String> missingInfo){
        if (missingInfo.contains("profile_details")) {
            mView.showErrorMsg("Hubo un error al procesar tu información intentalo de nuevo o contactanos para apoyarte.");
        }else if (missingInfo.contains("accept_terms_and_conditions")){
            mView.goToGeolocalizacion();
        }
    }
}
