/*
 * Gson request wrapper: the Client set through setData is serialized under the JSON key "data".
 */
package com.mx.calvafen.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClientRequest {

    @SerializedName("data")
    @Expose
    private Client data;

    public Client getData() {
        return data;
    }

    public void setData(Client data) {
        this.data = data;
    }

}
