/*
 * Drives the repair-task form under Robolectric: reaching it from the home grid, filling each
 * choice through list dialogs and picker screens, saving, and then finding the saved task in the
 * plan-control list and its detail. The private helpers share one pattern. tap waits for the main
 * looper, clicks, and returns the intent the click started. The picker screen is built from that
 * intent and driven, and back hands its result code and intent to the form under that same
 * request. The other two tests check the order of the form's own checks and the unit picker's
 * server check, each after a post that stores a record the server then treats as a conflict.
 */
package com.elrotia.hlj;

import static com.elrotia.hlj.AppTestSupport.click;
import static com.elrotia.hlj.AppTestSupport.open;
import static com.elrotia.hlj.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrotia.hlj.activity.DisplayImageActivity;
import com.elrotia.hlj.activity.ProgramNameActivity;
import com.elrotia.hlj.activity.RepairTaskActivity;
import com.elrotia.hlj.activity.RepairTaskDetailActivity;
import com.elrotia.hlj.activity.RepairTaskPlanActivity;
import com.elrotia.hlj.activity.SceneControlActivity;
import com.elrotia.hlj.activity.SearchUserActivity;
import com.elrotia.hlj.activity.UnitSelectActivity;
import com.elrotia.hlj.activity.WorkPlanManageActivity;
import com.elrotia.hlj.activity.home.HomeActivity;
import com.elrotia.hlj.entity.ItemWorkDetailBean;
import com.elrotia.hlj.view.ItemView;
import com.ixtefen.api.entity.ChooseUserUnitBean;
import com.luck.picture.lib.PictureSelectorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Creating a repair task (抢修任务) from on-site control, with its pickers; plan control then lists it. */
@RunWith(RobolectricTestRunner.class)
public class RepairTaskTest {

