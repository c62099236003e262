// Stand-in for com.google.android.gms.maps.model.MarkerOptions (Google Maps): what a new marker looks like.
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    private String title;
    private float zIndex;

    /** Nothing is drawn here, so the position is not kept. */
    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    /** Nothing is drawn here, so the image is not kept. */
    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public String getTitle() {
        return title;
    }

    public float getZIndex() {
        return zIndex;
    }
}
