/*
 * Gson request wrapper: the RedemptionsRequestData set through setData is serialized under the
 * JSON key "data", as its only field.
 */
package com.mx.calvafen.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RedemptionsRequest {

    @SerializedName("data")
    @Expose
    private RedemptionsRequestData data;

    public RedemptionsRequestData getData() {
        return data;
    }

    public void setData(RedemptionsRequestData data) {
        this.data = data;
    }

}