    /**
     * Logs in, then goes from home tile 1 to on-site control and from its tile 5 to the form, so
     * the form is reached through the same taps a user makes rather than by a bare intent.
     */
    @Test
    public void createRepairTaskWithItsPickersThenListIt() throws Exception {
        AppTestSupport.loginAs("zhangsan");
        HomeActivity home = open(HomeActivity.class, null);
        SceneControlActivity scene = open(SceneControlActivity.class, click(home, home.findViewById(R.id.rv_home_function), 1));
        RepairTaskActivity form = open(RepairTaskActivity.class, click(scene, scene.findViewById(R.id.rv_scene_control), 5));
        // The affiliated unit already holds a value before any choice is made.
        assertEquals("城东供电公司", item(form, R.id.item_affiliated_unit));

        // Each option call picks by index in the dialog's list, so these lines depend on the
        // lists' order; a reordered list stores a different choice without failing here.
        option(form, R.id.item_nature_operation, 1);
        option(form, R.id.item_live_work, 1);
        option(form, R.id.item_risk_level, 3);
        option(form, R.id.item_grid_risk_level, 8);
        option(form, R.id.item_voltage_level, 0);
        option(form, R.id.item_stop_electronic_type, 0);
        // place: province, then its cities, then their counties
        option(form, R.id.item_province, 1);
        // The city list depends on the province and the county list on the city, so the three
        // calls must stay in this order.
        option(form, R.id.item_city, 0);
        option(form, R.id.item_town, 0);
        // Traced: province index 1 gives 黑龙江省, its city index 0 gives 哈尔滨市, and that city's county
        // index 0 gives 道里区, joined here with spaces.
        assertEquals("黑龙江省 哈尔滨市 道里区", item(form, R.id.item_province) + " " + item(form, R.id.item_city) + " " + item(form, R.id.item_town));
        // Both times are accepted with the date dialogs' preset values.
        times(form);

        // project, units and people through their pickers
        Intent request = tap(form, R.id.item_program_name);
        ProgramNameActivity program = open(ProgramNameActivity.class, request);
        ((RecyclerView) program.findViewById(R.id.rv_program_name)).findViewHolderForAdapterPosition(2).itemView.performClick();
        back(form, request, program);
        assertEquals("配网抢修储备项目", item(form, R.id.item_program_name));
        // Each unit path is walked below the root 样例能源单位, which drill adds itself.
        unit(form, R.id.item_work_unit, "城东供电公司", "城东配电运检室");
        unit(form, R.id.item_work_part, "城东供电公司", "城东变电运维室");
        // Each person is found by a name search, and the first hit is taken.
        user(form, R.id.item_work_accept_man, "王五");
        user(form, R.id.item_work_manage_man, "李四");
        user(form, R.id.item_work_man, "赵六");
        // The manager item shows the person's name followed directly by the phone number, with no
        // space between them.
        assertEquals("城东配电运检室 城东变电运维室 李四13900000003", item(form, R.id.item_work_unit) + " "
                + item(form, R.id.item_work_part) + " " + item(form, R.id.item_work_manage_man));

        // texts sets the work location to 新华线12号杆, which the plan-list search below uses to find
        // this task.
        texts(form);
        // Without a photo the save stops with 请选择图片, as the second test shows.
        photo(form);
        tap(form, R.id.btn_commit);
        // The form closes only after the save succeeds, so waiting for isFinishing also waits for
        // the server's answer before the toast is read.
        AppTestSupport.idleUntil(form::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());

        // 计划管控 -> 抢修任务 lists it (search by its place); its details and its photo
        WorkPlanManageActivity manage = open(WorkPlanManageActivity.class, click(home, home.findViewById(R.id.rv_home_function), 0));
        RepairTaskPlanActivity list = open(RepairTaskPlanActivity.class, click(manage, manage.findViewById(R.id.rv_work_plan_manage), 3));
        ((EditText) list.findViewById(R.id.et_search)).setText("新华线12号杆");
        tap(list, R.id.tv_search);
        // The search is answered once the progress HUD is hidden.
        AppTestSupport.idleUntil(() -> !list.svProgressHUD.isShowing());
        // Exactly one match means the task just saved, as long as no other record uses that place.
        assertEquals("共 1 条计划", text(list, R.id.tv_total_count));
        RepairTaskDetailActivity detail = open(RepairTaskDetailActivity.class, click(list, list.findViewById(R.id.rv_plan_list), 0));
        // row reads the adapter's data rather than laid-out views, so positions such as 22 work
        // without scrolling.
        RecyclerView rows = detail.findViewById(R.id.rv_work_plan_detail);
        assertEquals("抢修地点：新华线12号杆", row(rows, 22));
        // Positions 8, 10 and 19 hold the project, the work unit and the workers, each read as its
        // name followed by its value.
        assertEquals("项目名称：配网抢修储备项目 作业单位：城东配电运检室 作业人员：赵六", row(rows, 8) + " " + row(rows, 10) + " " + row(rows, 19));
        // The last row is the photo row and, unlike the data rows, it must be clicked, so it is
        // scrolled into view and waited on until its view holder exists.
        int last = rows.getAdapter().getItemCount() - 1;
        rows.scrollToPosition(last);
        AppTestSupport.idleUntil(() -> rows.findViewHolderForAdapterPosition(last) != null);
        rows.findViewHolderForAdapterPosition(last).itemView.performClick();
        // The viewer may start after the click returns, so the test waits for a started activity
        // before taking it.
        AppTestSupport.idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent images = shadowOf(detail).getNextStartedActivity();
        assertEquals(DisplayImageActivity.class.getName(), images.getComponent().getClassName());
        // One photo was added, so the viewer gets one URL.
        assertEquals(1, images.getStringArrayListExtra("url").size());
    }

