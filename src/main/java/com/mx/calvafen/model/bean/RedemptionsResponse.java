/*
 * Reply holding a "message" text and a "points" value; points is a boxed Integer, so it is null
 * when the key is missing and must be checked before unboxing.
 */
package com.mx.calvafen.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RedemptionsResponse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("points")
    @Expose
    private Integer points;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

}
