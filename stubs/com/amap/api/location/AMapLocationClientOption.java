// Stand-in for the AMap location SDK (device): location taken from settings; only the members this app calls.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    boolean onceLocation;

    /** The fix comes from settings, so the mode changes nothing here. */
    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    /** No network is used here. */
    public void setHttpTimeOut(long httpTimeOut) {
    }

    /** Nothing is cached here. */
    public void setLocationCacheEnable(boolean locationCacheEnable) {
    }
}
