/*
 * Response holding a list of strings under "missing_info" and a "message" text.
 */
package com.mx.calvafen.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MissingInfoResponse {

    /**
     * The list is null, not empty, when the key is absent, so code that iterates it must check it
     * first.
     */
    @SerializedName("missing_info")
    @Expose
    private List<String> missingInfo;
    @SerializedName("message")
    @Expose
    private String message;

    public List<String> getMissingInfo() {
        return missingInfo;
    }

    public void setMissingInfo(List<String> missingInfo) {
        this.missingInfo = missingInfo;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
