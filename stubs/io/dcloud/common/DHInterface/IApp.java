// Stand-in for the DCloud uni-app runtime (io.dcloud, host program): only the members this app calls.
package io.dcloud.common.DHInterface;

/** A started web app. */
public interface IApp {

    interface IAppStatusListener {
        void onStart();

        boolean onStop();

        void onPause(IApp app, IApp activity);

        String onStoped(boolean sysEventFlag, String appId);
    }

    IWebAppRootView obtainWebAppRootView();

    void setIAppStatusListener(IAppStatusListener listener);
}
