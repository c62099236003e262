/*
 * Session data carried inside ClientResponse: the client's id, name and email, a token, a password
 * and a social network uid.
 */
package com.mx.calvafen.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Session {

    /**
     * Every field can be null: id is a boxed Integer and the rest are Strings, so any key absent
     * from the JSON reads as null.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("password")
    @Expose
    private String password;
    /**
     * The key "social_network_uid" maps to socialNetworkUid, a String like the uid in Oauth and
     * SignInBySNRequestData.
     */
    @SerializedName("social_network_uid")
    @Expose
    private String socialNetworkUid;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSocialNetworkUid() {
        return socialNetworkUid;
    }

    public void setSocialNetworkUid(String socialNetworkUid) {
        this.socialNetworkUid = socialNetworkUid;
    }

}
