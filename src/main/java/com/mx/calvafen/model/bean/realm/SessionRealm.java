/*
 * Realm-persisted form of the signed-in client: id, name, email, token, password and social
 * network uid. RealmHelper.saveClient fills one from a Session and removes every existing row
 * first, so the table holds at most one. getClient hands back a detached copy, and Serializable
 * lets that copy go wherever Java serialization is used.
 */
package com.mx.calvafen.model.bean.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class SessionRealm extends RealmObject implements Serializable {
    /**
     * Primary key copied from Session.getId(). copyToRealmOrUpdate would match on it, but
     * saveClient empties the table first.
     */
    @PrimaryKey
    private Integer id;
    private String name;
    private String email;
    private String token;
    private String password;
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

    @Override
    public String toString() {
        // token and password print as **** when set and as null when absent, so a log shows
        // whether they exist without their values; every other field prints in full.
        return "SessionRealm{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", email='" + email + '\'' +
                ", token='" + (token == null ? null : "****") + '\'' +
                ", password='" + (password == null ? null : "****") + '\'' +
                ", socialNetworkUid='" + socialNetworkUid + '\'' +
                '}';
    }
}
