// Stand-in for com.facebook.login.LoginResult (Facebook SDK): a successful login's access token.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {

    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    /** A successful login of the given user with the given token. */
    public LoginResult(String userId, String token) {
        this(new AccessToken(userId, token));
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
