// Stand-in for com.google.android.gms.maps.model.Marker (Google Maps): a marker placed on the stand-in map.
package com.google.android.gms.maps.model;

public final class Marker {

    private final String title;
    private final float zIndex;

    public Marker(MarkerOptions options) {
        title = options.getTitle();
        zIndex = options.getZIndex();
    }

    public String getTitle() {
        return title;
    }

    public float getZIndex() {
        return zIndex;
    }

    /** Nothing is drawn here. */
    public void setIcon(BitmapDescriptor icon) {
    }
}
