/*
 * Wraps the list of Transaction entries under "data"; unlike BusinessesResponse, it has no
 * Pagination.
 */
package com.mx.calvafen.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionResponse {

    @SerializedName("data")
    @Expose
    private List<Transaction> data;

    public List<Transaction> getData() {
        return data;
    }

    public void setData(List<Transaction> data) {
        this.data = data;
    }

}
