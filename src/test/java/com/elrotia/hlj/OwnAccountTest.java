/*
 * Follows one user through the personal centre in a single scenario where each step depends on the
 * one before: profile fields and pictures are saved, the password is changed, the session timeout
 * closes every screen, and a fresh login accepts only the new password. startUa runs before login,
 * since the final login goes through it. Last, a Retrofit client built on the app's Api interface
 * changes the password back and records the request sent, to check where the passwords travel.
 * Progress is awaited with idleUntil on the HUD or on isFinishing, and started screens are taken
 * from the shadow activity's queue.
 */
package com.elrotia.hlj;

import static com.elrotia.hlj.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Process;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotia.hlj.activity.ChangePwdActivity;
import com.elrotia.hlj.activity.LoginActivity;
import com.elrotia.hlj.activity.ModifyUserInfoActivity;
import com.elrotia.hlj.activity.UserBasicInfoActivity;
import com.elrotia.hlj.activity.home.HomeActivity;
import com.elrotia.hlj.service.TimeoutService;
import com.ixtefen.api.api.Api;
import com.luck.picture.lib.PictureSelectorActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The personal centre, basic info, password change and the session timeout. */
@RunWith(RobolectricTestRunner.class)
public class OwnAccountTest {

    @Test
    public void personalCentreBasicInfoPasswordAndTimeout() throws Exception {
        AppTestSupport.startUa();
        AppTestSupport.loginAs("zhangsan");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home loads its data asynchronously after setup, so the HUD must be gone before the name
        // view is used.
        AppTestSupport.idleUntil(() -> !home.svProgressHUD.isShowing());
        home.findViewById(R.id.tv_user_name).performClick();
        // The controller is kept because pausing and stopping this screen later is what sends the
        // app to the background.
        ActivityController<ModifyUserInfoActivity> centreController =
                Robolectric.buildActivity(ModifyUserInfoActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        ModifyUserInfoActivity centre = centreController.get();
        assertEquals("张三", text(centre, R.id.tv_user_name));
        assertEquals("13900000002", text(centre, R.id.tv_user_phone));
        assertEquals("城东供电公司", text(centre, R.id.tv_user_unit));

        // 信息修改: the form filled from mainUserManage/getUserInfo, three new pictures, saved
        RecyclerView menu = centre.findViewById(R.id.rv_modify_info);
        // Menu position 0 opens 信息修改; position 1 below opens 密码修改.
        menu.findViewHolderForAdapterPosition(0).itemView.performClick();
        UserBasicInfoActivity basic = Robolectric.buildActivity(UserBasicInfoActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        AppTestSupport.idleUntil(() -> !basic.svProgressHUD.isShowing());
        // The form fields are filled from the backend, so these values show the getUserInfo answer
        // reached the screen.
        assertEquals("张三", ((EditText) basic.findViewById(R.id.et_user_info_name)).getText().toString());
        assertEquals("110101198502020022", ((EditText) basic.findViewById(R.id.et_user_info_id)).getText().toString());
        // The picker lists images from storage, so one test image is copied into the app's
        // external pictures directory; REPLACE_EXISTING lets a rerun overwrite it.
        File picture = new File(basic.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "card.png");
        Files.copy(new File("stubs/data/files/site-survey.png").toPath(), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Each of the three slots starts the picker for a result; the loop builds that picker,
        // selects the first grid item, confirms, and hands the result back with receiveResult,
        // because Robolectric does not route results between activities by itself.
        for (int slot : new int[]{R.id.tv_exam_register_id_front, R.id.tv_exam_register_id_back, R.id.tv_exam_register_user_img}) {
            basic.findViewById(slot).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(basic).getNextStartedActivityForResult();
            PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick.intent).setup().get();
            ViewGroup root = (ViewGroup) picker.findViewById(android.R.id.content);
            // The picker is reached by child index: the content root's first child holds the grid
            // at index 1 and, in its child at index 0, the confirm control at index 2; these
            // indexes follow the library's layout.
            ViewGroup pickerRoot = (ViewGroup) root.getChildAt(0);
            GridView grid = (GridView) pickerRoot.getChildAt(1);
            grid.performItemClick(null, 0, 0);
            ((ViewGroup) pickerRoot.getChildAt(0)).getChildAt(2).performClick();
            shadowOf(basic).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        }
        basic.findViewById(R.id.btn_register).performClick();
        AppTestSupport.idleUntil(basic::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // After saving, the backend's fileUrls for user id 2 is a comma-separated list, so three
        // parts means all three pictures were stored.
        String fileUrls = AppTestSupport.post("/rmcp-service-app/api/mainUserManage/getUserInfo", "userId=2")
                .getAsJsonObject("resultValue").getAsJsonArray("items").get(0).getAsJsonObject().get("fileUrls").getAsString();
        assertEquals(3, fileUrls.split(",").length);

        // 密码修改: appInterface/modifyPwd changes the password of the backend and of the ISC the UA checks
        menu.findViewHolderForAdapterPosition(1).itemView.performClick();
        ChangePwdActivity change = Robolectric.buildActivity(ChangePwdActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        ((EditText) change.findViewById(R.id.et_change_pwd_old)).setText("123456");
        ((EditText) change.findViewById(R.id.et_change_pwd_new)).setText("Abc@2024");
        ((EditText) change.findViewById(R.id.et_change_pwd_new2)).setText("Abc@2024");
        change.findViewById(R.id.tv_change_pwd_commit).performClick();
        AppTestSupport.idleUntil(change::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        // session timeout: armed when the screen goes off (the app in front), disarmed when it comes on
        ShadowAlarmManager alarms = shadowOf((AlarmManager) centre.getSystemService(Context.ALARM_SERVICE));
        // The alarm is armed on screen off and removed on screen on; each step waits until the
        // shadow alarm queue reflects it.
        centre.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        AppTestSupport.idleUntil(() -> alarms.peekNextScheduledAlarm() != null);
        centre.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        AppTestSupport.idleUntil(() -> alarms.peekNextScheduledAlarm() == null);
        // and when the app goes to the background: five minutes later TimeoutService closes every screen
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                centre.getPackageName(), Process.myPid(), null);
        // Marks the app's own process as cached, so when the centre stops the app finds itself in
        // the background and arms the timeout.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) centre.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        // Taken just before stopping, so the alarm should fire 5 * 60 * 1000 = 300000 ms later,
        // allowed 2000 ms either way.
        long now = System.currentTimeMillis();
        centreController.pause().stop();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(5 * 60 * 1000, alarm.triggerAtTime - now, 2000);
        // The alarm's pending intent holds the service intent; the service is then run directly
        // with it instead of advancing the clock.
        Intent timeout = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(TimeoutService.class.getName(), timeout.getComponent().getClassName());
        // Home is still open before the service runs and finishing after it, with the centre too,
        // which shows the service closes screens beyond the current one.
        assertFalse(home.isFinishing());
        Robolectric.buildService(TimeoutService.class, timeout).create().startCommand(0, 1);
        assertTrue(home.isFinishing());
        assertTrue(centre.isFinishing());

        // logged out, the user logs in again: the old password is refused, the new one taken
        LoginActivity login = LoginTest.start();
        ((EditText) login.findViewById(R.id.user_edit)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.pwd_edit)).setText("123456");
        login.findViewById(R.id.appCompatButton).performClick();
        // Login is given 30 seconds rather than the default wait.
        AppTestSupport.idleUntil(() -> !login.svProgressHUD.isShowing(), 30000);
        assertEquals("用户名或密码不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.pwd_edit)).setText("Abc@2024");
        login.findViewById(R.id.appCompatButton).performClick();
        AppTestSupport.idleUntil(login::isFinishing, 30000);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // (and back to the data's password, through the app's call: the passwords go in the body, not the address)
        Request[] sent = new Request[1];
        Api api = new Retrofit.Builder().baseUrl(AppTestSupport.gatewayUrl())
                .client(new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(sent[0] = chain.request())).build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create())
                .build().create(Api.class);
        // Arguments are user id "2", then the current password, then the data's original one, so
        // the account ends as it started.
        assertTrue(api.changePwd("2", "Abc@2024", "123456").blockingFirst().successful);
        // No query string on the URL means neither password was sent in the address.
        assertNull(sent[0].url().query());
    }
}
