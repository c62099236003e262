/*
 * Gson model of the client's profile: the personal fields, two method settings kept as strings,
 * and the list of Business entries tied to the client.
 */
package com.mx.calvafen.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClientInfo {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * gender and birthday are plain strings with no format or allowed values enforced here, so
     * whatever the server sends is kept.
     */
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("birthday")
    @Expose
    private String birthday;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * offerMethod and transactionsMethod use the same JSON keys as the matching fields of
     * UpdateClientRequestData.
     */
    @SerializedName("offer_method")
    @Expose
    private String offerMethod;
    @SerializedName("transactions_method")
    @Expose
    private String transactionsMethod;
    /**
     * businesses holds full Business objects, including their nested branches and offers when
     * present, and is null if the key is missing.
     */
    @SerializedName("businesses")
    @Expose
    private List<Business> businesses;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOfferMethod() {
        return offerMethod;
    }

    public void setOfferMethod(String offerMethod) {
        this.offerMethod = offerMethod;
    }

    public String getTransactionsMethod() {
        return transactionsMethod;
    }

    public void setTransactionsMethod(String transactionsMethod) {
        this.transactionsMethod = transactionsMethod;
    }

    public List<Business> getBusinesses() {
        return businesses;
    }

    public void setBusinesses(List<Business> businesses) {
        this.businesses = businesses;
    }

}
