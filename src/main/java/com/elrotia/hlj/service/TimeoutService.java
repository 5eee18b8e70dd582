/*
 * Handles a start command by finishing every tracked activity through ActivityListUtil when the
 * "action" extra equals "timeout", then stops itself whatever the extra held.
 */
package com.elrotia.hlj.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.elrotia.hlj.util.ActivityListUtil;
import com.elrotia.hlj.util.LoggerUtil;

/**
 * 应用在后台（或灭屏）超过5分钟后由BaseActivity设置的定时器启动：关闭所有页面结束本次登录，
 * 再次打开应用时从登录页开始
 */
public class TimeoutService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "timeout".equals(intent.getStringExtra("action"))) {
            LoggerUtil.d("----->登录超时，关闭所有页面");
            ActivityListUtil.getInstance().finishAllActivity();
        }
        // stopSelf(startId) stops the service only if no newer start has arrived in the meantime.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
