// Stand-in for com.google.android.gms.maps.CameraUpdate (Google Maps): a camera move, which the stand-in map ignores.
package com.google.android.gms.maps;

public final class CameraUpdate {

    CameraUpdate() {
    }
}
