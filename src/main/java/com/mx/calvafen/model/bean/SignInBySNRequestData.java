/*
 * Request body with a "uid" and a "device_token"; unlike AuthenticateRequestData, it carries no
 * phone or password.
 */
package com.mx.calvafen.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignInBySNRequestData {

    @SerializedName("uid")
    @Expose
    private String uid;
    /**
     * A null deviceToken is left out of the JSON under Gson's default settings.
     */
    @SerializedName("device_token")
    @Expose
    private String deviceToken;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

}
