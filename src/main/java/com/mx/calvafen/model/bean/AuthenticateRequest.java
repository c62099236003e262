/*
 * Gson request wrapper: its only payload sits under the JSON key "data". @Expose matters only when
 * Gson excludes fields that lack it.
 */
package com.mx.calvafen.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthenticateRequest {

    @SerializedName("data")
    @Expose
    private AuthenticateRequestData data;

    public AuthenticateRequestData getData() {
        return data;
    }

    public void setData(AuthenticateRequestData data) {
        this.data = data;
    }

}
