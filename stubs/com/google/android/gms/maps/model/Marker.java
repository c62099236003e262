// Stand-in for com.google.android.gms.maps.model.Marker (Google Maps): a marker placed on the stand-in map.
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;
    private final String title;
    private final float zIndex;
    private BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
        title = options.getTitle();
        zIndex = options.getZIndex();
        icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    /** The marker's current image (run-facing helper). */
    public BitmapDescriptor getIcon() {
        return icon;
    }
}
