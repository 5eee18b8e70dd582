/*
 * Wraps the AMap location client to request a single high-accuracy fix, and checks whether the GPS
 * provider is switched on. The constructor stores its Context in a static field that is shared by
 * every instance. Both the built-in listener and getCurrentLocationLatLng read that field.
 * getCurrentLocationLatLng builds a fresh client on each call and delivers results to the listener
 * the caller passes in. onPause stops that client and onDestroy releases it.
 */
package com.elrotia.hlj.util;

import android.content.Context;
import android.location.LocationManager;
import android.view.Gravity;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;

import java.text.SimpleDateFormat;
import java.util.Date;

/*
 *高德定位获取经纬度
 */

public class GPSUtil {
    /**
     * Static, so each new GPSUtil replaces the Context used by all instances, and the listener and
     * client always use the most recently supplied one.
     */
    public static Context context;
    public GPSUtil(Context mContext) {
        this.context=mContext;
    }
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        // Default listener; getCurrentLocationLatLng does not attach it, and it only applies when
        // a caller passes it in explicitly.
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // When GPS is off, a centred toast is shown and the result is dropped before it is
            // inspected, even if a network-based fix arrived.
            if (isGpsEnabled(context)==false){
                Toast toast = Toast.makeText(context, "未开启GPS", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            return;
        }
            if (amapLocation != null) {
            // Only an error code of 0 is treated as a usable fix; any other code skips the field
            // reads below.
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                amapLocation.getLocationType();
                amapLocation.getLatitude();
                amapLocation.getLongitude();
                new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
                amapLocation.getAccuracy();

                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // getTime() is a millisecond timestamp, so it is wrapped in a Date before it is
                // formatted as a local date-time string.
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
                amapLocation.getAddress();
                amapLocation.getCountry();
                amapLocation.getProvince();
                amapLocation.getCity();
                amapLocation.getDistrict();
                amapLocation.getStreet();
                amapLocation.getStreetNum();
                amapLocation.getCityCode();
                amapLocation.getAdCode();
                amapLocation.getAoiName();
                amapLocation.getBuildingId();
                amapLocation.getFloor();
                amapLocation.getGpsAccuracyStatus();
            }
        }
        }
    };


   //获取当前经纬度
    public  void getCurrentLocationLatLng(AMapLocationListener mapLocationListener) {
        //初始化
        if (null != mLocationClient) {
            // The old client is destroyed before it is replaced, so repeated calls do not leave an
            // earlier client running alongside the new one.
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(context);
        /*
         * 设置定位回调监听，这里要实现AMapLocationListener接口，AMapLocationListener接口只有onLocationChanged方法可以实现，
         * 用于接收异步返回的定位结果，参数是AMapLocation类型。
         */
        mLocationClient.setLocationListener(mapLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //单次定位
        mLocationOption.setOnceLocation(true);
        //请求超时时间，单位毫秒
        mLocationOption.setHttpTimeOut(20000);
        //不使用定位缓存
        mLocationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // Starting is asynchronous: the single result (onceLocation is true) arrives later in the
        // listener that was passed in, within the 20-second HTTP timeout.
        mLocationClient.startLocation();
    }


    /**
     * Releases the client but keeps the reference; a later getCurrentLocationLatLng call destroys
     * it again before building a new one.
     */
    protected void onDestroy() {
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
    }
    /**
     * Stops updates without releasing the client.
     */
    protected void onPause() {
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
        }
    }

    //判断gps是否开启
    public  boolean isGpsEnabled(Context context) {
        LocationManager lm = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        // Returns false when no LocationManager is available; network-only location does not count
        // as enabled.
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

}
