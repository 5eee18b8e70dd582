/*
 * Checks how UserIdPlugintest answers page calls once it is registered with a Host under a feature
 * name. Synchronous calls return their result as JSON text from Host.exec. Asynchronous calls
 * return null and leave their answer in the static JSUtil.callbacks list. Because that list
 * outlives a single call, each test clears it right before the call it inspects. A last test
 * starts the host core with WebappModeListener and checks what it puts into the container.
 */
package com.elrotia.hlj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.elrotia.hlj.prefs.UserPrefs;

import io.dcloud.Host;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.util.JSUtil;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's DCloud plug-in and web app listener, run by the DCloud host stand-in (stubs/io/dcloud). */
@RunWith(RobolectricTestRunner.class)
public class DCloudPluginTest {

    @Test
    public void pageCallsAreAnsweredByThePlugin() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // What the login keeps of the user (LoginActivity writes these through UserPrefs).
        UserPrefs userPrefs = new UserPrefs(context);
        // The sync user-id function reads this from UserPrefs, so it must be written before exec.
        // The result is a JSON string, hence the quoted "\"u1001\"".
        userPrefs.setUserId("u1001");
        userPrefs.setFullName("张三");

        Host host = new Host(context);
        // Pages address the plug-in by this feature name, not by its class.
        host.addFeature("UserIdPlugintest", UserIdPlugintest.class.getName());
        // The page is a lambda because only its identity is checked, through assertSame on the
        // callback.
        IWebview page = () -> null;

        // plus.bridge.execSync("UserIdPlugintest", "UserIdFunctionSync", [])
        assertEquals("\"u1001\"", host.exec(page, "UserIdPlugintest", "UserIdFunctionSync", new JSONArray()));
        // plus.bridge.execSync(..., "PluginTestFunctionSyncArrayArgu", [["a","b","c","d"]])
        assertEquals("{\"RetArgu1\":\"a\",\"RetArgu2\":\"b\",\"RetArgu3\":\"c\",\"RetArgu4\":\"d\"}",
                host.exec(page, "UserIdPlugintest", "PluginTestFunctionSyncArrayArgu",
                        new JSONArray("[[\"a\",\"b\",\"c\",\"d\"]]")));
        // plus.bridge.exec(..., "PluginTestFunctionArrayArgu", [callbackId, '["a","b","c","d"]'])
        JSUtil.callbacks.clear();
        // Here the second argument is a JSON array inside a string, and the answer joins its items
        // with '-'. For ["a","b","c","d"] that gives "a-b-c-d".
        assertNull(host.exec(page, "UserIdPlugintest", "PluginTestFunctionArrayArgu",
                new JSONArray().put("cb1").put("[\"a\",\"b\",\"c\",\"d\"]")));
        // Index 0 is this call's answer because the list was cleared just before.
        JSUtil.Callback answer = JSUtil.callbacks.get(0);
        assertSame(page, answer.webview);
        assertEquals("cb1", answer.callbackId);
        assertEquals("a-b-c-d", answer.message);
        assertEquals(JSUtil.OK, answer.status);
    }

    @Test
    public void argumentsThatAreNotAnArrayAreRefused() throws Exception {
        Host host = new Host(RuntimeEnvironment.getApplication());
        host.addFeature("UserIdPlugintest", UserIdPlugintest.class.getName());
        IWebview page = () -> null;
        // plus.bridge.execSync(..., "PluginTestFunctionSyncArrayArgu", ["a,b,c,d"]): no result
        assertEquals("null", host.exec(page, "UserIdPlugintest", "PluginTestFunctionSyncArrayArgu", new JSONArray().put("a,b,c,d")));
        // plus.bridge.exec(..., "PluginTestFunctionArrayArgu", [callbackId, "a,b,c,d"]): the page's error callback
        JSUtil.callbacks.clear();
        // The refusal still arrives as exactly one callback, with ERROR status and the page's
        // callback id.
        host.exec(page, "UserIdPlugintest", "PluginTestFunctionArrayArgu", new JSONArray().put("cb2").put("a,b,c,d"));
        assertEquals(1, JSUtil.callbacks.size());
        assertEquals("cb2", JSUtil.callbacks.get(0).callbackId);
        assertEquals(JSUtil.ERROR, JSUtil.callbacks.get(0).status);
    }

    @Test
    public void listenerStartsTheWebApp() {
        // A bare Activity is enough because the listener only needs an activity and a container to
        // fill.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        WebappModeListener listener = new WebappModeListener(activity, container);

        Host host = new Host(activity);
        host.startCore(listener);
        // startCore's work runs on the main looper, so idling it is what lets the listener receive
        // the app.
        shadowOf(Looper.getMainLooper()).idle();

        View mainView = listener.app.obtainWebAppRootView().obtainMainView();
        // The web app's main view must be the container's first child and visible, and the
        // listener's pd is left null.
        assertSame(mainView, container.getChildAt(0));
        assertEquals(View.VISIBLE, mainView.getVisibility());
        assertNull(listener.pd);
        assertFalse(host.stopCore());
    }
}
