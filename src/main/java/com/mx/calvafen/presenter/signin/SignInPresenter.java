/*
 * Signs a client in either with phone and password or with a social-network uid. Each method
 * builds a request that also carries the notifications token from DataManager, sends it through
 * DataManager, and passes the subscription to addSubscribe. When the response holds a session, its
 * name, token, email and id are copied into a new Session, saved through DataManager, and the view
 * is told to move on with direcciona. On failure the progress bar is hidden and an HTTP 401 shows
 * a Spanish message; the social path also logs out of Facebook login.
 */
package com.mx.calvafen.presenter.signin;

import com.facebook.login.LoginManager;
import com.mx.calvafen.base.RxPresenter;
import com.mx.calvafen.base.contract.signin.SignInContract;
import com.mx.calvafen.model.DataManager;
import com.mx.calvafen.model.bean.AuthenticateRequest;
import com.mx.calvafen.model.bean.AuthenticateRequestData;
import com.mx.calvafen.model.bean.ClientResponse;
import com.mx.calvafen.model.bean.Session;
import com.mx.calvafen.model.bean.SignInBySNRequest;
import com.mx.calvafen.model.bean.SignInBySNRequestData;
import com.mx.calvafen.util.RxUtil;
import com.mx.calvafen.widget.CommonSubscriber;

import javax.inject.Inject;

import retrofit2.HttpException;

public class SignInPresenter extends RxPresenter<SignInContract.View>
        implements SignInContract.Presenter {

    DataManager mDataManager;

    @Inject
    public SignInPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void signIn(String phone, String password) {
        AuthenticateRequest authenticateRequest = new AuthenticateRequest();
        AuthenticateRequestData authenticateRequestData = new AuthenticateRequestData();
        // Read once per call and sent as the device token alongside the phone and password.
        String firebaseToken = mDataManager.getNotificationsToken();

        authenticateRequestData.setPhone(phone);
        authenticateRequestData.setPassword(password);
        authenticateRequestData.setDeviceToken(firebaseToken);

        authenticateRequest.setData(authenticateRequestData);

        // The request is composed with the shared RxUtil transformer before subscribing; the
        // returned subscriber is handed to addSubscribe from RxPresenter.
        addSubscribe(mDataManager.authenticate(authenticateRequest)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ClientResponse>(mView){
                    @Override
                    public void onNext(ClientResponse clientResponse) {
                        // A response without a session is ignored: nothing is saved and direcciona
                        // is never called, so the screen stays as it is.
                        if (clientResponse.getSession()!=null){
                            // Only name, token, email and id are copied; any other fields of the
                            // response session are not carried into the saved Session.
                            Session session = new Session();

                            session.setName(clientResponse.getSession().getName());
                            session.setToken(clientResponse.getSession().getToken());
                            session.setEmail(clientResponse.getSession().getEmail());
                            session.setId(clientResponse.getSession().getId());

                            // Saved before direcciona is called, so the session is already stored
                            // when the view navigates.
                            mDataManager.saveClient(session);
                            mView.direcciona();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs first. Other status codes and
                        // non-HTTP errors get only that handling plus the hidden progress bar.
                        super.onError(e);
                        mView.hideProgressBar();
                        if (e instanceof HttpException) {
                            // 401 from authenticate is reported to the user as a wrong phone or
                            // password.
                            if (((HttpException) e).code() == 401){
                                mView.showErrorMsg("Usuario o contraseña incorrectos.");
                            }
                        }
                        mView.hideProgressBar();
                    }
                }));
    }

    @Override
    public void signInBySN(String uid) {
        SignInBySNRequest signInBySNRequest = new SignInBySNRequest();
        SignInBySNRequestData signInBySNRequestData = new SignInBySNRequestData();

        // Read per call, like in signIn, and sent as the device token with the uid.
        String firebaseToken = mDataManager.getNotificationsToken();

        signInBySNRequestData.setUid(uid);
        signInBySNRequestData.setDeviceToken(firebaseToken);
        signInBySNRequest.setData(signInBySNRequestData);

        addSubscribe(mDataManager.signInBySN(signInBySNRequest)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ClientResponse>(mView){
                    @Override
                    public void onNext(ClientResponse clientResponse) {
                        // Same handling as signIn: four fields copied, session saved, then
                        // direcciona; no session means no action.
                        if (clientResponse.getSession()!=null){
                            Session session = new Session();

                            session.setName(clientResponse.getSession().getName());
                            session.setToken(clientResponse.getSession().getToken());
                            session.setEmail(clientResponse.getSession().getEmail());
                            session.setId(clientResponse.getSession().getId());

                            mDataManager.saveClient(session);
                            mView.direcciona();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base error handling runs before the 401 check below.
                        super.onError(e);

                        mView.hideProgressBar();
                        if (e instanceof HttpException) {
                            // On 401 the uid is treated as unregistered: the user is told to go
                            // back and finish sign-up.
                            if (((HttpException) e).code() == 401){
                                mView.showErrorMsg("Parece que no te has registrado, regresa a la pantalla anterior y " +
                                        "completa tu registro.");
                                // Ends the Facebook login session through LoginManager, only in
                                // this 401 case.
                                LoginManager.getInstance().logOut();
                            }
                        }
                        mView.hideProgressBar();
                    }
                }));
    }
}
