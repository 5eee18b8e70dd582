// Stand-in for SVProgressHUD (com.lvzh.progress): a small dialog with a spinner and a status text; only the members this app calls.
package com.lvzh.progress;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SVProgressHUD {
    private static final long DISMISS_DELAY_MS = 1000;

    private final Dialog dialog;
    private final TextView status;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissRunnable = this::dismiss;

    public SVProgressHUD(Context context) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        content.addView(new ProgressBar(context));
        status = new TextView(context);
        status.setGravity(Gravity.CENTER);
        content.addView(status);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(content);
    }

    public void showWithStatus(String text) {
        setText(text);
        show();
    }

    public SVProgressHUD setText(String text) {
        status.setText(text);
        return this;
    }

    public void show() {
        handler.removeCallbacks(dismissRunnable);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /** Shows the current text for a moment, then closes. */
    public void dismissDelay() {
        show();
        handler.postDelayed(dismissRunnable, DISMISS_DELAY_MS);
    }

    public void dismiss() {
        handler.removeCallbacks(dismissRunnable);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
