/*
 * Process-wide holder of the InputMethodManager, used to hide or show the soft keyboard for a
 * given view.
 */
package com.elrotia.hlj.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputUtil {
    private InputMethodManager imm;
    private static volatile InputUtil instance;

    //单例模式:volatile 禁止指令重排
    private InputUtil() {
    }
    private InputUtil(Context context) {
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * The first caller's Context supplies the manager, and later calls return the same instance
     * and ignore their argument.
     */
    public static InputUtil getInstance(Context context) {
        if (null == instance) {
            synchronized (InputUtil.class) {
                instance = new InputUtil(context);
            }
        }
        return instance;
    }

    /**
     * Uses the view's window token, so it acts on whichever window currently holds the view.
     */
    public void hideInput(View view) {
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    public void showInput(View view) {
        if (imm != null)
            imm.showSoftInput(view, 0);
    }
}
