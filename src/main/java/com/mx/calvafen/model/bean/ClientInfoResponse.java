/*
 * Gson response wrapper holding a ClientInfo read from the JSON key "data", which is null if that
 * key is absent.
 */
package com.mx.calvafen.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClientInfoResponse {

    @SerializedName("data")
    @Expose
    private ClientInfo data;

    public ClientInfo getData() {
        return data;
    }

    public void setData(ClientInfo data) {
        this.data = data;
    }

}
