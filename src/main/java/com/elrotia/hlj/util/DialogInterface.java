/*
 * Two-method callback for dialog buttons. DialogUtil passes the dialog's message text as the
 * argument.
 */
package com.elrotia.hlj.util;

/**
 * 对话框按钮回调
 */
public interface DialogInterface {
    void sure(Object o);

    void cancel(Object o);
}
