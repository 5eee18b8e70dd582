// Stand-in for the AMap location SDK (device): location taken from settings; only the members this app calls.
package com.amap.api.location;

import android.location.Location;

/**
 * A fix built from system properties: amap.lat, amap.lng, amap.accuracy, amap.province, amap.city,
 * amap.district, amap.street, amap.streetNum, amap.cityCode, amap.adCode and amap.errorCode
 * (0 = success). Defaults: central Harbin.
 */
public class AMapLocation extends Location {
    private int errorCode;
    private String province;
    private String city;
    private String district;
    private String street;
    private String streetNum;
    private String cityCode;
    private String adCode;

    private AMapLocation() {
        super("lbs");
    }

    static AMapLocation fromSettings() {
        AMapLocation l = new AMapLocation();
        l.errorCode = Integer.parseInt(System.getProperty("amap.errorCode", "0"));
        l.setLatitude(Double.parseDouble(System.getProperty("amap.lat", "45.7568")));
        l.setLongitude(Double.parseDouble(System.getProperty("amap.lng", "126.6425")));
        l.setAccuracy(Float.parseFloat(System.getProperty("amap.accuracy", "10")));
        l.setTime(System.currentTimeMillis());
        l.province = System.getProperty("amap.province", "黑龙江省");
        l.city = System.getProperty("amap.city", "哈尔滨市");
        l.district = System.getProperty("amap.district", "南岗区");
        l.street = System.getProperty("amap.street", "红军街");
        l.streetNum = System.getProperty("amap.streetNum", "1号");
        l.cityCode = System.getProperty("amap.cityCode", "0451");
        l.adCode = System.getProperty("amap.adCode", "230103");
        return l;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorCode == 0 ? "success" : "location failed, code " + errorCode;
    }

    /** 1: a GPS fix. */
    public int getLocationType() {
        // Always 1 here, whatever the fix; the AMap SDK reports the source each fix actually came
        // from, such as GPS or network.
        return 1;
    }

    public String getAddress() {
        return province + city + district + street + streetNum;
    }

    public String getCountry() {
        return "中国";
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAoiName() {
        return "";
    }

    public String getBuildingId() {
        return "";
    }

    public String getFloor() {
        return "";
    }

    /** 1: GPS signal good. */
    public int getGpsAccuracyStatus() {
        // Always 1 here; the AMap SDK reports the GPS signal state it actually measures.
        return 1;
    }
}
