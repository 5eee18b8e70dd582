// Stand-in for the DCloud uni-app runtime (io.dcloud, host program): only the members this app calls.
package io.dcloud.common.DHInterface;

/** Load events of a web app: -1 webview ready (argument: the IWebview), 0 loading started, 3 progress (0-100), 1 loaded. */
public interface IWebviewStateListener {
    Object onCallBack(int type, Object args);
}
