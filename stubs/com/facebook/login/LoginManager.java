// Stand-in for com.facebook.login.LoginManager (Facebook SDK). The sign-in service is not rebuilt: a run sets the
// answer of the next login (success, error or cancel) here, and LoginButton hands it on when clicked.
package com.facebook.login;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private static LoginResult nextResult;
    private static FacebookException nextError;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** The stand-in keeps no signed-in session, so logging out changes nothing. */
    public void logOut() {
    }

    /** The next login succeeds with this result. */
    public static void setNextResult(LoginResult result) {
        nextResult = result;
        nextError = null;
    }

    /** The next login fails with this error. */
    public static void setNextError(FacebookException error) {
        nextResult = null;
        nextError = error;
    }

    /** The next login is cancelled (also the answer when nothing was set). */
    public static void setNextCancel() {
        nextResult = null;
        nextError = null;
    }

    /** Delivers the pending answer to the callback once, then resets the slot to cancel. */
    public void deliver(FacebookCallback<LoginResult> callback) {
        LoginResult result = nextResult;
        FacebookException error = nextError;
        setNextCancel();
        if (callback == null) {
            return;
        }
        if (result != null) {
            callback.onSuccess(result);
        } else if (error != null) {
            callback.onError(error);
        } else {
            callback.onCancel();
        }
    }
}
