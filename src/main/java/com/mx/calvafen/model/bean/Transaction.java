/*
 * One transaction record: when it happened, a description, the Business it belongs to and an
 * integer price.
 */
package com.mx.calvafen.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One history entry; createdAt is "yyyy-MM-dd'T'HH:mm:ss".
 */
public class Transaction {

    /**
     * createdAt stays a String and nothing here parses it, so a caller that formats it must parse
     * it with the pattern given above and handle a parse failure.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("business")
    @Expose
    private Business business;
    /**
     * price is a boxed Integer that is null when absent, and this class implies no currency or
     * scale for it.
     */
    @SerializedName("price")
    @Expose
    private Integer price;

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Business getBusiness() {
        return business;
    }

    public void setBusiness(Business business) {
        this.business = business;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

}
