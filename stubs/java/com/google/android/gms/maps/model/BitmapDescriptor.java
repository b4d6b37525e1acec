package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Stand-in for a Google Maps marker image.
 */
public class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
