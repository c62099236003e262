/*
 * Presenter for the profile screen that loads, updates and deletes the client's account on the
 * server and handles local sign-out. Each server method reads the stored client once into the
 * client field and uses its token. It reports to the view only from onNext. Exit works purely
 * locally: it signs out of Facebook, deletes stored client data and closes the app.
 */
package com.mx.calvafen.presenter.perfil;

import com.facebook.login.LoginManager;
import com.mx.calvafen.app.App;
import com.mx.calvafen.base.RxPresenter;
import com.mx.calvafen.base.contract.perfil.PerfilContract;
import com.mx.calvafen.model.DataManager;
import com.mx.calvafen.model.bean.ClientInfoResponse;
import com.mx.calvafen.model.bean.DeleteAccountResponse;
import com.mx.calvafen.model.bean.UpdateClientRequest;
import com.mx.calvafen.model.bean.UpdateClientRequestData;
import com.mx.calvafen.model.bean.realm.SessionRealm;
import com.mx.calvafen.util.RxUtil;
import com.mx.calvafen.widget.CommonSubscriber;

import javax.inject.Inject;

public class PerfilPresenter extends RxPresenter<PerfilContract.View> implements PerfilContract.Presenter {

    private DataManager mDataManager;
    /**
     * Cached stored client; a stored client is expected before any server method runs, since its
     * token is read right away.
     */
    SessionRealm client;

    @Inject
    public PerfilPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void getClientInfo() {
        if (client == null) client = mDataManager.getClient();
        addSubscribe(mDataManager.getInfoClient(client.getToken())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ClientInfoResponse>(mView, false) {
                    @Override
                    public void onNext(ClientInfoResponse infoResponse) {
                        mView.showContent(infoResponse.getData());
                    }
                }));
    }

    @Override
    public void updateClientInfo(UpdateClientRequestData clientInfo) {
        if (client == null) client = mDataManager.getClient();
        // Wraps the edited fields in a request object that holds them as its data, because the
        // update call takes that wrapper.
        UpdateClientRequest request = new UpdateClientRequest();
        request.setData(clientInfo);
        addSubscribe(mDataManager.updateInfoClient(client.getToken(), request)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ClientInfoResponse>(mView, true) {
                    @Override
                    public void onNext(ClientInfoResponse infoResponse) {
                        mView.showUpdateMessage("Datos actualizados correctamente.");
                    }
                }));
    }

    @Override
    public void deleteAccount() {
        if (client == null) client = mDataManager.getClient();
        addSubscribe(mDataManager.deleteAccount(client.getToken()).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<DeleteAccountResponse>(mView, true) {
                    @Override
                    public void onNext(DeleteAccountResponse data) {
                        // Only a successful response leads to the deleted-account message; local
                        // data is not cleared here.
                        mView.showMessageDeleteAccount();
                    }
                }));
    }

    @Override
    public void exit() {
        LoginManager.getInstance().logOut();
        // Local client data is removed after the Facebook sign-out and before exitApp runs.
        mDataManager.deleteClientInfo();
        App.getInstance().exitApp();
    }
}
