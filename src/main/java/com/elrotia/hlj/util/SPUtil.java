/*
 * Static get and put over the private "sp_util" file, reached through CommonUtil.context, so
 * CommonUtil.init must run first.
 */
package com.elrotia.hlj.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 简单的SharedPreferences存取：int 按 int 存取，其它按字符串
 */
public class SPUtil {
    private static final String FILE_NAME = "sp_util";

    private static SharedPreferences sp() {
        return CommonUtil.context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        // Only Integer keeps its type, so a Long 5L is stored as the string "5".
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static Object get(String key, Object defaultValue) {
        // The default's type must match how the key was put: after put("k", 3), get("k", 0)
        // returns 3, but get("k", "0") would throw ClassCastException.
        if (defaultValue instanceof Integer) {
            return sp().getInt(key, (Integer) defaultValue);
        }
        return sp().getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
