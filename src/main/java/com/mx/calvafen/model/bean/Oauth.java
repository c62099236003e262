/*
 * Data nested under "oauth" in SignUpByOauthRequest: a uid, the provider and a token, all sent as
 * strings.
 */
package com.mx.calvafen.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Oauth {

    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("provider")
    @Expose
    private String provider;
    /**
     * token is serialized as it is set; nothing here trims or checks it.
     */
    @SerializedName("token")
    @Expose
    private String token;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
