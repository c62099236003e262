/*
 * Gson request wrapper: the SignInBySNRequestData set through setData is serialized under the JSON
 * key "data", as its only field.
 */
package com.mx.calvafen.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignInBySNRequest {

    @SerializedName("data")
    @Expose
    private SignInBySNRequestData data;

    public SignInBySNRequestData getData() {
        return data;
    }

    public void setData(SignInBySNRequestData data) {
        this.data = data;
    }

}
