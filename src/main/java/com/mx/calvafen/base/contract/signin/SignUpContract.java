/*
 * Contract for registering a whole Client object in one call; the view gets a success callback for
 * moving on to permissions and also handles Google API connection failures.
 */
package com.mx.calvafen.base.contract.signin;

import com.google.android.gms.common.api.GoogleApiClient;
import com.mx.calvafen.base.BasePresenter;
import com.mx.calvafen.base.BaseView;
import com.mx.calvafen.model.bean.Client;

public interface SignUpContract {
    interface View extends BaseView, GoogleApiClient.OnConnectionFailedListener {
        void successGoToPermissions();
    }
    interface Presenter extends BasePresenter<View> {
        void registerClient(Client client);
    }
}
