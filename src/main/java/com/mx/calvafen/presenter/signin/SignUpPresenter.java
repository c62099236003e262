/*
 * Registers a new client: registerClient wraps the given Client in a ClientRequest and sends it
 * through DataManager on the schedulers RxUtil sets up. When a response arrives, the returned
 * session is stored and the view is told to move on to permissions.
 */
package com.mx.calvafen.presenter.signin;

import com.mx.calvafen.base.RxPresenter;
import com.mx.calvafen.base.contract.signin.SignUpContract;
import com.mx.calvafen.model.DataManager;
import com.mx.calvafen.model.bean.Client;
import com.mx.calvafen.model.bean.ClientRequest;
import com.mx.calvafen.model.bean.ClientResponse;
import com.mx.calvafen.util.RxUtil;
import com.mx.calvafen.widget.CommonSubscriber;

import javax.inject.Inject;

public class SignUpPresenter extends RxPresenter<SignUpContract.View> implements SignUpContract.Presenter {
    DataManager mDataManager;

    @Inject
    public SignUpPresenter(DataManager manager) {
        this.mDataManager = manager;
    }

    @Override
    public void registerClient(Client client) {

        final ClientRequest request = new ClientRequest();
        request.setData(client);

        // addSubscribe ties the subscription to the presenter. Failures go to CommonSubscriber
        // with the given error text, which is why only onNext is overridden here.
        addSubscribe(
                mDataManager.registerClient(request)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ClientResponse>(mView, "Error al registrar tu información.") {
                    @Override
                    public void onNext(ClientResponse clientResponse) {
                        //En caso de que sea exitoso, se guarda el usuario en realm
                        mDataManager.saveClient(clientResponse.getSession());
                        //Y se avanza a la siguiente pantalla
                        mView.successGoToPermissions();
                    }
                })
        );
    }
}
