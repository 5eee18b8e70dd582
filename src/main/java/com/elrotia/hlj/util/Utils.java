package com.elrotia.hlj.util;

/**
 * Debounces clicks across the whole app with one shared timestamp.
 */
public class Utils {
    // 两次点击的最小间隔
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * @return true 距上次点击不足1秒
     */
    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        boolean fast = curClickTime - lastClickTime < MIN_CLICK_DELAY_TIME;
        // The timestamp moves only on accepted clicks: a click accepted at t is followed by one
        // rejected at t+600 and one accepted at t+1000.
        if (!fast) {
            lastClickTime = curClickTime;
        }
        return fast;
    }
}
