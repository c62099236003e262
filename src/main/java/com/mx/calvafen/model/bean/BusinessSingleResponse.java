/*
 * Gson response wrapper holding one Business read from the JSON key "data", which is null if that
 * key is absent.
 */
package com.mx.calvafen.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusinessSingleResponse {

    @SerializedName("data")
    @Expose
    private Business data;

    public Business getData() {
        return data;
    }

    public void setData(Business data) {
        this.data = data;
    }

}
