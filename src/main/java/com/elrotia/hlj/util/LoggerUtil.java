/*
 * Sends debug-level log messages under one fixed tag.
 */
package com.elrotia.hlj.util;

import android.util.Log;

public class LoggerUtil {
    private static final String TAG = "hlj";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
