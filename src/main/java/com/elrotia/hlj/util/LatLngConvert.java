/*
 * Converts a Baidu-system coordinate to the AMap coordinate system with the AMap
 * CoordinateConverter, and returns null if the conversion throws.
 */
package com.elrotia.hlj.util;

import android.content.Context;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;

public class LatLngConvert {
    //百度坐标转高德坐标
    public  static DPoint bdConvertGd(Context context,double lon,double lat) {
         DPoint conD = null;
        // 坐标转换
        CoordinateConverter converter  = new CoordinateConverter(context);
        converter.from(CoordinateConverter.CoordType.BAIDU);
        // DPoint takes latitude first, while this method receives longitude first, so the
        // arguments are swapped here.
        DPoint dpoint=new DPoint(lat,lon);
        try {
            // 待解析的经纬度
            converter.coord(dpoint);
            // 执行转换操作
            conD = converter.convert();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return conD;
    }
}
