// Stand-in for the DCloud uni-app runtime (io.dcloud, host program): only the members this app calls.
package io.dcloud.feature.internal.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import io.dcloud.common.DHInterface.IApp;
import io.dcloud.common.DHInterface.ICore;
import io.dcloud.common.DHInterface.IOnCreateSplashView;
import io.dcloud.common.DHInterface.IWebAppRootView;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.IWebviewStateListener;

public class SDK {
    static ICore core;

    public static void initSDK(ICore coreHandler) {
        core = coreHandler;
    }

    /** Every feature is available in the stand-in runtime. */
    public static void requestAllFeature() {
    }

    /**
     * Starts the web app at appBasePath in a plain view. The splash is created, then the listener
     * hears, on the main thread after this returns: -1 with the webview, 0, 3 with 100, 1; then
     * the splash is closed.
     */
    public static IApp startWebApp(Activity activity, String appBasePath, String args,
                                   final IWebviewStateListener listener, final IOnCreateSplashView splashView) {
        final WebApp app = new WebApp(new FrameLayout(activity));
        if (splashView != null) {
            splashView.onCreateSplash(activity);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onCallBack(-1, app);
            listener.onCallBack(0, null);
            listener.onCallBack(3, 100);
            listener.onCallBack(1, null);
            if (splashView != null) {
                splashView.onCloseSplash();
            }
        });
        return app;
    }

    /** The started app, its root view and its one page. */
    static class WebApp implements IApp, IWebAppRootView, IWebview {
        final View mainView;
        IAppStatusListener statusListener;

        WebApp(View mainView) {
            this.mainView = mainView;
        }

        @Override
        public IWebAppRootView obtainWebAppRootView() {
            return this;
        }

        @Override
        public void setIAppStatusListener(IAppStatusListener listener) {
            statusListener = listener;
        }

        @Override
        public View obtainMainView() {
            return mainView;
        }

        @Override
        public IApp obtainApp() {
            return this;
        }
    }
}
