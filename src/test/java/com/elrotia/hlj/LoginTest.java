/*
 * Covers the login screen from the point where a launcher starts it. start() reproduces the
 * launch: LoginActivity asks PermissionsActivity for a result, the permissions are granted, and
 * the result is handed back. Intents the login started are drained, the screen is paused and
 * resumed, and the tunnel must report connected. Tests that really log in first call startUa so
 * that user validation reaches a running UA behind the gateway. The servers and the gateway port
 * live in system properties, so they are started once per JVM and shared by every test.
 */
package com.elrotia.hlj;

import static com.elrotia.hlj.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.elrotia.hlj.activity.ExamLoginActivity;
import com.elrotia.hlj.activity.LoginActivity;
import com.elrotia.hlj.activity.home.HomeActivity;
import com.elrotia.hlj.prefs.UrlPrefs;
import com.elrotia.hlj.prefs.UserPrefs;
import com.elrotia.hlj.util.IscpUtil;
import com.ixtefen.api.http.HttpClient;
import com.ixtefen.permission.activity.PermissionsActivity;
import com.sgcc.epri.iscp.ProxySocketImplFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The launcher, its permissions, the tunnel, the two login tabs, their messages and the staff login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void permissionsTabsMessagesAndStaffLogin() throws Exception {
        // startUa also starts the gateway, so one call readies every server the login reaches.
        AppTestSupport.startUa();
        LoginActivity login = start();

        // the outside-personnel tab: company type, then the units of that type from exam/getOrgCode
        ViewGroup tabs = login.findViewById(R.id.tb_layout);
        // Tab children are taken by index: 1 is the outside-personnel tab, 0 the staff tab.
        tabs.getChildAt(1).performClick();
        login.findViewById(R.id.tv_user_location).performClick();
        // Picking the first company type is what lets the unit dialog load units of that type.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        assertEquals("产业企业", text(login, R.id.tv_user_location));
        login.findViewById(R.id.tv_user_type).performClick();
        // The unit list arrives by request, so the wait needs both a showing dialog and a finished
        // request, not merely any latest dialog.
        AppTestSupport.idleUntil(() -> ShadowAlertDialog.getLatestDialog() != null && ShadowAlertDialog.getLatestDialog().isShowing()
                && !login.svProgressHUD.isShowing());
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        assertEquals("样例综合能源服务公司", text(login, R.id.tv_user_type));
        // The staff tab is restored before the staff-login checks below.
        tabs.getChildAt(0).performClick();

        // empty fields, then no network
        login.findViewById(R.id.appCompatButton).performClick();
        assertEquals("请先输入账号或密码", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.user_edit)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.pwd_edit)).setText("123456");
        ConnectivityManager connectivity = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The original network info is kept so it can be restored after the no-network check.
        // Without restoring it, every later request would fail the same way.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        login.findViewById(R.id.appCompatButton).performClick();
        assertEquals("无网络", ShadowToast.getTextOfLatestToast());
        shadowOf(connectivity).setActiveNetworkInfo(network);

        // the exam login entry
        login.findViewById(R.id.tv_exam).performClick();
        // Consuming this intent here keeps it from being mistaken for the home intent read later.
        assertEquals(ExamLoginActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // a wrong password: the UA's refusal
        ((EditText) login.findViewById(R.id.pwd_edit)).setText("654321");
        login.findViewById(R.id.appCompatButton).performClick();
        // 30 s instead of the default 10 s, because validation passes the tunnel, the gateway and
        // the UA.
        AppTestSupport.idleUntil(() -> !login.svProgressHUD.isShowing(), 30000);
        assertEquals("用户名或密码不正确", ShadowToast.getTextOfLatestToast());

        // staff login: UA validateUser, appInterface/getAppRole, the prefs, the home screen
        ((EditText) login.findViewById(R.id.pwd_edit)).setText("123456");
        login.findViewById(R.id.appCompatButton).performClick();
        // A successful login finishes the screen, so the wait is on isFinishing rather than on the
        // HUD.
        AppTestSupport.idleUntil(login::isFinishing, 30000);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        UserPrefs prefs = new UserPrefs(login);
        // These values come from the UA user and the getAppRole answer in the servers' data.
        assertEquals("2", prefs.getUserId());
        assertEquals("张三", prefs.getFullName());
        assertEquals("1", prefs.getRoleType());
        assertEquals("C01", prefs.getID());
        assertEquals("城东供电公司", prefs.getUnit());
        assertEquals(2, SPUtils.getInstance().getInt("userLevel"));
        // The base URL is the gateway address plus the UA path, set by IscpQueryPort once the
        // tunnel is up.
        assertEquals("http://127.0.0.1:" + AppTestSupport.gatewayPort() + "/pi6000-ua-web", HttpClient.getBaseUrl());
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Building home from the recorded intent checks that it starts with the stored
        // preferences.
        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        assertEquals("欢迎您：张三", ((TextView) homeActivity.findViewById(R.id.tv_user_name)).getText().toString());
    }

    @Test
    public void outsidePersonnelLogin() throws Exception {
        AppTestSupport.startUa();
        LoginActivity login = start();
        ((ViewGroup) login.findViewById(R.id.tb_layout)).getChildAt(1).performClick();
        login.findViewById(R.id.tv_user_location).performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        login.findViewById(R.id.tv_user_type).performClick();
        AppTestSupport.idleUntil(() -> ShadowAlertDialog.getLatestDialog() != null && ShadowAlertDialog.getLatestDialog().isShowing()
                && !login.svProgressHUD.isShowing());
        // The first unit picked here is the unit that ends up in the user's preferences.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        // the UA knows an outside person as <name>_<unit code>
        ((EditText) login.findViewById(R.id.user_edit)).setText("zhouwu");
        ((EditText) login.findViewById(R.id.pwd_edit)).setText("123456");
        login.findViewById(R.id.appCompatButton).performClick();
        AppTestSupport.idleUntil(login::isFinishing, 30000);
        UserPrefs prefs = new UserPrefs(login);
        // The outside user gets its own id and the chosen unit as its unit.
        assertEquals("6", prefs.getUserId());
        assertEquals("周武", prefs.getFullName());
        assertEquals("样例综合能源服务公司", prefs.getUnit());
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void permissionScreenLeftWithBackClosesTheLogin() throws Exception {
        // This test does not use start(), so it calls reset itself.
        AppTestSupport.reset();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // The login's permission request is the activity started for a result.
        ShadowActivity.IntentForResult ask = shadowOf(login).getNextStartedActivityForResult();
        PermissionsActivity permissions = Robolectric.buildActivity(PermissionsActivity.class, ask.intent).setup().get();
        permissions.onBackPressed();
        // Backing out of the permission screen yields PERMISSIONS_DENIED. Handing that back must
        // finish the login.
        assertEquals(PermissionsActivity.PERMISSIONS_DENIED, shadowOf(permissions).getResultCode());
        shadowOf(login).receiveResult(ask.intent, shadowOf(permissions).getResultCode(), shadowOf(permissions).getResultIntent());
        assertTrue(login.isFinishing());
    }

    /** An empty local port is the default one in every tunnel lookup, as for the base address. */
    @Test
    public void emptyLocalPortTakesTheDefault() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Only the tunnel is needed here; no login and no UA.
        AppTestSupport.connectTunnel(context);
        // The port is emptied after connecting; the lookups below still give the gateway's port
        // and address.
        new UrlPrefs(context).setLocalPort("");
        assertEquals(AppTestSupport.gatewayPort(), IscpUtil.IscpQueryLocalPort());
        assertEquals(AppTestSupport.gatewayUrl() + "/rmcp-service-app/x", IscpUtil.IscpQueryURL("http://service.example:80/rmcp-service-app/x"));
        assertEquals(AppTestSupport.gatewayUrl(), IscpUtil.getH5ip());
    }

    /** Launches the login screen as the launcher does, grants the permissions it asks for and waits for the tunnel. */
    static LoginActivity start() throws Exception {
        // reset re-enables ButterKnife clicks and rebinds utilcodex to this test's Application
        // before the screen is built.
        AppTestSupport.reset();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        LoginActivity login = controller.get();
        ShadowActivity.IntentForResult ask = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(PermissionsActivity.class.getName(), ask.intent.getComponent().getClassName());
        PermissionsActivity permissions = Robolectric.buildActivity(PermissionsActivity.class, ask.intent).setup().get();
        // Granting in the shadow makes permission checks agree with the result below.
        String[] asked = shadowOf(permissions).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // A new int array holds only zeros, which is PERMISSION_GRANTED, so every permission
        // counts as granted.
        int[] granted = new int[asked.length];
        permissions.onRequestPermissionsResult(shadowOf(permissions).getLastRequestedPermission().requestCode, asked, granted);
        assertTrue(permissions.isFinishing());
        // receiveResult delivers the permission screen's result to the login as onActivityResult.
        shadowOf(login).receiveResult(ask.intent, shadowOf(permissions).getResultCode(), shadowOf(permissions).getResultIntent());
        // Each call removes one recorded intent; the loop ends when none is left.
        while (shadowOf(login).getNextStartedActivity() != null) {
            // the system's permission dialog
        }
        // Pause and resume mimic returning from the permission screen. After that the login must
        // neither finish nor start another screen.
        controller.pause().resume();
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        // start returns only once the tunnel the login opened reports kConnected.
        AppTestSupport.idleUntil(() -> ProxySocketImplFactory.getInstance().getStatus() == ProxySocketImplFactory.kConnected);
        return login;
    }
}
