// Stand-in for the AMap location SDK (device): a coordinate pair; only the members this app calls.
package com.amap.api.location;

public class DPoint {
    final double longitude;
    final double latitude;

    /** Longitude first, as LatLngConvert passes it. */
    public DPoint(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
