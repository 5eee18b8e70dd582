// Stand-in for the AMap location SDK (device): converts Baidu (BD-09) points to AMap (GCJ-02); only the members this app calls.
package com.amap.api.location;

import android.content.Context;

public class CoordinateConverter {

    public enum CoordType {
        BAIDU
    }

    private DPoint point;

    public CoordinateConverter(Context context) {
    }

    /** BAIDU is the only source type. */
    public CoordinateConverter from(CoordType type) {
        return this;
    }

    public CoordinateConverter coord(DPoint point) {
        this.point = point;
        return this;
    }

    /** BD-09 to GCJ-02: undoes Baidu's offset and rotation. */
    public DPoint convert() {
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = point.longitude - 0.0065;
        double y = point.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        return new DPoint(z * Math.sin(theta), z * Math.cos(theta));
    }
}
