/*
 * Checks through ContextCompat whether the app holds each of a set of runtime permissions.
 */
package com.ixtefen.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * 检查权限的工具类
 */
public class PermissionsChecker {

    private final Context mContext;

    public PermissionsChecker(Context context) {
        // Keeps the application context rather than a passed-in Activity.
        mContext = context.getApplicationContext();
    }

    // 判断权限集合，缺少任意一个权限时返回true
    public boolean lacksPermissions(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        // Also reached when no permissions are passed, so an empty call reports nothing lacking.
        return false;
    }
}
