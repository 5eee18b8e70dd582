/*
 * Watches the screen turning on and off through a receiver registered at runtime and forwards each
 * change to one listener. requestScreenStateUpdate registers the receiver and reports the current
 * state at once, and stopScreenStateUpdate unregisters it. A separate static check tells whether
 * this process is in the foreground. The receiver calls the stored listener directly, so the
 * listener must not be null.
 */
package com.elrotia.hlj.util;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;
import android.os.Process;

import java.util.List;

/**
 * 监听屏幕亮/灭，并判断应用是否已退到后台
 */
public class ScreenObserver {
    private final Context mContext;
    private final ScreenBroadcastReceiver mScreenReceiver = new ScreenBroadcastReceiver();
    private ScreenStateListener mScreenStateListener;
    /**
     * registered lets stopScreenStateUpdate run twice, or before any request, without
     * unregistering a receiver that isn't registered, which the platform rejects with an
     * exception.
     */
    private boolean registered;

    public ScreenObserver(Context context) {
        mContext = context;
    }

    /**
     * 开始监听，并立即按当前屏幕状态回调一次
     */
    public void requestScreenStateUpdate(ScreenStateListener listener) {
        mScreenStateListener = listener;
        IntentFilter filter = new IntentFilter();
        // Screen on and off broadcasts reach only receivers registered in code, not receivers
        // declared in the manifest, so registerReceiver is used here.
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        mContext.registerReceiver(mScreenReceiver, filter);
        registered = true;

        PowerManager manager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        // isInteractive is true while the screen is on, so the first callback matches the current
        // state before any broadcast arrives.
        if (manager.isInteractive()) {
            mScreenStateListener.onScreenOn();
        } else {
            mScreenStateListener.onScreenOff();
        }
    }

    public void stopScreenStateUpdate() {
        if (registered) {
            mContext.unregisterReceiver(mScreenReceiver);
            registered = false;
        }
    }

    /**
     * 本应用的进程不在前台时返回true
     */
    public static boolean isApplicationBroughtToBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // The process is matched by pid. Any importance other than IMPORTANCE_FOREGROUND,
                // such as visible or service, counts as background, and a null list or a missing
                // pid also returns true.
                if (process.pid == Process.myPid()) {
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return true;
    }

    /**
     * An inner class, so it can reach mScreenStateListener. Actions other than screen on and off
     * are ignored.
     */
    private class ScreenBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                mScreenStateListener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                mScreenStateListener.onScreenOff();
            }
        }
    }

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();
    }
}
