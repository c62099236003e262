/*
 * Pairs a view and presenter around ClientInfo. The presenter loads it, updates it from
 * UpdateClientRequestData, deletes the account and exits. The view shows the data, update feedback
 * or an account-deletion message.
 */
package com.mx.calvafen.base.contract.perfil;

import com.mx.calvafen.base.BasePresenter;
import com.mx.calvafen.base.BaseView;
import com.mx.calvafen.model.bean.ClientInfo;
import com.mx.calvafen.model.bean.UpdateClientRequestData;

public interface PerfilContract {
    interface View extends BaseView {
        void showContent(ClientInfo clientInfo);

        /**
         * Single channel for update feedback.
         */
        void showUpdateMessage(String message);

        void showMessageDeleteAccount();
    }

    interface Presenter extends BasePresenter<View> {
        void getClientInfo();

        void updateClientInfo(UpdateClientRequestData requestData);

        void deleteAccount();

        void exit();
    }
}
