/*
 * Hides the soft keyboard by passing the view to InputUtil's instance for the given context.
 */
package com.elrotia.hlj.util;

import android.content.Context;
import android.view.View;

public class SystemTool {

    /**
     * 关闭软键盘
     */
    public static void closeKeybord(View view, Context context) {
        InputUtil.getInstance(context).hideInput(view);
    }
}
