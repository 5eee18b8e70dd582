// Stand-in for the DCloud uni-app runtime (io.dcloud, host program): only the members this app calls.
package io.dcloud.common.util;

import io.dcloud.common.DHInterface.IWebview;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JSUtil {
    public static final int OK = 1;
    public static final int ERROR = 2;

    /** What a feature handed back to a page through execCallback. */
    public static class Callback {
        public final IWebview webview;
        public final String callbackId;
        public final String message;
        public final int status;
        public final boolean keepCallback;

        Callback(IWebview webview, String callbackId, String message, int status, boolean keepCallback) {
            this.webview = webview;
            this.callbackId = callbackId;
            this.message = message;
            this.status = status;
            this.keepCallback = keepCallback;
        }
    }

    /** Every execCallback, in order; the host reads them here. */
    public static final List<Callback> callbacks = Collections.synchronizedList(new ArrayList<>());

    /** The value as JS source: a quoted string literal when isString, else the text as it is. */
    public static String wrapJsVar(String value, boolean isString) {
        if (value == null) {
            return "null";
        }
        return isString ? JSONObject.quote(value) : value;
    }

    public static String wrapJsVar(JSONObject value) {
        return value == null ? "null" : value.toString();
    }

    public static void execCallback(IWebview webview, String callbackId, String message, int status, boolean keepCallback) {
        callbacks.add(new Callback(webview, callbackId, message, status, keepCallback));
    }
}
