// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInApi (Play services). The sign-in service is not
// rebuilt: the sign-in intent names a stand-in action, and the user's answer is the activity result a run returns
// (GoogleSignInAccount.toResultIntent() for a signed-in user; no account extras or no intent means cancelled).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {

    /** Action of the intent returned by getSignInIntent; no activity handles it. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(ACTION_SIGN_IN);
    }

    /** Reads the account from the result intent's extras; without one the sign-in counts as cancelled. */
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        GoogleSignInAccount account = GoogleSignInAccount.fromResultIntent(data);
        if (account == null) {
            return new GoogleSignInResult(null, new Status(Status.SIGN_IN_CANCELLED));
        }
        return new GoogleSignInResult(account, new Status(Status.SUCCESS));
    }

    /** Revoking always succeeds; the callback is called at once. */
    public PendingResult<Status> revokeAccess(GoogleApiClient client) {
        return new PendingResult<>(new Status(Status.SUCCESS));
    }
}
