/*
 * Checks the plan-control screens opened from home against direct backend queries: expected totals
 * come from itemCount of the same filter the screen uses, so no count is fixed in the test. The
 * first test walks the four tiles and a delay request; the second checks that the day-control tile
 * picks a statistics screen by the stored user level and that each tapped count sends an SBLZBean
 * filter for its row. parceled records every started intent as a parcel copy, pickDate drives the
 * date dialog's three wheels, and count posts a form to a backend list path.
 */
package com.elrotia.hlj;

import static com.elrotia.hlj.AppTestSupport.click;
import static com.elrotia.hlj.AppTestSupport.open;
import static com.elrotia.hlj.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.elrotia.hlj.activity.FourNotTwoStraightCityActivity;
import com.elrotia.hlj.activity.FourNotTwoStraightPlanActivity;
import com.elrotia.hlj.activity.FourNotTwoStraightProvinceActivity;
import com.elrotia.hlj.activity.FourNotTwoStraightTownActivity;
import com.elrotia.hlj.activity.MonthlyPlanActivity;
import com.elrotia.hlj.activity.MonthlyPlanListActivity;
import com.elrotia.hlj.activity.RepairTaskPlanActivity;
import com.elrotia.hlj.activity.WorkPlanDetailForCheckActivity;
import com.elrotia.hlj.activity.WorkPlanListActivity;
import com.elrotia.hlj.activity.WorkPlanDelayActivity;
import com.elrotia.hlj.activity.WorkPlanManageActivity;
import com.elrotia.hlj.activity.home.HomeActivity;
import com.elrotia.hlj.entity.ItemWorkDetailBean;
import com.elrotia.hlj.entity.SBLZBean;
import com.elrotia.hlj.prefs.UserPrefs;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Plan control (计划管控) from the home screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PlanControlTest {

    @Test
    public void planControlScreensFromHome() throws Exception {
        AppTestSupport.loginAs("zhangsan");
        HomeActivity home = open(HomeActivity.class, null);
        WorkPlanManageActivity manage = open(WorkPlanManageActivity.class, click(home, home.findViewById(R.id.rv_home_function), 0));
        RecyclerView tiles = manage.findViewById(R.id.rv_work_plan_manage);

        // Dates are formatted yyyy-MM-dd at run time, the form the screens show and the backend
        // filters by, so counts follow the current day.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // 月计划: the monthly plans running today, then one plan's details
        MonthlyPlanListActivity months = open(MonthlyPlanListActivity.class, click(manage, tiles, 0));
        // The expected total comes from the same month-plan query for today's range, read through
        // count.
        assertEquals("共 " + count("appInterface/monthPlanByCondition", "startTime=" + today + "&endTime=" + today)
                + " 条计划", text(months, R.id.tv_total_count));
        MonthlyPlanActivity month = open(MonthlyPlanActivity.class, click(months, months.findViewById(R.id.recycler), 0));
        List<?> rows = ((BaseQuickAdapter<?, ?>) ((RecyclerView) month.findViewById(R.id.recycler)).getAdapter()).getData();
        // The detail screen shows 24 label and value rows; the first row's label followed by its
        // value must give the plan name line.
        assertEquals(24, rows.size());
        assertEquals("计划名称：城东110kV变电站2号主变检修", ((ItemWorkDetailBean) rows.get(0)).getItemName()
                + ((ItemWorkDetailBean) rows.get(0)).getItemValue());
        // a search once the second page has loaded shows only the matching plans
        Calendar later = Calendar.getInstance();
        // Moving the end date 20 days ahead widens the range, and a page size of 1 forces a second
        // page once one plan is shown.
        later.add(Calendar.DATE, 20);
        ((TextView) months.findViewById(R.id.tv_work_plan_date1)).setText(new SimpleDateFormat("yyyy-MM-dd").format(later.getTime()));
        months.pageSize = 1;
        months.findViewById(R.id.tv_search).performClick();
        AppTestSupport.idleUntil(() -> !months.svProgressHUD.isShowing());
        RecyclerView monthRows = months.findViewById(R.id.recycler);
        // row is called only for its effect on the list; the wait expects the second page to bring
        // the adapter to 2 plans.
        AppTestSupport.row(monthRows, 0);
        AppTestSupport.idleUntil(() -> months.mAdapter.getData().size() == 2 && !months.svProgressHUD.isShowing());
        ((EditText) months.findViewById(R.id.search_txt)).setText("城西");
        months.findViewById(R.id.tv_search).performClick();
        AppTestSupport.idleUntil(() -> !months.svProgressHUD.isShowing());
        // Searching after paging replaces the loaded plans: both the total and the adapter hold 1,
        // not 1 added to the 2 already there.
        assertEquals("共 1 条计划", text(months, R.id.tv_total_count));
        assertEquals(1, months.mAdapter.getData().size());

        // 周安排: the week's work plans running today
        WorkPlanListActivity weeks = open(WorkPlanListActivity.class, click(manage, tiles, 1));
        assertEquals("共 " + count("planManage/getWorkPlanByApp", "flag=2&startTime=" + today + "&endTime=" + today)
                + " 条计划", text(weeks, R.id.tv_total_count));
        Intent weekDetail = click(weeks, weeks.findViewById(R.id.rv_plan_list), 0);
        // The detail intent marks its plan as a week plan through the weekType extra.
        assertEquals("week", weekDetail.getStringExtra("weekType"));
        open(WorkPlanDetailForCheckActivity.class, weekDetail);

        // 日管控: zhangsan's level 2 opens the city statistics; its day-control count opens the plans
        FourNotTwoStraightCityActivity city = open(FourNotTwoStraightCityActivity.class, click(manage, tiles, 2));
        city.findViewById(R.id.ll_pre_start).performClick();
        FourNotTwoStraightPlanActivity plans = open(FourNotTwoStraightPlanActivity.class, shadowOf(city).getNextStartedActivity());
        // The plan list's total must equal the count the city screen showed for the tapped figure.
        assertEquals("共 " + text(city, R.id.tv_pre_start) + " 条计划", text(plans, R.id.tv_total_count));
        // the picked day is the one asked for
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 5);
        String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        // Expected total for a day five days ahead, for unit C01; the inequality below first shows
        // it differs from what is shown, so the final equality proves the screen reloaded for the
        // picked day.
        int count = count("appInterface/workPlanCountGoToWorkPlanList", "type=2&unitId=C01&startTime=" + date + "&endTime=" + date);
        assertNotEquals(text(plans, R.id.tv_total_count), "共 " + count + " 条计划");
        plans.findViewById(R.id.tv_work_plan_date).performClick();
        // pickDate works on the latest alert dialog, which the date click just opened.
        pickDate(day);
        AppTestSupport.idleUntil(() -> !plans.svProgressHUD.isShowing());
        assertEquals(date, text(plans, R.id.tv_work_plan_date));
        assertEquals("共 " + count + " 条计划", text(plans, R.id.tv_total_count));

        // 抢修任务 (see RepairTaskTest)
        open(RepairTaskPlanActivity.class, click(manage, tiles, 3));

        // 作业计划顺延 (opened from a work plan's details with its id): a reason and the days
        WorkPlanDelayActivity delay = open(WorkPlanDelayActivity.class, new Intent().putExtra("workPlanId", "WP002"));
        // Clearing earlier dialogs makes sure the wait below sees only the reason dialog.
        ShadowAlertDialog.reset();
        delay.findViewById(R.id.tv_delay_reason).performClick();
        AppTestSupport.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Item 1 of the reason list is the one the backend check below expects as delayReason.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ((EditText) delay.findViewById(R.id.et_delay_days)).setText("2");
        delay.findViewById(R.id.tv_delay_commit).performClick();
        AppTestSupport.idleUntil(delay::isFinishing);
        assertEquals("延期申请已提交", ShadowToast.getTextOfLatestToast());
        // The delayed plan is found by its work place and read from the nested workPlan: 2 days
        // and the chosen reason.
        JsonObject plan = AppTestSupport.post("/rmcp-service-app/api/planManage/getWorkPlanByApp", "workPlace=15号杆")
                .getAsJsonObject("resultValue").getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonObject("workPlan");
        assertEquals("2 物料未到货", plan.get("delayDateNum").getAsString() + " " + plan.get("delayReason").getAsString());
    }

    /** 日管控 opens the statistics of the user's level; a count opens the plans it counts, for the unit of its row. */
    @Test
    public void dayControlFollowsTheUsersLevel() throws Exception {
        AppTestSupport.loginAs("admin");
        // The monitor is registered before any click, so every start from here on is recorded.
        List<Intent> started = parceled();
        WorkPlanManageActivity manage = open(WorkPlanManageActivity.class, null);
        FourNotTwoStraightProvinceActivity province = open(FourNotTwoStraightProvinceActivity.class,
                click(manage, manage.findViewById(R.id.rv_work_plan_manage), 2));
        assertEquals("日管控", text(province, R.id.tv_title_header));
        // a city's in-progress count
        View city = ((RecyclerView) province.findViewById(R.id.rv_city_list)).findViewHolderForAdapterPosition(0).itemView;
        String progress = ((TextView) city.findViewById(R.id.tv_item_province_progress)).getText().toString();
        city.findViewById(R.id.ll_item_progress).performClick();
        // The last recorded intent is the one the tap just started.
        Intent intent = started.get(started.size() - 1);
        SBLZBean bean = intent.getParcelableExtra("sblzBean");
        // A city row's progress count sends indexPage 2, the row's unit C01 and workExcution 1.
        assertEquals("2 C01 1", bean.indexPage + " " + bean.buildId + " " + bean.workExcution);
        assertEquals("共 " + progress + " 条计划", text(open(FourNotTwoStraightPlanActivity.class, intent), R.id.tv_total_count));
        // a risk level of the whole province: the bean is back on the province
        View cell = ((RecyclerView) province.findViewById(R.id.rv_risk_level)).findViewHolderForAdapterPosition(2).itemView;
        String third = ((TextView) cell.findViewById(R.id.tv_risk_level_value)).getText().toString();
        cell.findViewById(R.id.ll_item_risk).performClick();
        intent = started.get(started.size() - 1);
        bean = intent.getParcelableExtra("sblzBean");
        // The third risk cell sends riskLevel 3, indexPage 1 and, as buildId, the logged-in user's
        // own ID.
        assertEquals("1 " + new UserPrefs(province).getID() + " 3", bean.indexPage + " " + bean.buildId + " " + bean.riskLevel);
        assertEquals("共 " + third + " 条计划", text(open(FourNotTwoStraightPlanActivity.class, intent), R.id.tv_total_count));

        AppTestSupport.loginAs("lisi");
        manage = open(WorkPlanManageActivity.class, null);
        FourNotTwoStraightTownActivity town = open(FourNotTwoStraightTownActivity.class,
                click(manage, manage.findViewById(R.id.rv_work_plan_manage), 2));
        // A town-level login opens the town screen, headed by that user's unit.
        assertEquals("城东配电运检室", text(town, R.id.item_name));
        // no level: no screen
        SPUtils.getInstance().put("userLevel", 0);
        manage = open(WorkPlanManageActivity.class, null);
        int before = started.size();
        ((RecyclerView) manage.findViewById(R.id.rv_work_plan_manage)).findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(before, started.size());
    }

    /**
     * Collects the intents screens start, copied through a parcel when started as the system does:
     * the statistics screens reuse the bean they send and clear its filter right after starting.
     */
    static List<Intent> parceled() {
        List<Intent> started = new ArrayList<>();
        // onStartActivity is called for each start; returning null does not block it, so the
        // screen still opens as usual.
        InstrumentationRegistry.getInstrumentation().addMonitor(new Instrumentation.ActivityMonitor() {
            @Override
            public Instrumentation.ActivityResult onStartActivity(Intent intent) {
                // Writing the intent to a parcel and reading it back gives a copy that does not
                // share the bean the screen clears after starting; the data position is rewound to
                // 0 before reading.
                Parcel parcel = Parcel.obtain();
                intent.writeToParcel(parcel, 0);
                parcel.setDataPosition(0);
                Intent copy = Intent.CREATOR.createFromParcel(parcel);
                // The extras class loader lets getParcelableExtra rebuild the SBLZBean from the
                // copy.
                copy.setExtrasClassLoader(SBLZBean.class.getClassLoader());
                started.add(copy);
                // The copy has been built, so the parcel goes back to the pool.
                parcel.recycle();
                return null;
            }
        });
        return started;
    }

    /** Sets the shown date picker (year, month, day wheels) to the day and confirms. */
    static void pickDate(Calendar day) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The wheels are year, month and day in that order; Calendar months start at 0, so March
        // (2) is set as 3.
        ViewGroup wheels = (ViewGroup) shadowOf(dialog).getView();
        ((NumberPicker) wheels.getChildAt(0)).setValue(day.get(Calendar.YEAR));
        ((NumberPicker) wheels.getChildAt(1)).setValue(day.get(Calendar.MONTH) + 1);
        ((NumberPicker) wheels.getChildAt(2)).setValue(day.get(Calendar.DAY_OF_MONTH));
        // Confirming with the positive button is what makes the screen reload for the chosen date.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** The itemCount of a list of the backend. */
    static int count(String path, String form) throws Exception {
        // Posts the form to the path under /rmcp-service-app/api/ and returns
        // resultValue.itemCount as an int.
        return AppTestSupport.post("/rmcp-service-app/api/" + path, form).getAsJsonObject("resultValue").get("itemCount").getAsInt();
    }
}
