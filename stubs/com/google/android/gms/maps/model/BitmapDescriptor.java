// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Google Maps): a marker image; nothing is drawn here.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
