package com.elrotia.hlj.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.amap.api.maps.model.LatLng;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Static helpers for the package manager, display metrics and a coordinate conversion. init stores
 * a context that isInstalled and SPUtil both read, so init must run before either is used. The
 * other methods take their context as a parameter.
 */
public class CommonUtil {
    /**
     * Package-visible so that SPUtil can read it. It stays null until init runs.
     */
    static Context context;

    public static void init(Context ctx) {
        context = ctx;
    }

    /**
     * 应用签名证书的SHA1，形如 AA:BB:...；取不到时返回空串
     */
    @SuppressLint("PackageManagerGetSignatures")
    public static String sHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return "";
            }
            // Only the first signature is hashed. Its 20-byte digest becomes 20 two-digit
            // uppercase hex pairs joined by 19 colons, 59 characters in all.
            byte[] digest = MessageDigest.getInstance("SHA1").digest(info.signatures[0].toByteArray());
            StringBuilder hexString = new StringBuilder();
            for (byte b : digest) {
                if (hexString.length() > 0) {
                    hexString.append(":");
                }
                // b & 0xFF gives the byte's unsigned value, so byte -1 becomes 255 and prints as
                // "FF".
                hexString.append(String.format("%02X", b & 0xFF));
            }
            return hexString.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 高德(GCJ-02)坐标转百度(BD-09)坐标
     */
    public static LatLng GCJ2BD(LatLng latLng) {
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = latLng.longitude;
        double y = latLng.latitude;
        // The point is treated as polar coordinates, and its radius and angle are nudged by small
        // sine and cosine terms before it is converted back and shifted.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * xPi);
        // LatLng takes latitude first, so the sine term becomes the latitude and the cosine term
        // the longitude.
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }

    /**
     * 手机上是否安装了该包名的应用
     */
    public static boolean isInstalled(String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * px 转 sp
     */
    public static int px2pid(Context context, int px) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds to the nearest value: 44 px at scaledDensity 3
        // gives 14.67 + 0.5 = 15.17, so 15.
        return (int) (px / scale + 0.5f);
    }
}
