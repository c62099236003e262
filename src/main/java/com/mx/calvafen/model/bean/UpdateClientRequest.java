/*
 * Gson request wrapper: the UpdateClientRequestData set through setData is serialized under the
 * JSON key "data", as its only field.
 */
package com.mx.calvafen.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateClientRequest {

    @SerializedName("data")
    @Expose
    private UpdateClientRequestData data;

    public UpdateClientRequestData getData() {
        return data;
    }

    public void setData(UpdateClientRequestData data) {
        this.data = data;
    }

}
