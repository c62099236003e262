// Stand-in for com.google.android.gms.maps.UiSettings (Google Maps).
package com.google.android.gms.maps;

public final class UiSettings {

    UiSettings() {
    }

    /** No zoom controls are drawn here. */
    public void setZoomControlsEnabled(boolean enabled) {
    }
}
