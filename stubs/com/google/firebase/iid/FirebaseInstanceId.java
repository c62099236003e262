// Stand-in for Firebase's FirebaseInstanceId (firebase-iid 17.x): keeps the current token in memory.
// No token exists until a run sets one with setToken.
package com.google.firebase.iid;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private static volatile String token;

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** The current token, or null while none has been issued. */
    public String getToken() {
        return token;
    }

    /** For test runs only: issues a new token. The run then calls the service's onTokenRefresh(). */
    public static void setToken(String newToken) {
        token = newToken;
    }
}
