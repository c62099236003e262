/*
 * Profile fields nested under "login" inside CompleteProfileRequest: name, birthday, gender and
 * email, all strings.
 */
package com.mx.calvafen.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginProfileRequest {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * birthday and gender get no format check here and are written to the JSON exactly as set; a
     * field left null is omitted, because Gson skips nulls by default.
     */
    @SerializedName("birthday")
    @Expose
    private String birthday;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("email")
    @Expose
    private String email;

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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

}
