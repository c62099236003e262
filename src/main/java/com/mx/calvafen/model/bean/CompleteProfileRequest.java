/*
 * Request body that sends "phone" next to a nested "login" object built from LoginProfileRequest,
 * so Gson writes the profile fields one level below the phone.
 */
package com.mx.calvafen.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompleteProfileRequest {

    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("login")
    @Expose
    private LoginProfileRequest login;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public LoginProfileRequest getLogin() {
        return login;
    }

    public void setLogin(LoginProfileRequest login) {
        this.login = login;
    }

}
