// Stand-in for Firebase's FirebaseInstanceIdService (firebase-iid 17.x): a plain Service whose
// onTokenRefresh() a run calls after setting a new token with FirebaseInstanceId.setToken.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    /** Called when the instance id token changes; FirebaseInstanceId.getInstance().getToken() holds the new one. */
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
