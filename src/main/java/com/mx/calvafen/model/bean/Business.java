/*
 * Gson model of a business, reused by BusinessesResponse, ClientInfo and Transaction, with its own
 * nested Branch and Offer lists. BusinessAdapter checks getId and getName for null to tell its
 * footer entries apart, so both fields must remain nullable types.
 */
package com.mx.calvafen.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An entry of the business lists, the client's favourites and the single-business response. Coordinates
 * and the branch id arrive as strings; the JSON key of _long is "long".
 */
public class Business {

    /**
     * id is an Integer, not an int, because a null id is what marks the registered-businesses tile
     * entry in BusinessAdapter.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * A null name together with a non-null id marks the count footer entry in BusinessAdapter.
     */
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("price_range")
    @Expose
    private String priceRange;
    @SerializedName("kind_food")
    @Expose
    private String kindFood;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("distance")
    @Expose
    private String distance;
    /**
     * Nothing in this class parses lat or _long; a caller that needs numbers has to convert them
     * and cope with null or malformed text.
     */
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("long")
    @Expose
    private String _long;
    @SerializedName("branch_id")
    @Expose
    private String branchId;
    /**
     * branches and offers are null, not empty lists, when the JSON leaves them out.
     */
    @SerializedName("branches")
    @Expose
    private List<Branch> branches;
    @SerializedName("offers")
    @Expose
    private List<Offer> offers;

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

    public String getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    public String getKindFood() {
        return kindFood;
    }

    public void setKindFood(String kindFood) {
        this.kindFood = kindFood;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * The accessor keeps the underscore because long is a Java keyword.
     */
    public String get_long() {
        return _long;
    }

    public void set_long(String _long) {
        this._long = _long;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public List<Branch> getBranches() {
        return branches;
    }

    public void setBranches(List<Branch> branches) {
        this.branches = branches;
    }

    public List<Offer> getOffers() {
        return offers;
    }

    public void setOffers(List<Offer> offers) {
        this.offers = offers;
    }

}
