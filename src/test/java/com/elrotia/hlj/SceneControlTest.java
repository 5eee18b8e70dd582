/*
 * Covers on-site control under Robolectric: the plan lists each role sees, the detail screen each
 * role opens, the steps of a plan's execution, a plan the server does not know, the detail rows'
 * navigation and dialling, sign-in by key, and cancelling. Screens are reached either by the
 * intents earlier taps start or by intents built with the plan ids the screens read. State changes
 * are checked against the server through plan, which posts the information request and returns the
 * plan object, so assertions see what was saved rather than what a screen shows. pick and
 * pickAndSend write a file into the pictures folder and drive the gallery picker. change answers
 * the person search by delivering a result directly.
 */
package com.elrotia.hlj;

import static com.elrotia.hlj.AppTestSupport.click;
import static com.elrotia.hlj.AppTestSupport.open;
import static com.elrotia.hlj.AppTestSupport.row;
import static com.elrotia.hlj.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrotia.hlj.activity.BaseActivity;
import com.elrotia.hlj.activity.ChangePersonInPlaceActivity;
import com.elrotia.hlj.activity.ChangeWorkManagerActivity;
import com.elrotia.hlj.activity.ChooseRoleActivity;
import com.elrotia.hlj.activity.CreateAntiViolationActivity;
import com.elrotia.hlj.activity.DisplayImageActivity;
import com.elrotia.hlj.activity.PictureEchoActivity;
import com.elrotia.hlj.activity.PreviewActivity;
import com.elrotia.hlj.activity.SceneControlActivity;
import com.elrotia.hlj.activity.SimplePlayer;
import com.elrotia.hlj.activity.WorkManageSignInActivity;
import com.elrotia.hlj.activity.WorkManageUploadPicActivity;
import com.elrotia.hlj.activity.WorkPlanActivity;
import com.elrotia.hlj.activity.WorkPlanDetailForCheckActivity;
import com.elrotia.hlj.activity.WorkPlanDetailOtherActivity;
import com.elrotia.hlj.activity.WorkStatusActivity;
import com.elrotia.hlj.activity.anjianworkdetail.AnJianWorkDetailActivity;
import com.elrotia.hlj.activity.home.HomeActivity;
import com.elrotia.hlj.activity.locationselection.LocationSelectionActivity;
import com.elrotia.hlj.activity.provinceworkdetail.ProvinceWorkDetailActivity;
import com.elrotia.hlj.activity.signin.SignInActivity;
import com.elrotia.hlj.activity.supervisorworkdetail.SupervisorWorkDetailActivity;
import com.elrotia.hlj.activity.workdetails.WorkDetailActivity1;
import com.elrotia.hlj.view.ItemView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixtefen.api.entity.SearchUserBean;
import com.king.zxing.CaptureActivity;
import com.luck.picture.lib.PictureSelectorActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** On-site control (现场管控) from its entry screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SceneControlTest {

    @Before
    public void gpsOn() {
        // Runs before each test so that any screen reading the GPS provider's state finds it
        // enabled.
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Task lists by role, the plan details each role opens, and the screens started by intent. */
    @Test
    public void plansAndDetails() throws Exception {
        // Home tile 1 leads to on-site control, its tile 0 to the plan list, and row 0 to that
        // plan's detail.
        AppTestSupport.loginAs("zhangsan");
        HomeActivity home = open(HomeActivity.class, null);
        SceneControlActivity scene = open(SceneControlActivity.class, click(home, list(home, R.id.rv_home_function), 1));
        WorkPlanActivity plans = open(WorkPlanActivity.class, click(scene, list(scene, R.id.rv_scene_control), 0));
        WorkDetailActivity1 detail = open(WorkDetailActivity1.class, click(plans, list(plans, R.id.rv_plan_list), 0));
        // 签到开工 is the layout's own text; 作业延期 shows once details() holds the plan the 反违章 click passes on
        AppTestSupport.idleUntil(() -> detail.findViewById(R.id.work_delay).getVisibility() == View.VISIBLE);
        RecyclerView rows = detailRows(detail);
        assertEquals("城东110kV变电站，2号主变间隔", value(rows, 3));
        // The camera row's value ends with a newline after each camera name.
        assertEquals("布控球01\n", value(rows, 18));
        // The second page of the detail pager holds the eight preparation tiles.
        RecyclerView tiles = detail.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv_prepare_function);
        assertEquals(8, tiles.getAdapter().getItemCount());
        // The violation form receives the plan and shows its number, ZY-2024-0001.
        detail.findViewById(R.id.tv_create_violation).performClick();
        CreateAntiViolationActivity violation = open(CreateAntiViolationActivity.class, shadowOf(detail).getNextStartedActivity());
        assertEquals("ZY-2024-0001", ((ItemView) violation.findViewById(R.id.item_work_plan_num)).getTvRight());

        // the 到位 person's tasks open the other roles' details; 选择角色 opens the role's tasks
        AppTestSupport.loginAs("lisi");
        // The second login reaches on-site control by a bare intent. Its tile 1 lists three tasks,
        // and row 0 opens the other-role detail.
        scene = open(SceneControlActivity.class, null);
        plans = open(WorkPlanActivity.class, click(scene, list(scene, R.id.rv_scene_control), 1));
        assertEquals("共 3 条任务", text(plans, R.id.tv_total_count));
        WorkPlanDetailOtherActivity other = open(WorkPlanDetailOtherActivity.class, click(plans, list(plans, R.id.rv_plan_list), 0));
        assertEquals("签到入场", text(other, R.id.tv_work_left));
        assertEquals("城东35kV开发区变电站，10kV开关室", value(list(other, R.id.rv_work_plan_detail), 2));
        // The role screen is built without an intent, and its second role entry starts a plan list
        // that holds no tasks for this login.
        ChooseRoleActivity choose = Robolectric.buildActivity(ChooseRoleActivity.class).setup().get();
        choose.findViewById(R.id.li_choose_role_2).performClick();
        plans = open(WorkPlanActivity.class, shadowOf(choose).getNextStartedActivity());
        assertEquals("共 0 条任务", text(plans, R.id.tv_total_count));

        // Each screen gets a copy made with new Intent(byId), so the extras added for one screen
        // never reach the next.
        Intent byId = new Intent().putExtra("workPlanId", "WP003");
        ProvinceWorkDetailActivity province = open(ProvinceWorkDetailActivity.class, new Intent(byId).putExtra("userType", "5"));
        assertEquals("王五", value(list(province, R.id.rv_work_plan_detail), 13));
        WorkPlanDetailForCheckActivity check = open(WorkPlanDetailForCheckActivity.class, new Intent(byId).putExtra("weekType", "day"));
        assertEquals("开关柜突发缺陷", value(list(check, R.id.rv_work_plan_detail_for_check), 19));
        // The supervisor and AnJian screens read the plan id under the key workPlanID, so they get
        // intents of their own.
        SupervisorWorkDetailActivity supervisor = open(SupervisorWorkDetailActivity.class, new Intent().putExtra("workPlanID", "WP003"));
        assertEquals("13900000004", text(supervisor, R.id.itemview_work_detail_13));
        AnJianWorkDetailActivity anjian = open(AnJianWorkDetailActivity.class, new Intent().putExtra("workPlanID", "WP003"));
        anjian.findViewById(R.id.signBegin).performClick();
        SignInActivity signIn = open(SignInActivity.class, shadowOf(anjian).getNextStartedActivity());
        // Started from this screen, sign-in shows its photo list, unlike the key used in
        // signInByKey.
        assertEquals(View.VISIBLE, signIn.findViewById(R.id.recycler).getVisibility());
        LocationSelectionActivity location = Robolectric.buildActivity(LocationSelectionActivity.class).setup().get();
        // Tapping this row of the location screen shows a dialog.
        location.findViewById(R.id.ll_marriage).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /** Sign-in, start, step photos shown back, camera by QR, navigation, dialling, the two changes, end and sign-out. */
    @Test
    public void execution() throws Exception {
        AppTestSupport.loginAs("zhangsan");
        // A controller is kept so the detail can be paused and resumed later.
        ActivityController<WorkDetailActivity1> controller = Robolectric.buildActivity(WorkDetailActivity1.class,
                new Intent().putExtra("workPlanId", "WP005").putExtra("userType", "1")).setup();
        WorkDetailActivity1 detail = controller.get();
        RecyclerView rows = detailRows(detail);
        // Fragment 0 of the detail holds the action buttons used below.
        View tab = detail.getSupportFragmentManager().getFragments().get(0).getView();

        tab.findViewById(R.id.tv_sign_in).performClick();
        WorkManageSignInActivity signIn = open(WorkManageSignInActivity.class, shadowOf(detail).getNextStartedActivity());
        ((EditText) signIn.findViewById(R.id.et_today_work)).setText("更换2号柜开关");
        signIn.findViewById(R.id.btn_send).performClick();
        AppTestSupport.idleUntil(signIn::isFinishing);
        // The day's work text reached the server, as read back through plan.
        assertEquals("更换2号柜开关", plan("WP005").get("todayWorkContent").getAsString());
        // The detail is paused and resumed as it would be on returning from sign-in, and the start
        // button is then waited on until it is enabled.
        controller.pause().resume();
        AppTestSupport.idleUntil(() -> tab.findViewById(R.id.tv_work_start).isEnabled());
        tab.findViewById(R.id.tv_work_start).performClick();
        // Starting asks for confirmation, and after the positive button the server records the
        // plan as 正在执行.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil(() -> "正在执行".equals(plan("WP005").get("workExecution").getAsString()));

        // 现场勘查 photo, shown back under 管控详情 and opened full size
        RecyclerView tiles = detail.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv_prepare_function);
        // Tile 0 uploads the site photo, and tile 7 opens the photo echo screen.
        WorkManageUploadPicActivity upload = open(WorkManageUploadPicActivity.class, click(detail, tiles, 0));
        pickAndSend(upload, "site.png");
        PictureEchoActivity echo = open(PictureEchoActivity.class, click(detail, tiles, 7));
        RecyclerView pics = row(list(echo, R.id.rv_picture_echo), 1).findViewById(R.id.rv_pic_body);
        // Row 1's inner list shows the photo count, （1） for the single upload.
        assertEquals("（1）", ((TextView) row(pics, 0).findViewById(R.id.tv_pic_size)).getText().toString());
        PreviewActivity preview = open(PreviewActivity.class, click(echo, pics, 0));
        Intent full = click(preview, list(preview, R.id.recycler), 0);
        // The full-size intent points at the common attachment file path, and its viewer shows one
        // page.
        assertTrue(full.getStringArrayListExtra("url").get(0).contains("/rmcp-service-common/api/attachment/file/"));
        DisplayImageActivity image = open(DisplayImageActivity.class, full);
        assertEquals(1, ((ViewPager) image.findViewById(R.id.viewPager)).getAdapter().getCount());

        // camera by QR (the scanner's answer), navigation to where the manager signed in, dialling
        Intent scan = click(detail, rows, 18);
        // The scanner is built from the scan request with SCAN_RESULT added as its answer, and
        // delivering its result updates the camera row. Traced: 151234567899 becomes
        // 布控球151234567899 followed by a newline.
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, new Intent(scan).putExtra("SCAN_RESULT", "151234567899")).setup().get();
        shadowOf(detail).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        AppTestSupport.idleUntil(() -> value(rows, 18).equals("布控球151234567899\n"));
        // Installing a package under this map app's name makes row 3 start a route to latitude
        // 45.7568 and longitude 126.6425.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        assertTrue(click(detail, rows, 3).getData().toString().startsWith("amapuri://route/plan/?dlat=45.7568&dlon=126.6425"));
        // Row 15 dials the manager's number.
        assertEquals("tel:13900000002", click(detail, rows, 15).getDataString());

        // 变更工作负责人 / 变更到位人员 with the person the search screen answers
        tab.findViewById(R.id.tv_work_change_manager).performClick();
        ChangeWorkManagerActivity manager = open(ChangeWorkManagerActivity.class, shadowOf(detail).getNextStartedActivity());
        ((EditText) manager.findViewById(R.id.et_change_reason)).setText("人员调整");
        manager.findViewById(R.id.tv_work_create_anti).performClick();
        // Submitting without a new manager is refused, and the looper is run so the next click
        // counts.
        assertEquals("请选择新工作负责人", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // The new manager has id 4, and the server then names that person in workManageName.
        change(manager, "4", "王五");
        assertEquals("王五", plan("WP005").get("workManageName").getAsString());
        // The on-site person's detail (userType 3) enters through a photo upload, which sets
        // isEnter.
        WorkPlanDetailOtherActivity other = open(WorkPlanDetailOtherActivity.class, new Intent().putExtra("workPlanId", "WP005").putExtra("userType", "3"));
        other.findViewById(R.id.tv_work_left).performClick();
        pickAndSend(open(WorkManageUploadPicActivity.class, shadowOf(other).getNextStartedActivity()), "enter.png");
        assertTrue(plan("WP005").get("isEnter").getAsBoolean());
        other.findViewById(R.id.tv_change_people).performClick();
        ChangePersonInPlaceActivity person = open(ChangePersonInPlaceActivity.class, shadowOf(other).getNextStartedActivity());
        // The on-site person is changed to id 5 in the same way.
        change(person, "5", "赵六");
        assertEquals("赵六", plan("WP005").get("enterPeopleName").getAsString());

        // 工作终结 with a video through the orphan step screen; the video plays from 管控详情
        WorkStatusActivity status = open(WorkStatusActivity.class, new Intent().putExtra("titleName", "工作终结")
                .putExtra("workPlanId", "WP005").putExtra("weekWorkPlanId", "WWP005").putExtra("workStep", "4").putExtra("type", "21"));
        // The end step is opened directly with the step 4 and type 21 extras, and sending its
        // video marks the plan 已执行.
        pickAndSend(status, "end.mp4");
        assertEquals("已执行", plan("WP005").get("workExecution").getAsString());
        echo = open(PictureEchoActivity.class, click(detail, tiles, 7));
        pics = row(list(echo, R.id.rv_picture_echo), 1).findViewById(R.id.rv_pic_body);
        // Position 6 of the echo's inner list is the video entry, and its preview row starts the
        // player.
        PreviewActivity videos = open(PreviewActivity.class, click(echo, pics, 6));
        row(list(videos, R.id.recycler), 0).performClick();
        // The player starts after the click returns, so the test waits for it.
        AppTestSupport.idleUntil(() -> shadowOf(videos).peekNextStartedActivity() != null);
        open(SimplePlayer.class, shadowOf(videos).getNextStartedActivity());
        // 签到离场 from the prepare tab
        View prepare = detail.getSupportFragmentManager().getFragments().get(1).getView();
        prepare.findViewById(R.id.tv_work_sign_out).performClick();
        // Sign-out is checked twice: the server's step becomes 5, and the button turns disabled.
        AppTestSupport.idleUntil(() -> "5".equals(plan("WP005").get("step").getAsString()));
        AppTestSupport.idleUntil(() -> !prepare.findViewById(R.id.tv_work_sign_out).isEnabled());
    }

    /** A plan the backend does not know: the detail and step screens stay open, and 导航 without a plan does nothing. */
    @Test
    public void unknownPlanDetailsStayOpen() throws Exception {
        AppTestSupport.loginAs("zhangsan");
        // WP999 is not known to the server, and both detail screens read it under workPlanID.
        Intent unknown = new Intent().putExtra("workPlanID", "WP999");
        AnJianWorkDetailActivity anjian = open(AnJianWorkDetailActivity.class, unknown);
        // Navigation with no plan loaded starts nothing, and neither detail screen closes.
        anjian.findViewById(R.id.tv_work_daohang).performClick();
        SupervisorWorkDetailActivity supervisor = open(SupervisorWorkDetailActivity.class, unknown);
        supervisor.findViewById(R.id.itemview_work_detail_3).performClick();
        assertTrue(!anjian.isFinishing() && !supervisor.isFinishing());
        WorkStatusActivity status = open(WorkStatusActivity.class, new Intent().putExtra("titleName", "工作终结")
                .putExtra("workPlanId", "WP999").putExtra("weekWorkPlanId", "WWP999").putExtra("workStep", "4").putExtra("type", "21"));
        // Only the pick is done here, so the send can be clicked next and its failure observed.
        pick(status, "end.png");
        status.findViewById(R.id.btn_send).performClick();
        // The server's answer comes after the click, so the wait is on the toast text itself, and
        // the screen stays open afterwards.
        AppTestSupport.idleUntil(() -> "未找到该作业计划".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(status.isFinishing());
    }

    /** The detail rows act on the rows they name: 作业地点 navigates (or asks for a map app), 负责人联系方式 dials. */
    @Test
    public void detailRowsNavigateAndDial() throws Exception {
        AppTestSupport.loginAs("zhangsan");
        // Robolectric resets the package manager between tests, so no map app is installed here;
        // row 4 starts nothing and shows a toast.
        WorkPlanDetailForCheckActivity check = open(WorkPlanDetailForCheckActivity.class, new Intent().putExtra("workPlanId", "WP003").putExtra("weekType", "week"));
        RecyclerView rows = list(check, R.id.rv_work_plan_detail_for_check);
        assertEquals(null, click(check, rows, 4));
        assertEquals("请安装百度地图或者高德地图！！", ShadowToast.getTextOfLatestToast());
        // Row 16 dials the manager's number.
        assertEquals("tel:13900000004", click(check, rows, 16).getDataString());
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        // With the other map package installed, row 4 starts a route whose destination begins at
        // latitude 32.06.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baidu);
        assertTrue(click(check, rows, 4).getDataString().startsWith("baidumap://map/direction?destination=latlng:32.06"));
    }

    /** SignInActivity works from the caller's key: the day's work before a sign-in, photos for a step upload. */
    @Test
    public void signInByKey() throws Exception {
        AppTestSupport.loginAs("zhangsan");
        // The detail of plan WP002 shows 签到开工 once it has loaded.
        WorkDetailActivity1 detail = open(WorkDetailActivity1.class, new Intent().putExtra("workPlanId", "WP002").putExtra("userType", "1"));
        AppTestSupport.idleUntil(() -> text(detail, R.id.signBegin).equals("签到开工"));
        detail.findViewById(R.id.signBegin).performClick();
        SignInActivity signIn = open(SignInActivity.class, shadowOf(detail).getNextStartedActivity());
        // Opened by this key, sign-in hides the photo list and asks for the day's work instead.
        assertEquals(View.GONE, signIn.findViewById(R.id.recycler).getVisibility());
        signIn.findViewById(R.id.btn_send).performClick();
        // Sending with no text is refused before any request.
        assertEquals("请先填写本日作业内容", ShadowToast.getTextOfLatestToast());
        ((EditText) signIn.findViewById(R.id.et_exam_register_name)).setText("东风线巡视");
        signIn.findViewById(R.id.btn_send).performClick();
        AppTestSupport.idleUntil(signIn::isFinishing);
        // The server records both the sign-in and the day's work text.
        assertEquals("已签到", plan("WP002").get("signStatus").getAsString());
        assertEquals("东风线巡视", plan("WP002").get("todayWorkContent").getAsString());

        // The after-upload button opens the same screen in its photo mode.
        detail.findViewById(R.id.tv_after_upload).performClick();
        SignInActivity photos = open(SignInActivity.class, shadowOf(detail).getNextStartedActivity());
        photos.findViewById(R.id.btn_send).performClick();
        // The missing-photo toast is waited on rather than read at once.
        AppTestSupport.idleUntil(() -> "请选择图片".equals(ShadowToast.getTextOfLatestToast()));
        pickAndSend(photos, "after.png");
        // After the upload, the plan's picUploadFlg is 22.
        assertEquals("22", plan("WP002").get("picUploadFlg").getAsString());
    }

    /** 作业取消 from the prepare tab: a reason and a note are required, then the plan is cancelled. */
    @Test
    public void cancelFromPrepareTab() throws Exception {
        AppTestSupport.loginAs("zhangsan");
        // Plan WP001 is opened, and the pager is moved to the preparation tab.
        WorkDetailActivity1 detail = open(WorkDetailActivity1.class, new Intent().putExtra("workPlanId", "WP001").putExtra("userType", "1"));
        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(1);
        View tab = detail.getSupportFragmentManager().getFragments().get(1).getView();
        // The end button is disabled for this plan, and waiting for that state shows the tab has
        // loaded.
        AppTestSupport.idleUntil(() -> !tab.findViewById(R.id.tv_work_end).isEnabled());
        tab.findViewById(R.id.tv_work_cancel).performClick();
        Intent cancel = shadowOf(detail).getNextStartedActivity();
        // The cancel intent carries the week plan id WWP001.
        assertEquals("WWP001", cancel.getStringExtra("weekWorkPlanId"));
        WorkManageSignInActivity screen = open(WorkManageSignInActivity.class, cancel);
        screen.findViewById(R.id.btn_send).performClick();
        // The first missing entry is the reason, and the looper is run between clicks so each next
        // click counts.
        assertEquals("请先选择取消原因", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.item_cancel_reason).performClick();
        // Item index 2 of the reason dialog is stored as cancelReson 2.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.btn_send).performClick();
        // With a reason chosen, the detailed note is the next check.
        assertEquals("请填写详细备注", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_today_work)).setText("线路受阻");
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.btn_send).performClick();
        AppTestSupport.idleUntil(screen::isFinishing);
        JsonObject plan = plan("WP001");
        // The server marks the plan 计划取消.
        assertEquals("计划取消", plan.get("workExecution").getAsString());
        assertEquals("2", plan.get("cancelReson").getAsString());
    }

    // ---- helpers

    static RecyclerView detailRows(WorkDetailActivity1 detail) {
        // The detail list lives in fragment 0, and rows are read only once the adapter has items
        // and the HUD is hidden, so their values are loaded.
        RecyclerView rows = detail.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_work_plan_detail);
        AppTestSupport.idleUntil(() -> rows.getAdapter().getItemCount() > 0 && !detail.svProgressHUD.isShowing());
        return rows;
    }

    /** Picks the file (written into the pictures folder) in the picker stand-in, then sends. */
    static void pickAndSend(BaseActivity<?> screen, String name) throws Exception {
        // The screen closes only after the send succeeds, so the wait also covers the server's
        // answer.
        pick(screen, name);
        screen.findViewById(R.id.btn_send).performClick();
        AppTestSupport.idleUntil(screen::isFinishing);
    }

    static void pick(BaseActivity<?> screen, String name) throws Exception {
        // Four bytes are enough for the picker to list the file by its name.
        File file = new File(screen.getExternalFilesDir("Pictures"), name);
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        // Row 0 of the screen's photo list starts the picker.
        Intent pick = click(screen, list(screen, R.id.recycler), 0);
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get();
        // The picker's grid is the first GridView found in its window.
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class, null);
        // Each grid item whose text ends with the file name is clicked. The confirm label 完成(1/9)
        // is then looked up by its exact text, so the click fails if the picker shows any other
        // count.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (grid.getAdapter().getItem(i).toString().endsWith(name)) {
                grid.performItemClick(null, i, i);
            }
        }
        find(picker.getWindow().getDecorView(), TextView.class, "完成(1/9)").performClick();
        // The picker's result goes back to the screen under the same pick intent.
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Answers the person search as SearchUserActivity does, gives a reason and submits. */
    static void change(BaseActivity<?> screen, String id, String fullName) {
        // The person search screen is never opened; its answer is delivered directly under the
        // intent the tap started.
        screen.findViewById(R.id.item_new_worker).performClick();
        Intent search = shadowOf(screen).getNextStartedActivity();
        // Gson builds the bean from JSON in which only id and fullName are set.
        SearchUserBean.ItemsBean bean = new Gson().fromJson("{\"id\":\"" + id + "\",\"fullName\":\"" + fullName + "\"}", SearchUserBean.ItemsBean.class);
        shadowOf(screen).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("bean", bean));
        ((EditText) screen.findViewById(R.id.et_change_reason)).setText("人员调整");
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        screen.findViewById(R.id.tv_work_create_anti).performClick();
        // The screen closes once the change is saved.
        AppTestSupport.idleUntil(screen::isFinishing);
    }

    static JsonObject plan(String id) {
        // Reads resultValue.items[0].workPlan from the answer. Any exception, including one from a
        // missing field, becomes an AssertionError, so callers, the idleUntil conditions among
        // them, need no throws clause.
        try {
            return AppTestSupport.post("/rmcp-service-app/api/appInterface/getinformation", "workPlanId=" + id)
                    .getAsJsonObject("resultValue").getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonObject("workPlan");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static <V extends View> V find(View root, Class<V> type, String text) {
        // Searches depth-first and returns the first view of the type whose text matches, where a
        // null text matches any view of the type. A non-null text casts the view to TextView, so
        // it must come with a TextView type.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    static String value(RecyclerView rows, int position) {
        // Reads the value view of the detail row at that position.
        return ((TextView) row(rows, position).findViewById(R.id.tv_work_detail_item_value)).getText().toString();
    }
}
