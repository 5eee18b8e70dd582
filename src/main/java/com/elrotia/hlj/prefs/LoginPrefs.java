/*
 * Reads the login lock time, a long in milliseconds, from the private "login_prefs" file, giving 0
 * when nothing has been stored.
 */
package com.elrotia.hlj.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录失败锁定信息
 */
public class LoginPrefs {
    private static final String FILE_NAME = "login_prefs";
    private static final String ERROR_TIME = "error_time";

    private final SharedPreferences sp;

    public LoginPrefs(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** 最近一次登录锁定的时间，毫秒；未锁定为0 */
    public long getErrorTime() {
        return sp.getLong(ERROR_TIME, 0);
    }
}
