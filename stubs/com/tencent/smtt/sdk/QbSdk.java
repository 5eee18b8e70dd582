// Stand-in for the TBS X5 SDK (com.tencent.smtt): no X5 core is downloaded, the system views are used; only the members this app calls.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5);
    }

    public static void setDownloadWithoutWifi(boolean download) {
    }

    /** Reports, on the main thread, that init finished without the X5 core. */
    public static void initX5Environment(Context context, final PreInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        });
    }

    /** No X5 web view keeps a cache here. */
    public static void clearAllWebViewCache(Context context, boolean isClearCookie) {
    }
}
