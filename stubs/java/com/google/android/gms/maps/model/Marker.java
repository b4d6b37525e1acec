package com.google.android.gms.maps.model;

/**
 * Stand-in for a marker placed on a Google Map.
 */
public class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }
}
