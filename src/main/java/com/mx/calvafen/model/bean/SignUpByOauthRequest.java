/*
 * Request body that sends "phone" next to a nested "oauth" object built from Oauth, shaped like
 * SignUpByEmailRequest but with oauth data in place of login.
 */
package com.mx.calvafen.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpByOauthRequest {

    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("oauth")
    @Expose
    private Oauth oauth;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Oauth getOauth() {
        return oauth;
    }

    public void setOauth(Oauth oauth) {
        this.oauth = oauth;
    }

}
