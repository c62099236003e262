/*
 * Gson response wrapper: its single payload, a SignUpDataClientResponseData, is read from the JSON
 * key "data" and is null if absent.
 */
package com.mx.calvafen.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpDataClientResponse {

    @SerializedName("data")
    @Expose
    private SignUpDataClientResponseData data;

    public SignUpDataClientResponseData getData() {
        return data;
    }

    public void setData(SignUpDataClientResponseData data) {
        this.data = data;
    }

}
