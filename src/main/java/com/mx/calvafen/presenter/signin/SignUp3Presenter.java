/*
 * Registers a client either by email and password or by a social-network oauth token, both tied to
 * a phone. Each response is routed like the other sign-up steps: listed missing info goes through
 * direcciona, otherwise a message sends the view to log in. After routing, a new Session holding
 * only the password or the social-network uid is saved through DataManager, and onComplete hides
 * the progress bar.
 */
package com.mx.calvafen.presenter.signin;

import com.mx.calvafen.base.RxPresenter;
import com.mx.calvafen.base.contract.signin.SignUp3Contract;
import com.mx.calvafen.model.DataManager;
import com.mx.calvafen.model.bean.LoginAuth;
import com.mx.calvafen.model.bean.MissingInfoResponse;
import com.mx.calvafen.model.bean.Oauth;
import com.mx.calvafen.model.bean.Session;
import com.mx.calvafen.model.bean.SignUpByEmailRequest;
import com.mx.calvafen.model.bean.SignUpByOauthRequest;
import com.mx.calvafen.util.RxUtil;
import com.mx.calvafen.widget.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class SignUp3Presenter extends RxPresenter<SignUp3Contract.View>
        implements SignUp3Contract.Presenter {

    DataManager mDataManager;

    @Inject
    public SignUp3Presenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void signUpByEmail(String correo, String pass, String tel) {
        SignUpByEmailRequest signUpByEmail = new SignUpByEmailRequest();
        LoginAuth mAuth = new LoginAuth();

        mAuth.setEmail(correo);
        mAuth.setPassword(pass);
        // The confirmation is set from the same pass value, so password and confirmation always
        // match in the request.
        mAuth.setPasswordConfirmation(pass);

        signUpByEmail.setPhone(tel);
        signUpByEmail.setLogin(mAuth);

        addSubscribe(mDataManager.signUpByEmail(signUpByEmail)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<MissingInfoResponse>(mView){
                    @Override
                    public void onNext(MissingInfoResponse missingInfoResponse) {
                        // missingInfo wins over message; a response with neither makes no view
                        // call but still saves the session below.
                        if (missingInfoResponse.getMissingInfo()!=null) {
                            direcciona(missingInfoResponse.getMissingInfo());
                        }else if (missingInfoResponse.getMessage()!=null){
                            mView.goToLogIn();
                        }

                        // Runs for every response, after routing, whether or not it carried
                        // missing info or a message; only the password is set on this Session.
                        Session mSession = new Session();
                        mSession.setPassword(pass);
                        mDataManager.saveClient(mSession);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mView.hideProgressBar();
                    }
                }));
    }

    @Override
    public void signUpBySN(String phone, String uid, String token, String provider) {
        // uid, provider and token go into an Oauth block placed beside the phone in the request.
        SignUpByOauthRequest signUpByOauth = new SignUpByOauthRequest();
        Oauth mAuth = new Oauth();

        mAuth.setUid(uid);
        mAuth.setProvider(provider);
        mAuth.setToken(token);
        signUpByOauth.setPhone(phone);
        signUpByOauth.setOauth(mAuth);

        addSubscribe(mDataManager.signUpBySN(signUpByOauth)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<MissingInfoResponse>(mView){
                    @Override
                    public void onNext(MissingInfoResponse missingInfoResponse) {
                        // Same routing rule as the email path: missing info first, then message.
                        if (missingInfoResponse.getMissingInfo()!=null) {
                            direcciona(missingInfoResponse.getMissingInfo());
                        }else if (missingInfoResponse.getMessage()!=null){
                            mView.goToLogIn();
                        }

                        // Saved for every response after routing; only the social-network uid is
                        // set on this Session.
                        Session mSession = new Session();
                        mSession.setSocialNetworkUid(uid);
                        mDataManager.saveClient(mSession);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mView.hideProgressBar();
                    }
                }));
    }

    /**
     * Only two steps are checked here, profile_details before accept_terms_and_conditions; any
     * other keys, such as phone_validation, leave the view unchanged.
     */
    private void direcciona(List<String> missingInfo){
         if (missingInfo.contains("profile_details")) {
            mView.goToProfileDetails();
        }else if (missingInfo.contains("accept_terms_and_conditions")){
            mView.goToGeolocalizacion();
        }
    }
}
