/*
 * One page of businesses: Gson fills data with the Business entries and pagination with the paging
 * numbers for that page.
 */
package com.mx.calvafen.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BusinessesResponse {

    @SerializedName("data")
    @Expose
    private List<Business> data;
    /**
     * pagination is null if the response lacks the key, so it must be checked before it is read.
     */
    @SerializedName("pagination")
    @Expose
    private Pagination pagination;

    public List<Business> getData() {
        return data;
    }

    public void setData(List<Business> data) {
        this.data = data;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

}
