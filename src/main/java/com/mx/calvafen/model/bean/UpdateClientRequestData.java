/*
 * Request body for editing the client profile: personal fields, a password with its confirmation,
 * and the two method settings that ClientInfo also reads.
 */
package com.mx.calvafen.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateClientRequestData {

    /**
     * Fields left null are omitted under Gson's default settings, so the JSON holds only the
     * fields that were set.
     */
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("birthday")
    @Expose
    private String birthday;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * password and passwordConfirmation are sent as set; this class does not check that they
     * match.
     */
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("password_confirmation")
    @Expose
    private String passwordConfirmation;
    /**
     * transactionsMethod and offerMethod use the same keys as in ClientInfo, so values read there
     * can be written back unchanged.
     */
    @SerializedName("transactions_method")
    @Expose
    private String transactionsMethod;
    @SerializedName("offer_method")
    @Expose
    private String offerMethod;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPasswordConfirmation() {
        return passwordConfirmation;
    }

    public void setPasswordConfirmation(String passwordConfirmation) {
        this.passwordConfirmation = passwordConfirmation;
    }

    public String getTransactionsMethod() {
        return transactionsMethod;
    }

    public void setTransactionsMethod(String transactionsMethod) {
        this.transactionsMethod = transactionsMethod;
    }

    public String getOfferMethod() {
        return offerMethod;
    }

    public void setOfferMethod(String offerMethod) {
        this.offerMethod = offerMethod;
    }

}
