/*
 * Handles the terms-and-conditions step: acceptTermsAndConditions sends the phone number, and the
 * MissingInfoResponse decides what follows. A missing-info list goes to direcciona, which may show
 * an error. The message meaning the client is already authenticated starts an automatic login from
 * the SessionRealm held by DataManager, by social network uid, by password or both. Any other
 * message sends the view to log in. signIn and signInBySN follow one pattern: send the credentials
 * with the notifications token, save a Session copied from the response, go to the main screen,
 * and map a 401 to its own message.
 */
package com.mx.calvafen.presenter.signin;

import com.facebook.login.LoginManager;
import com.mx.calvafen.base.RxPresenter;
import com.mx.calvafen.base.contract.signin.TermsAndConditionsContract;
import com.mx.calvafen.model.DataManager;
import com.mx.calvafen.model.bean.AcceptTermsAndConditionsRequest;
import com.mx.calvafen.model.bean.AuthenticateRequest;
import com.mx.calvafen.model.bean.AuthenticateRequestData;
import com.mx.calvafen.model.bean.ClientResponse;
import com.mx.calvafen.model.bean.MissingInfoResponse;
import com.mx.calvafen.model.bean.Session;
import com.mx.calvafen.model.bean.SignInBySNRequest;
import com.mx.calvafen.model.bean.SignInBySNRequestData;
import com.mx.calvafen.model.bean.realm.SessionRealm;
import com.mx.calvafen.util.RxUtil;
import com.mx.calvafen.widget.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

import retrofit2.HttpException;

public class TermsAndConditionsPresenter extends RxPresenter<TermsAndConditionsContract.View> implements TermsAndConditionsContract.Presenter {

    /**
     * Used by every request and by the success handlers, which read the stored client and
     * notifications token and save the new session through it.
     */
    DataManager mDataManager;

    @Inject
    public TermsAndConditionsPresenter(DataManager manager) {
        mDataManager = manager;
    }

    @Override
    public void acceptTermsAndConditions(final String celular) {
        AcceptTermsAndConditionsRequest request = new AcceptTermsAndConditionsRequest();
        request.setPhone(celular);
        addSubscribe(
                mDataManager.acceptTermsAndConditions(request)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new CommonSubscriber<MissingInfoResponse>(mView) {
                            @Override
                            public void onNext(MissingInfoResponse missingInfoResponse) {
                                //Si tiene algún elemento la lista, direcciona depende de que elementos sean los que están en la lista.
                                if (missingInfoResponse.getMissingInfo() != null) {
                                    direcciona(missingInfoResponse.getMissingInfo());
                                } else {
                                    //Si no hay información faltante, se procede a ver que mensaje me manda
                                    if (missingInfoResponse.getMessage() != null) {
                                        //Este mensaje significa que ya has sido autenticado
                                        if (missingInfoResponse.getMessage().equals("el cliente ya fue autenticado")) {
                                            //Obtengo mis datos para intentar por contraseña o por red social
                                            SessionRealm session = mDataManager.getClient();

                                            //Con los datos guardados llamo de inmediato a hacer el login al servidor
                                            if (session.getSocialNetworkUid() != null && !session.getSocialNetworkUid().isEmpty()) {
                                                signInBySN(session.getSocialNetworkUid());
                                            }
                                            if (session.getPassword() != null && !session.getPassword().isEmpty()) {
                                                // The phone passed to acceptTermsAndConditions is
                                                // reused as the login name.
                                                signIn(celular, session.getPassword());
                                            }
                                        } else {
                                            //En cualquier otro caso deberá iniciar sesión de nuevo
                                            mView.goToLogIn();
                                        }
                                    }
                                }
                            }
                        })
        );
    }

    /**
     * Only the pair "no profile_details" plus "accept_terms_and_conditions" shows the error. For
     * example, ["accept_terms_and_conditions"] shows it, while ["profile_details",
     * "accept_terms_and_conditions"] or [] leaves the view untouched.
     */
    private void direcciona(List<String> missingInfo) {
        if (!missingInfo.contains("profile_details")) {
            if (missingInfo.contains("accept_terms_and_conditions")) {
                mView.showErrorMsg("Hubo un error al procesar tu información intentalo de nuevo o contactanos para apoyarte.");
            }
        }
    }

    private void signIn(String login, String password) {
        AuthenticateRequest auth = new AuthenticateRequest();
        AuthenticateRequestData data = new AuthenticateRequestData();
        // The notifications token is read from DataManager at call time and sent along with the
        // phone and password.
        String token = mDataManager.getNotificationsToken();
        data.setPhone(login);
        data.setPassword(password);
        data.setDeviceToken(token);
        auth.setData(data);
        addSubscribe(
                mDataManager.authenticate(auth)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new CommonSubscriber<ClientResponse>(mView) {
                            @Override
                            public void onNext(ClientResponse clientResponse) {
                                // A response without a session ends quietly: nothing is saved and
                                // the view does not move.
                                if (clientResponse.getSession() != null) {

                                    // Only name, token, email and id are copied into the fresh
                                    // Session that saveClient receives.
                                    Session session = new Session();
                                    session.setName(clientResponse.getSession().getName());
                                    session.setToken(clientResponse.getSession().getToken());
                                    session.setEmail(clientResponse.getSession().getEmail());
                                    session.setId(clientResponse.getSession().getId());

                                    //Si todo es correcto se guarda el usuario para usos posteriores
                                    mDataManager.saveClient(session);
                                    mView.goToPrincipal();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The base handler runs first for every error. The 401 check then
                                // adds a specific credentials message on top of that handling.
                                super.onError(e);
                                // En caso de que el código de estado sea 401 significa que no se logró autentificar
                                if (e instanceof HttpException && ((HttpException) e).code() == 401) {
                                    mView.showErrorMsg("Usuario o contraseña incorrectos.");
                                }
                            }
                        })
        );
    }

    private void signInBySN(String uid) {
        SignInBySNRequest request = new SignInBySNRequest();
        SignInBySNRequestData data = new SignInBySNRequestData();
        // Same request shape as signIn, but with the social network uid instead of phone and
        // password.
        String tokenNotifications = mDataManager.getNotificationsToken();
        data.setUid(uid);
        data.setDeviceToken(tokenNotifications);
        request.setData(data);
        addSubscribe(
                mDataManager.signInBySN(request)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new CommonSubscriber<ClientResponse>(mView) {
                            @Override
                            public void onNext(ClientResponse clientResponse) {
                                // As in signIn, a response with no session means no save and no
                                // navigation.
                                if (clientResponse.getSession() != null) {

                                    Session session = new Session();
                                    session.setName(clientResponse.getSession().getName());
                                    session.setToken(clientResponse.getSession().getToken());
                                    session.setEmail(clientResponse.getSession().getEmail());
                                    session.setId(clientResponse.getSession().getId());

                                    //Si todo es correcto se guarda el usuario para usos posteriores
                                    mDataManager.saveClient(session);
                                    mView.goToPrincipal();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // En caso de que el código de estado sea 401 significa que no se logró autentificar
                                if (e instanceof HttpException && ((HttpException) e).code() == 401) {
                                    // A 401 here is shown as "not registered", and the Facebook
                                    // LoginManager session is logged out as well.
                                    mView.showErrorMsg("Parece que no te has registrado, regresa a la pantalla anterior y completa tu registro.");
                                    LoginManager.getInstance().logOut();
                                }
                            }
                        })
        );

    }
}
