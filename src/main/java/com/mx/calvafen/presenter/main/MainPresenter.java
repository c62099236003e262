/*
 * Presenter for the main screen that keeps the session-related actions in one place. It proxies
 * the current tab position and the permission-denied flag to the DataManager, and builds the
 * header text from the stored client's name and picture count. The stored client is read lazily
 * into the client field and cached there for later calls. Logout first calls the server with the
 * client's token. Only when that call emits a result does it sign out of Facebook and Google, wipe
 * local client data and send the view to login.
 */
package com.mx.calvafen.presenter.main;

import android.support.annotation.NonNull;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;
import com.mx.calvafen.base.RxPresenter;
import com.mx.calvafen.base.contract.main.MainContract;
import com.mx.calvafen.model.DataManager;
import com.mx.calvafen.model.bean.Session;
import com.mx.calvafen.model.bean.realm.SessionRealm;
import com.mx.calvafen.util.RxUtil;
import com.mx.calvafen.widget.CommonSubscriber;

import javax.inject.Inject;

public class MainPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter {

    DataManager mDataManager;

    /**
     * Cached stored client; filled on first need and not reloaded once it is non-null.
     */
    SessionRealm client;

    @Inject
    public MainPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void setUserTest() {
        // Writes a fixed demo session straight into storage without any login call.
        Session session = new Session();
        session.setName("Demo User");
        session.setToken("YOUR_TOKEN_HERE");
        session.setEmail("demo.user@mail.example");
        session.setId(1);
        mDataManager.saveClient(session);
    }

    @Override
    public void setCurrentItem(int position) {
        mDataManager.setCurrentItem(position);
    }

    @Override
    public int getCurrentItem() {
        return mDataManager.getCurrentItem();
    }

    @Override
    public void setIsPermissionDenied(boolean permissionDenied) {
        mDataManager.setIsPermissionDenied(permissionDenied);
    }

    @Override
    public boolean isPermissionDenied() {
        return mDataManager.isPermissionDenied();
    }

    @Override
    public void setUsernameApp() {
        // Badge text rule: a count above 99 shows "99+", 1 to 99 shows the number, and 0 leaves it
        // null; for example, 150 gives "99+" and 7 gives "7".
        int pictureCount = mDataManager.getAllPictures().size();
        String historyCount = null;
        if (pictureCount > 99) {
            historyCount = "99+";
        } else {
            if (pictureCount > 0) {
                historyCount = String.valueOf(pictureCount);
            }
        }
        if (client == null) client = mDataManager.getClient();
        // Without a stored client the view is not updated at all.
        if (client != null)
            mView.showUserNameAndHistorialCount(client.getName(), historyCount);
    }

    @Override
    public void exit(final GoogleApiClient googleApiClient) {
        if (client == null) client = mDataManager.getClient();
        // With no stored client the method does nothing, so the view is never sent to login.
        if (client != null) {

            addSubscribe(mDataManager.logout(client.getToken())
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<JsonObject>(mView) {
                        @Override
                        public void onNext(JsonObject jsonObject) {
                            //Facebook
                            LoginManager.getInstance().logOut();
                            //Google
                            if (googleApiClient != null) {
                                Auth.GoogleSignInApi.revokeAccess(googleApiClient).setResultCallback(
                                        new ResultCallback<Status>() {
                                            @Override
                                            public void onResult(@NonNull Status status) {
                                            }
                                        });
                            }

                            // Local data is cleared only after the server logout has emitted, and
                            // before navigation, so the login screen starts with no stored client.
                            mDataManager.deleteClientInfo();
                            mView.goToLogin();
                        }
                    }));
        }

    }
}
