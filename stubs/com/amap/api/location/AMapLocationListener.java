// Stand-in for the AMap location SDK (device): location taken from settings; only the members this app calls.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
