// Stand-in for com.facebook.AccessToken (Facebook SDK): a user id and its token.
package com.facebook;

public class AccessToken {

    private final String userId;
    private final String token;

    public AccessToken(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
