package com.elrotia.hlj.util;

import android.view.View;

/**
 * Assigns one click listener to any number of views. An empty call does nothing, and a null view
 * throws NullPointerException.
 */
public class EventHelper {

    /**
     * 给多个View设置同一个点击监听
     */
    public static void click(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }
}
