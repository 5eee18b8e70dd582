/*
 * Embeds a DCloud web app into a host activity's layout. onCoreReady initialises the SDK with the
 * core handler, requests all features and sets up the image loader. onCoreInitEnd starts the web
 * app and reacts to its webview states: it inserts the app's main view, hidden, at the back of
 * rootView, shows a progress dialog while resources load, and reveals the view when loading
 * finishes. The app and pd fields are shared between these callbacks, and the stop listener
 * removes the main view from rootView again.
 */
package com.elrotia.hlj;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elrotia.hlj.prefs.UserPrefs;

import io.dcloud.common.DHInterface.IApp;
import io.dcloud.common.DHInterface.ICore;
import io.dcloud.common.DHInterface.IOnCreateSplashView;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.IWebviewStateListener;
import io.dcloud.common.util.ImageLoaderUtil;
import io.dcloud.feature.internal.sdk.SDK;

class WebappModeListener implements ICore.ICoreStatusListener, IOnCreateSplashView {
    View splashView = null;
    IApp app = null;
    /**
     * Created when resource loading starts and updated by progress states; it is set back to null
     * once dismissed, so progress states that arrive without a new start are ignored.
     */
    ProgressDialog pd = null;
    ViewGroup rootView;
    Activity activity;

    public WebappModeListener(Activity activity, ViewGroup rootView) {
        this.activity = activity;
        this.rootView = rootView;
    }


    @Override
    public void onCoreInitEnd(ICore coreHandler) {
        UserPrefs userPrefs = new UserPrefs(activity);


        // The returned IApp is kept in the field so that the state callback and the stop listener
        // below can reach its main view.
        app = SDK.startWebApp(activity, "/apps/YOUR_APP_ID", "{userid: YOUR_USER_ID}", new IWebviewStateListener() {
            @Override
            public Object onCallBack(int pType, Object pArgs) {
                switch (pType) {
                    // webview ready
                    case -1:
                        IWebview webView = (IWebview) pArgs;
                        // This local rootView is the web app's main view, while the host container
                        // field with the same name is reached through WebappModeListener.this.
                        View rootView = webView.obtainApp().obtainWebAppRootView().obtainMainView();
                        // The view stays invisible until loading finishes, and it is detached from
                        // any current parent first because Android lets a view have only one
                        // parent, so addView would otherwise throw.
                        rootView.setVisibility(View.INVISIBLE);
                        if (rootView.getParent() != null) {
                            ((ViewGroup) rootView.getParent()).removeView(rootView);
                        }
                        // Index 0 places the web view beneath the host's existing children.
                        WebappModeListener.this.rootView.addView(rootView, 0);
                        break;
                    // resource loading started
                    case 0:
                        pd = ProgressDialog.show(activity, "加载中", "0/100");
                        break;
                    // resource loading progress
                    case 3:
                        if (pd != null) {
                            // pArgs carries the progress count, so a value of 42 shows as 42/100.
                            pd.setMessage(pArgs + "/100");
                        }
                        break;
                    // resource loading finished
                    case 1:
                        if (pd != null) {
                            pd.dismiss();
                            pd = null;
                        }
                        // Reads the app field that was assigned from startWebApp's return value.
                        app.obtainWebAppRootView().obtainMainView().setVisibility(View.VISIBLE);
                    default:
                        break;
                }
                return null;
            }
        }, this);
        app.setIAppStatusListener(new IApp.IAppStatusListener() {
            @Override
            public void onStart() {
            }

            @Override
            public boolean onStop() {
                // Here rootView is the host container field, not the web view.
                rootView.removeView(app.obtainWebAppRootView().obtainMainView());
                return false;
            }

            @Override
            public void onPause(IApp pApp, IApp pActivity) {
            }

            @Override
            public String onStoped(boolean pSysEventFlag, String pAppid) {
                return null;
            }
        });
    }

    @Override
    public void onCoreReady(final ICore coreHandler) {
        // The SDK is initialised with the core handler before features are requested and the image
        // loader is set up.
        SDK.initSDK(coreHandler);
        SDK.requestAllFeature();
        ImageLoaderUtil.initImageLoaderL(activity);
    }

    @Override
    public void onCloseSplash() {
        rootView.removeView(splashView);
    }

    @Override
    public boolean onCoreStop() {
        return false;
    }

    @Override
    public Object onCreateSplash(Context pContext) {
        return null;
    }


}
