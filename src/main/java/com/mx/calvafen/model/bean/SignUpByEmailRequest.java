/*
 * Request body that sends "phone" next to a nested "login" object built from LoginAuth, so the
 * email and both password keys sit one level below the phone.
 */
package com.mx.calvafen.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpByEmailRequest {

    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("login")
    @Expose
    private LoginAuth login;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public LoginAuth getLogin() {
        return login;
    }

    public void setLogin(LoginAuth login) {
        this.login = login;
    }

}
