/*
 * Request body with one field, written by Gson under the JSON key "phone".
 */
package com.mx.calvafen.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AcceptTermsAndConditionsRequest {

    @SerializedName("phone")
    @Expose
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
