package com.elrotia.hlj.util;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import cn.qqtheme.framework.picker.OptionPicker;

/**
 * Builds and shows alert dialogs for one activity and keeps the last one shown in promptDialog.
 * Because promptDlg and singleDialog both overwrite that field, dismissPromptDlg closes only the
 * most recent dialog.
 */
public class DialogUtil {
    private final Activity activity;
    private AlertDialog promptDialog;

    public DialogUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * 选项选择器，选项由调用方 setItems 填入
     */
    public static OptionPicker initPicker(Activity activity) {
        return new OptionPicker(activity, new ArrayList<String>());
    }

    /**
     * 确认/取消对话框
     */
    public void promptDlg(String msg, String title, String okText, String cancelText, boolean cancelable, DialogInterface callback) {
        promptDialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setPositiveButton(okText, (dialog, which) -> callback.sure(msg))
                .setNegativeButton(cancelText, (dialog, which) -> callback.cancel(msg))
                .show();
    }

    public void dismissPromptDlg() {
        if (promptDialog != null && promptDialog.isShowing()) {
            promptDialog.dismiss();
        }
    }

    /**
     * 只有一个按钮的提示框
     */
    public void singleDialog(String msg, String btnText, DialogInterface callback) {
        promptDialog = new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(btnText, (dialog, which) -> callback.sure(msg))
                .show();
    }
}
