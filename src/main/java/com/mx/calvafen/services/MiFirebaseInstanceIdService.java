/*
 * On each token refresh, reads the current Firebase instance token and writes it to
 * PreferencesHelper as the notifications token. The helper is fetched from the App component at
 * that moment rather than injected.
 */
package com.mx.calvafen.services;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.mx.calvafen.app.App;
import com.mx.calvafen.model.prefs.PreferencesHelper;
import com.mx.calvafen.util.LogUtil;

public class MiFirebaseInstanceIdService extends FirebaseInstanceIdService {
    PreferencesHelper mPreferencesHelper;

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        String token = FirebaseInstanceId.getInstance().getToken();
        mPreferencesHelper = App.getAppComponent().preferencesHelper();
        mPreferencesHelper.setNotificationsToken(token);
        LogUtil.d("Notification token setted");
    }
}
