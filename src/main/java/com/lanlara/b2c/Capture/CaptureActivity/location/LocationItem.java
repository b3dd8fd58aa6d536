package com.lanlara.b2c.Capture.CaptureActivity.location;

import android.location.Location;

/**
 * One recorded position, as MetaData writes it ("latitude,longitude,accuracy;"). A null Location
 * (no fix yet) gives zeros.
 */
public class LocationItem {

    public double latitude;
    public double longitude;
    public float accuracy;

    /**
     * Copies the values now, so later changes to the Location do not reach the item.
     */
    public LocationItem(Location location) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            accuracy = location.getAccuracy();
        }
    }
}
