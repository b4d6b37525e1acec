/*
 * Unlike Google Maps, whose anchor defaults to 0.5, 1.0, this stub starts at 0, 0.
 */
package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' marker settings: image, position and anchor.
 */
public class MarkerOptions {
    BitmapDescriptor icon;
    LatLng position;
    float anchorU;
    float anchorV;

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }
}
