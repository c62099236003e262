/*
 * Gson bean with two fields, a nested Compleat object under the JSON key "compleat" and a phone
 * string under "phone". Neither field is validated, and a field left unset stays null.
 */
package com.mx.calvafen.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpDataClientRequest {

    @SerializedName("compleat")
    @Expose
    private Compleat compleat;
    @SerializedName("phone")
    @Expose
    private String phone;

    public Compleat getCompleat() {
        return compleat;
    }

    public void setCompleat(Compleat compleat) {
        this.compleat = compleat;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
