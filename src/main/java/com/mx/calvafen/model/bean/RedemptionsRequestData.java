/*
 * Request body with three boxed integers: the customer id, an employee number and the offer id,
 * written under snake_case keys.
 */
package com.mx.calvafen.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RedemptionsRequestData {

    @SerializedName("customer_id")
    @Expose
    private Integer customerId;
    @SerializedName("employee_number")
    @Expose
    private Integer employeeNumber;
    /**
     * Because these fields are Integer, one left unset stays null, and Gson leaves its key out of
     * the JSON rather than sending 0.
     */
    @SerializedName("offer_id")
    @Expose
    private Integer offerId;

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public Integer getEmployeeNumber() {
        return employeeNumber;
    }

    public void setEmployeeNumber(Integer employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public Integer getOfferId() {
        return offerId;
    }

    public void setOfferId(Integer offerId) {
        this.offerId = offerId;
    }

}
