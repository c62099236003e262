/*
 * Gson fills three int counters from the "pagination" object; because they are primitives, any
 * that are absent read as 0 instead of null.
 */
package com.mx.calvafen.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paging data of a business list response.
 */
public class Pagination {

    @SerializedName("current_page")
    @Expose
    private int currentPage;
    @SerializedName("per_page")
    @Expose
    private int perPage;
    /**
     * Only the page size and the page count are sent, not the total number of items, so the total
     * can be bounded but not known exactly: perPage 10 and totalPages 3 give at most 30 items.
     */
    @SerializedName("total_pages")
    @Expose
    private int totalPages;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPerPage() {
        return perPage;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

}
