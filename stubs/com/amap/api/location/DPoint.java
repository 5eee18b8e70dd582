// Stand-in for the AMap location SDK (device): a coordinate pair; only the members this app calls.
package com.amap.api.location;

public class DPoint {
    final double longitude;
    final double latitude;

    public DPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
