/*
 * Shows province-level work statistics for a chosen date range, and each count opens
 * FourNotTwoStraightPlanActivity filtered to the work it counts. onCreate reads the count type
 * from GlobalConfig.TOTAL_COUNT_SBLZ and sets the header. It defaults the range to today and calls
 * getWorkCount, which posts the query and hands the parsed Statistics to initData to fill the
 * counters, the two risk-level grids and the per-city list. Every click handler writes filter
 * fields into the shared sblzBean and sets the global count type before starting the plan screen.
 * Afterwards it clears those filter fields so they do not carry into the next navigation.
 */
package com.elrotia.hlj.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.ProvinceListAdapter;
import com.elrotia.hlj.adapter.RiskLevelAdapter;
import com.elrotia.hlj.entity.CityStatisticsBean;
import com.elrotia.hlj.entity.RiskLevelBean;
import com.elrotia.hlj.entity.SBLZBean;
import com.elrotia.hlj.entity.Statistics;
import com.elrotia.hlj.globa.GlobalConfig;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.util.DateUtil;
import com.elrotia.hlj.util.IscpUtil;
import com.elrotia.hlj.util.JsonUtil;
import com.elrotia.hlj.util.TimeUtil;
import com.elrotia.hlj.view.HeaderView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 省级页面-- 未开始、实施中、已完成、已取消、风险等级、到岗人员、各地市工作计划
 */
public class FourNotTwoStraightProvinceActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.tv_un_start)
    TextView tvUnStart;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_pre_start)
    TextView tvPreStart;
    @BindView(R.id.tv_pre_temp)
    TextView tvPreTemp;
    @BindView(R.id.rv_risk_level)
    RecyclerView rvRiskLevel;
    @BindView(R.id.rv_grid_risk_level)
    RecyclerView rvGridRiskLevel;
    @BindView(R.id.tv_dao_gang_pre)
    TextView tvDaoGangPre;
    @BindView(R.id.tv_dao_gang_act)
    TextView tvDaoGangAct;
    @BindView(R.id.tv_jian_li_pre)
    TextView tvJianLiPre;
    @BindView(R.id.tv_jian_li_act)
    TextView tvJianLiAct;
    @BindView(R.id.tv_du_cha_pre)
    TextView tvDuChaPre;
    @BindView(R.id.tv_du_cha_act)
    TextView tvDuChaAct;
    @BindView(R.id.rv_city_list)
    RecyclerView rvCityList;
    @BindView(R.id.headview)
    HeaderView headerView;
    @BindView(R.id.tv_count_start_date)
    TextView tvCountStartDate;
    @BindView(R.id.tv_count_end_date)
    TextView tvCountEndDate;
    /**
     * Kept for the whole activity life, so each reload replaces its data with setNewData instead
     * of creating a new adapter.
     */
    private ProvinceListAdapter mAdapter = new ProvinceListAdapter();

    /**
     * Shared filter object passed to every plan screen; its time range persists, while the level,
     * status and unit fields are set per click and cleared again.
     */
    private SBLZBean sblzBean;
    /**
     * Rebuilt on every response; the index of an entry doubles as the risk-level code sent on
     * click.
     */
    private List<RiskLevelBean> riskLevelBeans;
    private List<RiskLevelBean> gridRiskLevelBeans;
    /**
     * The user's own unit ID, stored once totals arrive; city-item clicks restore it into
     * sblzBean.buildId. It stays null before that.
     */
    private String tempId;
    /**
     * Captured once in onCreate and sent as the "type" parameter on every reload.
     */
    private String countType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_four_not_two_straight_province;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        countType = GlobalConfig.TOTAL_COUNT_SBLZ;
        // Any value other than "1", "2" or "3" leaves the header text as the layout defines it.
        switch (GlobalConfig.TOTAL_COUNT_SBLZ){
            case "1":
                headerView.setHeadText("四不两直");
                break;
            case "2":
                headerView.setHeadText("日管控");
                break;
            case "3":
                headerView.setHeadText("临时任务");
                break;
        }
        sblzBean = new SBLZBean();
        riskLevelBeans = new ArrayList<>();
        gridRiskLevelBeans = new ArrayList<>();
        // Start and end are both set from the same timestamp, so the first load covers a single
        // day.
        long currentTimeMillis = System.currentTimeMillis();
        sblzBean.startTime = TimeUtil.longDate2Str(currentTimeMillis);
        sblzBean.endTime = TimeUtil.longDate2Str(currentTimeMillis);
        tvCountStartDate.setText(sblzBean.startTime);
        tvCountEndDate.setText(sblzBean.endTime);
        getWorkCount(sblzBean.startTime,sblzBean.endTime);
    }

    private void openPickerTime(TextView textView){
        // Selectable range is twelve months either side of now; picking is limited to year, month
        // and day by the boolean type array.
        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();
        endCal.add(Calendar.MONTH,12);
        startCal.add(Calendar.MONTH,-12);
        TimePickerView pickerView = new TimePickerBuilder(this, (date, v) -> {
            // The start-date picker only updates its label; a new start date takes effect once an
            // end date is picked, because the reload reads both labels.
            textView.setText(DateUtil.dateToStr(date,11));
            // picking the end date reloads the statistics for the chosen range
            if (textView.getId() == R.id.tv_count_end_date){
                sblzBean.startTime = tvCountStartDate.getText().toString();
                sblzBean.endTime = tvCountEndDate.getText().toString();
                getWorkCount(sblzBean.startTime,sblzBean.endTime);
            }

        })
                .setDate(Calendar.getInstance())
                .setRangDate(startCal,endCal)
                .setType(new boolean[]{true,true,true, false, false, false})
                .build();
        pickerView.setTitleText("时间选择");
        pickerView.show();
    }


    /**
     * Posts the count query for the given range with indexPage "1"; on success initData redraws
     * the page, and any failure only shows a message and keeps the old values.
     */
    public void getWorkCount(String start,String end) {
        showProgress();
        sblzBean.indexPage = "1";
        String orgURL = "http://service.example:80/rmcp-service-app/api/workPlanCount/bySBLZ";
        EasyHttp.post(orgURL);
        // A non-zero status aborts before any request is built, and the progress dialog is
        // dismissed here because no callback will run.
        if (CheckUtil.checkStatus() != 0) {
            toast("连接错误");
            dismissDialog();
            return;
        }
        // The real request goes to the URL returned by IscpUtil.IscpQueryURL, with 10-second read,
        // write and connect timeouts.
        new PostRequest(IscpUtil.IscpQueryURL(orgURL))
                .readTimeOut(10 * 1000)
                .writeTimeOut(10 * 1000)
                .connectTimeout(10 * 1000)
                .params("type", countType)
                .params("userId", userPrefs.getUserId()).params("unitId", userPrefs.getID()).params("startDate",start)
                .params("endDate",end)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        showError("网络延迟，请重试！！！");
                    }

                    @Override
                    public void onSuccess(String s) {

                        // The response is an envelope: only the exact string "true" in
                        // "successful" leads to parsing "resultValue"; otherwise "resultHint" is
                        // shown to the user.
                        String resultHint = JsonUtil.getFieldValue(s, "resultHint");
                        if (TextUtils.equals(JsonUtil.getFieldValue(s, "successful"), "true")) {
                            String resultValue = JsonUtil.getFieldValue(s, "resultValue");
                            Statistics bizData = JsonUtil.parseJsonToBean(resultValue, Statistics.class);
                            initData(bizData);
                        } else {
                            toast(resultHint);
                        }
                        // Runs in both branches, so the dialog from showProgress is closed whether
                        // or not the data was usable.
                        dismissDialog();
                    }

                    @Override
                    public void onStart() {
                        
                    }
                });
    }

    /**
     * Fills every section the response contains; a null section leaves its views showing the
     * previous values rather than clearing them.
     */
    @SuppressLint("SetTextI18n")
    private void initData(Statistics countBean) {
        // Cleared first so a reload does not append a second set of levels onto the old ones.
        riskLevelBeans.clear();
        gridRiskLevelBeans.clear();
        /*总数*/
        Statistics.TotalBean totalCountBean = countBean.getTotal();
        if (totalCountBean != null) {
            // tempId is only set when totals are present; city-item clicks later restore buildId
            // from it.
            tempId = userPrefs.getID();
            sblzBean.buildId = tempId;
            tvUnStart.setText(totalCountBean.getDayReport() + "");
            tvProgress.setText(totalCountBean.getStarts() + "");
            tvFinish.setText(totalCountBean.getPerform() + "");
            tvCancel.setText(totalCountBean.getCancel() + "");
        }

        /*日管控/临时任务*/
        Statistics.WorkTypeCount countTypeBean = countBean.getWorkTypeCount();
        if (countTypeBean != null) {
            tvPreStart.setText(countTypeBean.dayNum + "");
            tvPreTemp.setText(countTypeBean.temporaryNum + "");
        }

        /*风险等级*/
        Statistics.RiskLevelBean riskLevelCountBean = countBean.getRiskLevel();
        if (riskLevelCountBean != null) {
            // Six entries in a 5-column grid, so "无" wraps onto a second row.
            riskLevelBeans.add(new RiskLevelBean("一级", riskLevelCountBean.getRiskLevel1()));
            riskLevelBeans.add(new RiskLevelBean("二级", riskLevelCountBean.getRiskLevel2()));
            riskLevelBeans.add(new RiskLevelBean("三级", riskLevelCountBean.getRiskLevel3()));
            riskLevelBeans.add(new RiskLevelBean("四级", riskLevelCountBean.getRiskLevel4()));
            riskLevelBeans.add(new RiskLevelBean("五级", riskLevelCountBean.getRiskLevel5()));
            riskLevelBeans.add(new RiskLevelBean("无", riskLevelCountBean.getRiskLevel6()));
            // A fresh adapter and click listener are created on each reload; the listener reads
            // riskLevelBeans, which always holds the latest data.
            RiskLevelAdapter riskLevelAdapter = new RiskLevelAdapter(R.layout.item_risk_level);
            rvRiskLevel.setLayoutManager(new GridLayoutManager(this, 5));
            rvRiskLevel.setAdapter(riskLevelAdapter);
            riskLevelAdapter.setNewData(riskLevelBeans);
            riskLevelAdapter.setOnItemChildClickListener((adapter, v, position) -> {
                // Writing the global does not change the "type" that later getWorkCount calls send;
                // they keep the type read when the page was created.
                GlobalConfig.TOTAL_COUNT_SBLZ = "1";
                // the last entry ("无") maps to level 0
                if (position == (riskLevelBeans.size() - 1)) {
                    // Positions 0 to 4 send "1" to "5" (e.g. "三级" at position 2 sends "3"); the
                    // last position 5 gives 6 - 5 - 1 = 0.
                    sblzBean.riskLevel = (riskLevelBeans.size() - position - 1) + "";
                } else {
                    sblzBean.riskLevel = (position + 1) + "";
                }
                startActivity(new Intent(this, FourNotTwoStraightPlanActivity.class).putExtra("sblzBean", sblzBean));
                // Cleared after the launch so a later status or unit click does not also filter by
                // this level.
                sblzBean.riskLevel = "";

            });
        }

        /*电网风险*/
        Statistics.PowerGridRiskBean gridRiskBean = countBean.getPowerGridRisk();
        if (gridRiskBean != null) {
            // Nine grid-risk entries in a 5-column grid, so they fill two rows.
            gridRiskLevelBeans.add(new RiskLevelBean("一级", gridRiskBean.getRiskLevel1()));
            gridRiskLevelBeans.add(new RiskLevelBean("二级", gridRiskBean.getRiskLevel2()));
            gridRiskLevelBeans.add(new RiskLevelBean("三级", gridRiskBean.getRiskLevel3()));
            gridRiskLevelBeans.add(new RiskLevelBean("四级", gridRiskBean.getRiskLevel4()));
            gridRiskLevelBeans.add(new RiskLevelBean("五级", gridRiskBean.getRiskLevel5()));
            gridRiskLevelBeans.add(new RiskLevelBean("六级", gridRiskBean.getRiskLevel6()));
            gridRiskLevelBeans.add(new RiskLevelBean("七级", gridRiskBean.getRiskLevel7()));
            gridRiskLevelBeans.add(new RiskLevelBean("八级", gridRiskBean.getRiskLevel8()));
            gridRiskLevelBeans.add(new RiskLevelBean("无", gridRiskBean.getRiskLevel9()));

            RiskLevelAdapter riskLevelAdapter = new RiskLevelAdapter(R.layout.item_risk_level);
            rvGridRiskLevel.setLayoutManager(new GridLayoutManager(this, 5));
            rvGridRiskLevel.setAdapter(riskLevelAdapter);
            riskLevelAdapter.setNewData(gridRiskLevelBeans);
            riskLevelAdapter.setOnItemChildClickListener((adapter, v, position) -> {
                GlobalConfig.TOTAL_COUNT_SBLZ = "1";
                // Position maps straight to level: position 0 sends "1", and "无" at position 8
                // sends "9", unlike the risk grid above.
                sblzBean.powerGridRiskLevel = (position + 1) + "";
                startActivity(new Intent(this, FourNotTwoStraightPlanActivity.class).putExtra("sblzBean", sblzBean));
                sblzBean.powerGridRiskLevel = "";
            });
        }

        /*应到*/
        Statistics.ShouldArriveBean shouldArriveBean = countBean.getShouldArrive();
        if (shouldArriveBean != null) {
            tvDaoGangPre.setText(shouldArriveBean.enterPersonNum + "");
            tvJianLiPre.setText(shouldArriveBean.supervisorPersonNum + "");
            tvDuChaPre.setText(shouldArriveBean.auditPersonNum + "");
        }

        /*实到*/
        Statistics.ActualArriveBean actualArriveBean = countBean.getActualArrive();
        if (actualArriveBean != null) {
            tvDaoGangAct.setText(actualArriveBean.enterPersonNum + "");
            tvJianLiAct.setText(actualArriveBean.supervisorPersonNum + "");
            tvDuChaAct.setText(actualArriveBean.auditPersonNum + "");
        }

        /*各地市工作计划*/
        List<CityStatisticsBean> enforceCountBeans = countBean.getWorkPlanCountList();
        // The listener below is attached even when the city list is absent, so an earlier list
        // stays clickable.
        if (enforceCountBeans != null) {
            rvCityList.setLayoutManager(new LinearLayoutManager(this));
            rvCityList.setAdapter(mAdapter);
            mAdapter.setNewData(enforceCountBeans);
        }
        mAdapter.setOnItemChildClickListener(this);
    }


    @OnClick({R.id.tv_count_start_date, R.id.tv_count_end_date, R.id.ll_pre_start, R.id.ll_pre_temp, R.id.ll_un_start, R.id.ll_progress, R.id.ll_finish, R.id.ll_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The two date labels open the picker; the six other ids set the global count type
            // and, for the four status rows, a workExcution code before opening the plan screen.
            case R.id.tv_count_start_date:
                openPickerTime(tvCountStartDate);
                break;
            case R.id.tv_count_end_date:
                openPickerTime(tvCountEndDate);
                break;
            // Daily-control and temporary-task rows switch the global type to "2" or "3" and send
            // no status filter.
            case R.id.ll_pre_start:
                GlobalConfig.TOTAL_COUNT_SBLZ = "2";
                startActivity(new Intent(this, FourNotTwoStraightPlanActivity.class).putExtra("sblzBean", sblzBean));
                break;
            case R.id.ll_pre_temp:
                GlobalConfig.TOTAL_COUNT_SBLZ = "3";
                startActivity(new Intent(this, FourNotTwoStraightPlanActivity.class).putExtra("sblzBean", sblzBean));
                break;
            // Status codes sent as workExcution: not started "4", in progress "1", finished "2",
            // cancelled "3".
            case R.id.ll_un_start:
                sblzBean.workExcution = "4";
                GlobalConfig.TOTAL_COUNT_SBLZ = "1";
                startActivity(new Intent(this, FourNotTwoStraightPlanActivity.class).putExtra("sblzBean", sblzBean));
                break;
            case R.id.ll_progress:
                sblzBean.workExcution = "1";
                GlobalConfig.TOTAL_COUNT_SBLZ = "1";
                startActivity(new Intent(this, FourNotTwoStraightPlanActivity.class).putExtra("sblzBean", sblzBean));

                break;
            case R.id.ll_finish:
                sblzBean.workExcution = "2";
                GlobalConfig.TOTAL_COUNT_SBLZ = "1";
                startActivity(new Intent(this, FourNotTwoStraightPlanActivity.class).putExtra("sblzBean", sblzBean));
                break;
            case R.id.ll_cancel:
                sblzBean.workExcution = "3";
                GlobalConfig.TOTAL_COUNT_SBLZ = "1";
                startActivity(new Intent(this, FourNotTwoStraightPlanActivity.class).putExtra("sblzBean", sblzBean));
                break;
        }
        // Runs after every branch, including the date-picker ones, so a status code never outlives
        // the click that set it.
        sblzBean.workExcution = "";
    }

    /**
     * Handles clicks inside a city row: it narrows the query to that city's unit and the city view
     * (indexPage "2"), picks a status from the clicked cell, then restores the province-level
     * state.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<CityStatisticsBean> data = mAdapter.getData();
        // Uses the adapter's current data, so the position refers to the list from the latest
        // response.
        sblzBean.buildId = data.get(position).buildUnitId;
        sblzBean.indexPage = "2";
        GlobalConfig.TOTAL_COUNT_SBLZ = "1";
        // A view id outside the four status cells starts nothing, but the city unit and page
        // values are still reset below.
        switch (view.getId()) {
            case R.id.ll_item_progress:
                sblzBean.workExcution = "1";
                startActivity(new Intent(this, FourNotTwoStraightPlanActivity.class).putExtra("sblzBean", sblzBean));
                break;
            case R.id.ll_item_finish:
                sblzBean.workExcution = "2";
                startActivity(new Intent(this, FourNotTwoStraightPlanActivity.class).putExtra("sblzBean", sblzBean));
                break;
            case R.id.ll_item_cancel:
                sblzBean.workExcution = "3";
                startActivity(new Intent(this, FourNotTwoStraightPlanActivity.class).putExtra("sblzBean", sblzBean));
                break;
            case R.id.ll_item_start:
                sblzBean.workExcution = "4";
                startActivity(new Intent(this, FourNotTwoStraightPlanActivity.class).putExtra("sblzBean", sblzBean));
                break;
        }
        // Restores the province defaults that getWorkCount and the top-level clicks expect: page
        // "1", no status and the user's own unit.
        sblzBean.indexPage = "1";
        sblzBean.workExcution = "";
        sblzBean.buildId = tempId;
    }
}