    /** The form reports the first missing choice, the place pickers go in order, and the server's overlap check stops a save. */
    @Test
    public void formChecksBeforeSaving() throws Exception {
        // The form is opened directly, with no intent and nothing filled in.
        AppTestSupport.loginAs("lisi");
        RepairTaskActivity form = open(RepairTaskActivity.class, null);
        tap(form, R.id.btn_commit);
        // With nothing chosen, the first missing item reported is the work nature.
        assertEquals("请选择作业性质", ShadowToast.getTextOfLatestToast());
        // The city picker refuses to open before a province is chosen.
        tap(form, R.id.item_city);
        // The condition is already true, so this only lets the queued toast show before it is
        // read.
        AppTestSupport.idleUntil(() -> true);
        // ToastUtils shows its own view
        assertEquals("请先选择省", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        option(form, R.id.item_province, 0);
        option(form, R.id.item_city, 1);
        option(form, R.id.item_town, 0);
        // Traced: province index 0, its city index 1 and that city's county index 0 give 苏州市 虎丘区.
        assertEquals("苏州市 虎丘区", item(form, R.id.item_city) + " " + item(form, R.id.item_town));

        // a third-level work risk asks for the safety measures and the on-site people
        int[] choices = {R.id.item_nature_operation, R.id.item_live_work, R.id.item_risk_level, R.id.item_grid_risk_level,
                R.id.item_voltage_level, R.id.item_stop_electronic_type, R.id.item_work_unit, R.id.item_work_part,
                R.id.item_work_accept_man, R.id.item_work_manage_man, R.id.item_work_man};
        // Each required item gets its text written directly, skipping the dialogs. The checks that
        // follow read only the item text, and 三级 in the risk items is what makes the two extra
        // fields required.
        for (int id : choices) {
            ((ItemView) form.findViewById(id)).setTvRight("三级");
        }
        times(form);
        texts(form);
        ((EditText) form.findViewById(R.id.et_safe_part)).setText("");
        // The safety-measure field was just cleared, so its check is the first to fail.
        tap(form, R.id.btn_commit);
        assertEquals("请填写安全措施", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_safe_part)).setText("停电验电接地");
        tap(form, R.id.btn_commit);
        // With the measures filled in, the next missing field is the on-site people.
        assertEquals("请填写到岗到位人员", ShadowToast.getTextOfLatestToast());
        ((ItemView) form.findViewById(R.id.item_all_set_work)).setTvRight("王五");
        tap(form, R.id.btn_commit);
        // Every choice and text is now set, so the photo is the last thing missing.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        photo(form);

        // lisi already reported a task for this time
        AppTestSupport.post("/rmcp-service-app/api/repairWork/repairWorkPlanRecord",
                "userId=3&workPlace=X&beginTime=2000-01-01 00:00:00&endTime=2999-01-01 00:00:00");
        // The record posted above belongs to the logged-in user (id 3) and spans the years 2000 to
        // 2999, so it overlaps any times the form can hold and the server rejects this save.
        tap(form, R.id.btn_commit);
        // The rejection comes from the server, so the test waits for the HUD to hide before
        // reading the toast, and the form must stay open.
        AppTestSupport.idleUntil(() -> !form.svProgressHUD.isShowing());
        assertEquals("该时间段内您已上报过抢修任务", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    /** The unit picker: roots only open, a choice is needed, and with needCheck the server may refuse the unit. */
    @Test
    public void unitPickerReturnsAUnitTheServerAccepts() throws Exception {
        AppTestSupport.loginAs("zhangsan");
        // A record for unit T03 with a time window spanning the years 2000 to 2999 makes the
        // server refuse that unit for a new task.
        AppTestSupport.post("/rmcp-service-app/api/repairWork/repairWorkPlanRecord",
                "userId=5&workUnit=T03&beginTime=2000-01-01 00:00:00&endTime=2999-01-01 00:00:00");
        RepairTaskActivity form = open(RepairTaskActivity.class, null);
        Intent request = tap(form, R.id.item_work_unit);
        UnitSelectActivity units = open(UnitSelectActivity.class, request);
        RecyclerView list = units.findViewById(R.id.recycler_view);
        // The root row's checkbox is hidden, so the root can only be expanded, not chosen.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_sle).getVisibility());
        tap(units, R.id.btn_sure);
        // Confirming with nothing ticked is refused before any request.
        assertEquals("请选择组织机构", ShadowToast.getTextOfLatestToast());
        // drill ticks 城西配电运检室, whose code is the T03 posted above.
        drill(units, "城西供电公司", "城西配电运检室");
        tap(units, R.id.btn_sure);
        AppTestSupport.idleUntil(() -> !units.svProgressHUD.isShowing());
        // The refusal keeps the picker open, so the form receives no result.
        assertEquals("该单位已有未结束的抢修任务", ShadowToast.getTextOfLatestToast());
        assertFalse(units.isFinishing());

        // the work team needs no check
        unit(form, R.id.item_work_part, "城西供电公司", "城西配电运检室");
        // The same unit is accepted for the work team.
        assertEquals("城西配电运检室", item(form, R.id.item_work_part));
        // The item keeps the chosen unit's code in the hint of its right text view, here T03.
        assertEquals("T03", ((ItemView) form.findViewById(R.id.item_work_part)).getRightTextView().getHint().toString());
    }

    private static String item(Activity form, int id) {
        // Returns the text shown on the item's right side.
        return ((ItemView) form.findViewById(id)).getTvRight();
    }

    private static String row(RecyclerView rows, int position) {
        // Concatenates the row's name and value from the adapter data, so a row reads like
        // 抢修地点：新华线12号杆.
        ItemWorkDetailBean row = (ItemWorkDetailBean) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(position);
        return row.getItemName() + row.getItemValue();
    }

    /** A click once the main looper has run (ButterKnife drops a click in the frame of another); the screen it started. */
    private static Intent tap(Activity activity, int id) {
        // The condition holds at once, so this only runs pending main-looper work before the
        // click.
        AppTestSupport.idleUntil(() -> true);
        activity.findViewById(id).performClick();
        // Robolectric's getNextStartedActivity removes the intent from the queue and returns null
        // when the click started nothing, so each tap sees only the screen it started.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Picks the option at the index in the list the item shows (after its request, if any). */
    private static void option(Activity form, int item, int index) {
        // Clearing the recorded dialogs makes the wait below stop only on the dialog this tap
        // raises, not on one left by an earlier option call.
        ShadowAlertDialog.reset();
        tap(form, item);
        // The dialog may appear only after the item's own request is answered.
        AppTestSupport.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
    }

    private static void times(Activity form) {
        // The positive button takes the date dialog's preset value, once for the begin time and
        // once for the end time.
        for (int id : new int[]{R.id.item_work_begin_time, R.id.item_work_end_time}) {
            tap(form, id);
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
    }

    private static void texts(Activity form) {
        // ids and values pair up by index, so both arrays must keep the same length and order.
        int[] ids = {R.id.et_item_ex_location, R.id.et_item_location, R.id.et_work_count, R.id.et_work_location,
                R.id.et_work_content, R.id.et_work_dangerous_content};
        String[] values = {"红军街", "城东10kV新华线", "3", "新华线12号杆", "断线抢修", "触电"};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) form.findViewById(ids[i])).setText(values[i]);
        }
    }

    /** Adds one photo through the gallery picker. */
    private static void photo(Activity form) throws Exception {
        // An 8 by 8 PNG is written into the app's pictures folder so the gallery picker has an
        // image to list.
        File file = new File(form.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "site.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView grid = form.findViewById(R.id.recycler);
        // The last cell of the photo grid is the one that starts the picker.
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.performClick();
        Intent request = shadowOf(form).getNextStartedActivity();
        // setup takes the picker through create, start and resume with the form's request intent.
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request).setup().get();
        // The picker's controls are found by child position under the content view: child 1 is the
        // grid, and the third child of child 0 is the control that finishes the picker. A layout
        // change breaks these lines.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) root.getChildAt(1)).performItemClick(null, 0, 0);
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
        back(form, request, picker);
    }

    /** Hands the picker's result to the form. */
    private static void back(Activity form, Intent request, Activity picker) {
        // The picker's result code and intent are complete only once it is finishing, so the
        // hand-over waits for that. receiveResult then finds the request code by the same intent
        // that started the picker, so the form's result handler sees the right request.
        AppTestSupport.idleUntil(picker::isFinishing);
        shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Picks the unit at the end of the path (under 样例能源单位) in the item's unit picker. */
    private static void unit(Activity form, int item, String... path) {
        // tap returns the intent that opened the unit picker, and both open and back use it.
        Intent request = tap(form, item);
        UnitSelectActivity units = open(UnitSelectActivity.class, request);
        drill(units, path);
        tap(units, R.id.btn_sure);
        back(form, request, units);
    }

    /** Opens the units of the path and ticks its last one. */
    private static void drill(UnitSelectActivity units, String... path) {
        // The root 样例能源单位 is put in front of the path. Each step but the last expands its row, and
        // the last step ticks its checkbox. Traced for 城西供电公司, 城西配电运检室: expand 样例能源单位, expand
        // 城西供电公司, tick 城西配电运检室.
        RecyclerView list = units.findViewById(R.id.recycler_view);
        String[] steps = new String[path.length + 1];
        steps[0] = "样例能源单位";
        System.arraycopy(path, 0, steps, 1, path.length);
        for (int i = 0; i < steps.length; i++) {
            List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
            int row = 0;
            // A name missing from the current rows runs the index past the list and fails the test
            // with an index error.
            while (!steps[i].equals(((ChooseUserUnitBean) rows.get(row)).getText())) {
                row++;
            }
            // The row must be laid out, because a row outside the visible part has no view holder
            // and fails here.
            View view = list.findViewHolderForAdapterPosition(row).itemView;
            view.findViewById(i < steps.length - 1 ? R.id.imv_exl : R.id.cb_sle).performClick();
            // Each step waits for the HUD to hide before the next level's rows are searched.
            AppTestSupport.idleUntil(() -> !units.svProgressHUD.isShowing());
        }
    }

    private static void user(Activity form, int item, String name) {
        // The search screen is driven as a user would: type the name, search, wait for the answer,
        // take the first row and confirm.
        Intent request = tap(form, item);
        SearchUserActivity search = open(SearchUserActivity.class, request);
        ((EditText) search.findViewById(R.id.cet_violation_user_name)).setText(name);
        tap(search, R.id.tv_violation_user_name_search);
        AppTestSupport.idleUntil(() -> !search.svProgressHUD.isShowing());
        ((RecyclerView) search.findViewById(R.id.rv_violation_user_name)).findViewHolderForAdapterPosition(0).itemView.performClick();
        tap(search, R.id.btn_violation_phenomenon_sure);
        back(form, request, search);
    }
}
