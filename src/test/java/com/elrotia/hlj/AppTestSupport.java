package com.elrotia.hlj;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.elrotia.hlj.activity.BaseActivity;
import com.elrotia.hlj.prefs.UrlPrefs;
import com.elrotia.hlj.prefs.UserPrefs;
import com.elrotia.hlj.util.IscpUtil;
import com.elrotia.hlj.util.SPUtil;
import com.garronia.pi6000.ua.UaApplication;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixtefen.api.http.HttpClient;
import com.sgcc.epri.iscp.ProxySocketImplFactory;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.apache.catalina.webresources.TomcatURLStreamHandlerFactory;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.springframework.boot.SpringApplication;

import standin.gateway.GatewayServer;
import standin.isc.IscServer;

/**
 * For the app's Robolectric tests: the gateway stand-in (once per JVM, on a free port, named by the
 * system property iscp.gateway.port that the tunnel stand-in reads), the state a staff login leaves
 * behind, and waiting on the main looper while RxJava/OkHttp work on other threads.
 * <pre>
 *   AppTestSupport.loginAs("zhangsan");
 *   HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
 *   AppTestSupport.idleUntil(() -> !home.svProgressHUD.isShowing());
 * </pre>
 */
public final class AppTestSupport {

    public static final String DATA = "stubs/data/backend.json";

    private AppTestSupport() {
    }

    /** Starts the gateway once per JVM; the UA address it forwards to is system property ua.url (a free port if unset). */
    public static synchronized int gatewayPort() {
        String port = System.getProperty("iscp.gateway.port");
        if (port == null) {
            try {
                if (System.getProperty("ua.url") == null) {
                    System.setProperty("ua.url", "http://127.0.0.1:" + freePort());
                }
                port = String.valueOf(GatewayServer.start(0, new File(DATA), uaUrl()).getAddress().getPort());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("iscp.gateway.port", port);
        }
        return Integer.parseInt(port);
    }

    /** Starts the ISC stand-in (at isc.url, where the backend hands password changes on) and the UA server once per JVM, the UA at ua.url (where the gateway forwards). */
    public static synchronized void startUa() throws Exception {
        gatewayPort();
        if (System.getProperty("ua.started") == null) {
            int isc = new IscServer(new File("stubs/data/isc.json"), "pi6000-isc").start(0);
            System.setProperty("isc.url", "http://127.0.0.1:" + isc);
            // this Tomcat lives in Robolectric's class loader: leave the JVM's URL handler factory to another one
            TomcatURLStreamHandlerFactory.disable();
            SpringApplication.run(UaApplication.class, "--server.port=" + new URL(uaUrl()).getPort(),
                    "--px.ua.iscAdapterUrl=http://127.0.0.1:" + isc);
            System.setProperty("ua.started", "true");
        }
    }

    public static String uaUrl() {
        return System.getProperty("ua.url");
    }

    public static String gatewayUrl() {
        return "http://127.0.0.1:" + gatewayPort();
    }

    public static int freePort() throws java.io.IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /**
     * Connects the tunnel as LoginActivity does (its addresses in UrlPrefs, IscpUtil.iscpConnect, then
     * IscpQueryPort sets HttpClient's base URL) and writes what LoginActivity.processData and
     * LoginPresenter.getRole store for the user of the stand-ins' data with this login name: the UA
     * user (same ids and names as the backend's "users") and the backend's getAppRole answer.
     */
    public static void loginAs(String name) throws Exception {
        gatewayPort();
        Context context = RuntimeEnvironment.getApplication();
        connectTunnel(context);
        JsonObject user = null;
        try (Reader reader = Files.newBufferedReader(new File(DATA).toPath(), StandardCharsets.UTF_8)) {
            for (JsonElement e : new JsonParser().parse(reader).getAsJsonObject()
                    .getAsJsonObject("collections").getAsJsonArray("users")) {
                if (name.equals(e.getAsJsonObject().get("name").getAsString())) {
                    user = e.getAsJsonObject();
                }
            }
        }
        if (user == null) {
            throw new IllegalArgumentException("no user " + name + " in " + DATA);
        }
        UserPrefs prefs = new UserPrefs(context);
        prefs.setName(name);
        prefs.setPwd(user.get("pwd").getAsString());
        prefs.setUserName(name);
        prefs.setUserId(user.get("id").getAsString());
        prefs.setDepId(user.get("unitId").getAsString());
        prefs.setFullName(user.get("fullName").getAsString());
        prefs.setPhone(user.get("phone").getAsString());
        prefs.setUserIdCard(user.get("card").getAsString());
        prefs.setEmail(user.get("email").getAsString());
        prefs.setSex(user.get("sex").getAsInt());

        JsonObject answer = post("/rmcp-service-app/api/appInterface/getAppRole", "userId=" + prefs.getUserId());
        JsonObject role = answer.getAsJsonObject("resultValue").getAsJsonArray("items").get(0).getAsJsonObject();
        prefs.setRoleType(role.get("role").getAsString());
        prefs.setUserRole(role.get("role").getAsString());
        prefs.setId(role.get("id").getAsString());
        prefs.setHumanType(role.get("type").getAsString());
        prefs.setUnit(role.get("unit").getAsString());
        SPUtils.getInstance().put("userLevel", role.get("level").getAsInt());
        SPUtil.put("PHONE_NUM", prefs.getPhone());
        SPUtil.put("USER_NAME", prefs.getFullName());
        SPUtil.put("externalUserName", prefs.getFullName());
        SPUtil.put("externalUserID", prefs.getUserId());
        SPUtil.put("id_card", prefs.getUserIdCard());
        SPUtils.getInstance().put("isInsideUser", true);
    }

    /** The tunnel as LoginActivity.onCreate and its login click leave it (HomeActivity.onDestroy takes it down again). */
    public static void connectTunnel(Context context) throws Exception {
        gatewayPort();
        reset();
        UrlPrefs urlPrefs = new UrlPrefs(context);
        urlPrefs.setIscpIp("203.0.113.164");
        urlPrefs.setIscpPort("20084");
        urlPrefs.setLocalIp("172.16.2.140");
        urlPrefs.setLocalPort("80");
        HttpClient.setContext(context);
        IscpUtil.iscpConnect();
        idleUntil(() -> ProxySocketImplFactory.getInstance().getStatus() == ProxySocketImplFactory.kConnected);
        IscpUtil.IscpQueryPort();
    }

    /**
     * Clears what an earlier test in this JVM leaves in static state (loginAs does it): ButterKnife's @OnClick
     * ignores clicks until a main-looper task re-enables them, and that task is dropped with the looper queue;
     * utilcodex keeps the first test's Application (its files, caches).
     */
    public static void reset() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /** A form POST to the gateway; the JSON answer. */
    public static JsonObject post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(gatewayUrl() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Runs the main looper's due tasks until the condition holds; fails after 10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        idleUntil(condition, 10000);
    }

    public static void idleUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached within " + timeoutMillis + " ms");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the screen with the intent it was given and lets its first requests finish. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idleUntil(() -> !((BaseActivity<?>) activity).svProgressHUD.isShowing());
        assertFalse(activity.isFinishing());
        return activity;
    }

    /** The row's view, the list laid out tall enough to hold every row. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the row and answers the intent it started. */
    public static Intent click(Activity activity, RecyclerView list, int position) {
        row(list, position).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
