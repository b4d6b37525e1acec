package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a Google Map (no map renderer here): keeps the camera, the my-location setting and
 * the markers it is given.
 */
public class GoogleMap {
    private final List<Marker> markers = new ArrayList<>();
    private CameraUpdate camera;
    private boolean myLocationEnabled;

    public void moveCamera(CameraUpdate update) {
        camera = update;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // Never checks permission; Google Maps throws SecurityException without location
        // permission.
        myLocationEnabled = enabled;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public List<Marker> getMarkers() {
        return markers;
    }
}
