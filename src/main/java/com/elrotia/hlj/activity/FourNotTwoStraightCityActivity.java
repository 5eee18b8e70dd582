/*
 * Shows work-plan counts for one unit over a date range and opens the plan list filtered by
 * whatever the user taps. onCreate reads the count type from GlobalConfig, takes a filter bean and
 * unit id from the launching Intent, then calls getWorkCount, whose success callback hands the
 * parsed Statistics to initData to fill the totals, two risk grids, attendance figures and a
 * per-unit list. The shared sblzBean carries the dates, unit and filter; each tap handler sets a
 * filter field, launches FourNotTwoStraightPlanActivity with the bean, then clears that field.
 * Choosing a new end date reloads the counts.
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
 * 四不两直 - 市级用户 数量统计页面
 */
public class FourNotTwoStraightCityActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.headview)
    HeaderView headerView;
    @BindView(R.id.item_name)
    TextView    itemName;
    @BindView(R.id.tv_un_start)
    TextView    tvUnStart;
    @BindView(R.id.tv_progress)
    TextView    tvProgress;
    @BindView(R.id.tv_finish)
    TextView    tvFinish;
    @BindView(R.id.tv_cancel)
    TextView    tvCancel;
    @BindView(R.id.tv_pre_start)
    TextView    tvPreStart;
    @BindView(R.id.tv_pre_temp)
    TextView    tvPreTemp;
    @BindView(R.id.tv_dao_gang_pre)
    TextView    tvDaoGangPre;
    @BindView(R.id.tv_dao_gang_act)
    TextView    tvDaoGangAct;
    @BindView(R.id.tv_jian_li_pre)
    TextView    tvJianLiPre;
    @BindView(R.id.tv_jian_li_act)
    TextView    tvJianLiAct;
    @BindView(R.id.tv_du_cha_pre)
    TextView    tvDuChaPre;
    @BindView(R.id.tv_du_cha_act)
    TextView    tvDuChaAct;
    @BindView(R.id.rv_risk_level)
    RecyclerView    rvRiskLevel;
    @BindView(R.id.rv_grid_risk_level)
    RecyclerView    rvGridRiskLevel;
    @BindView(R.id.rv_city_list)
    RecyclerView    rvCityList;
    @BindView(R.id.tv_count_start_date)
    TextView    tvCountStartDate;
    @BindView(R.id.tv_count_end_date)
    TextView    tvCountEndDate;

    /**
     * Filter bean shared by every request and launch on this page; handlers set one field, launch,
     * and then reset it so it does not carry over to the next launch or request.
     */
    private SBLZBean sblzBean;
    /**
     * Unit passed in by the caller; when null, the count request falls back to the user's own id
     * and adds isInit=1.
     */
    private String buildUnitId;
    private List<RiskLevelBean> riskLevelBeans;
    private List<RiskLevelBean> gridRiskLevelBeans;
    private ProvinceListAdapter mAdapter;
    /**
     * Unit id from the last count response, kept so onItemChildClick can restore buildId after
     * pointing it at a list row's unit.
     */
    private String tempBuildId;
    /**
     * Count type captured once in onCreate; later writes to GlobalConfig.TOTAL_COUNT_SBLZ by the
     * tap handlers do not change what this page requests.
     */
    private String countType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_four_not_two_straight_city;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The global is read before any handler here overwrites it. The switch has no default, so
        // a value other than 1, 2 or 3 leaves the header text unchanged.
        countType = GlobalConfig.TOTAL_COUNT_SBLZ;
        switch (GlobalConfig.TOTAL_COUNT_SBLZ) {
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
        Intent intent = getIntent();
        sblzBean = intent.getParcelableExtra("sblzBean");
        buildUnitId = intent.getStringExtra("buildUnitId");

        riskLevelBeans = new ArrayList<>();
        gridRiskLevelBeans = new ArrayList<>();
        mAdapter = new ProvinceListAdapter();

        // Without a bean from the caller, the start and end of the range both default to today's
        // date, so the first load counts a single day.
        if (sblzBean == null) {
            sblzBean = new SBLZBean();
            long l = System.currentTimeMillis();
            sblzBean.startTime = TimeUtil.longDate2Str(l);
            sblzBean.endTime = TimeUtil.longDate2Str(l);
            tvCountStartDate.setText(sblzBean.startTime);
            tvCountEndDate.setText(sblzBean.endTime);
        } else {
            tvCountStartDate.setText(sblzBean.startTime);
            tvCountEndDate.setText(sblzBean.endTime);
        }

        // The first load uses the same dates that were just put in the labels; results arrive
        // later through initData.
        getWorkCount(sblzBean.startTime, sblzBean.endTime);
    }


    /**
     * Status rows map to workExcution codes 4 (not started), 1 (in progress), 2 (finished) and 3
     * (cancelled); the two preset rows instead switch the global type to 2 or 3 without setting a
     * status.
     */
    @OnClick({R.id.ll_un_start, R.id.ll_progress, R.id.ll_finish,
            R.id.ll_cancel, R.id.ll_pre_start, R.id.ll_pre_temp, R.id.tv_count_start_date, R.id.tv_count_end_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_un_start:
                //未开始
                sblzBean.workExcution = "4";
                startActivity(new Intent(FourNotTwoStraightCityActivity.this, FourNotTwoStraightPlanActivity.class)
                                      .putExtra("sblzBean", sblzBean));
                break;
            case R.id.ll_progress:
                //进行中
                sblzBean.workExcution = "1";
                startActivity(new Intent(FourNotTwoStraightCityActivity.this, FourNotTwoStraightPlanActivity.class)
                                      .putExtra("sblzBean", sblzBean));
                break;
            case R.id.ll_finish:
                //已完成
                sblzBean.workExcution = "2";
                startActivity(new Intent(FourNotTwoStraightCityActivity.this, FourNotTwoStraightPlanActivity.class)
                                      .putExtra("sblzBean", sblzBean));
                break;
            case R.id.ll_cancel:
                //已取消
                sblzBean.workExcution = "3";
                startActivity(new Intent(FourNotTwoStraightCityActivity.this, FourNotTwoStraightPlanActivity.class)
                                      .putExtra("sblzBean", sblzBean));
                break;
            case R.id.ll_pre_start:
                // 预制计划 日管控
                GlobalConfig.TOTAL_COUNT_SBLZ = "2";
                startActivity(new Intent(FourNotTwoStraightCityActivity.this, FourNotTwoStraightPlanActivity.class)
                                      .putExtra("sblzBean", sblzBean));
                break;
            case R.id.ll_pre_temp:
                // 预制计划 临时任务
                GlobalConfig.TOTAL_COUNT_SBLZ = "3";
                startActivity(new Intent(FourNotTwoStraightCityActivity.this, FourNotTwoStraightPlanActivity.class)
                                      .putExtra("sblzBean", sblzBean));
                break;
            case R.id.tv_count_start_date:
                openPickerTime(tvCountStartDate);
                break;
            case R.id.tv_count_end_date:
                openPickerTime(tvCountEndDate);
                break;
        }
        // Runs after every branch, the date labels included, so a status code only goes out with
        // the Intent just built and is empty for later count requests and launches.
        sblzBean.workExcution = "";
    }

    /**
     * 选择时间
     *
     * @param tvDate 展示日期
     */
    private void openPickerTime(TextView tvDate) {
        // The picker opens on today and allows dates from twelve months before today to twelve
        // months after it, with only year, month and day selectable.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.MONTH, 12);
        startDate.add(Calendar.MONTH, -12);

        // Only choosing an end date reloads; choosing a start date just updates its label. On
        // reload the range is read back from both labels, so a start date picked earlier is used
        // together with the new end date.
        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {
            tvDate.setText(DateUtil.dateToStr(date, 11));
            if (tvDate.getId() == R.id.tv_count_end_date) {
                sblzBean.startTime = tvCountStartDate.getText().toString();
                sblzBean.endTime = tvCountEndDate.getText().toString();
                getWorkCount(sblzBean.startTime, sblzBean.endTime);
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})//分别代表，年、月、日时、分、秒
                .build();
        pvTime.setTitleText("时间选择");
        pvTime.show();
    }

    /**
     * Requests counts for the given range for either the passed unit or the user's own, then hands
     * the parsed resultValue to initData.
     */
    public void getWorkCount(String startTime, String endTime){
        // The progress dialog is dismissed when the connection check fails or at the end of
        // onSuccess.
        showProgress();
        //界面查询 2
        sblzBean.indexPage = "2";
        String URL = "http://api.example:80/rmcp-service-app/api/workPlanCount/bySBLZ";
        EasyHttp.post(URL);
        // A non-zero status from CheckUtil stops the call before any request is built.
        int connection = CheckUtil.checkStatus();
        if (connection != 0) {
            toast("连接错误");
            dismissDialog();
            return;
        }
        // The request goes to the address IscpUtil derives from the base URL rather than to the
        // base URL itself.
        PostRequest postRequest = new PostRequest(IscpUtil.IscpQueryURL(URL));
        // isInit=1 is sent only when no unit was passed in, the same case in which unitId becomes
        // the user's own id.
        if (buildUnitId == null){
            postRequest.params("isInit", "1");
        }
        // All three timeouts are 10000 ms. The type sent is countType, not the current global, so
        // taps on this page do not alter what is counted.
        postRequest.readTimeOut(10000)
                .writeTimeOut(10000)
                .connectTimeout(10000)
                .params("type", countType)
                .params("userId", userPrefs.getUserId())
                .params("unitId", (buildUnitId == null) ? userPrefs.getID() : buildUnitId)
                .params("startDate", startTime)
                .params("endDate", endTime)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        showError("网络延迟，请重试！！！");
                    }

                    @Override
                    public void onSuccess(String response) {
                        // successful is compared as text, so a missing or non-true field counts as
                        // failure and the server's resultHint is shown instead.
                        String resultHint = JsonUtil.getFieldValue(response, "resultHint");
                        if (TextUtils.equals(JsonUtil.getFieldValue(response, "successful"), "true")) {
                            Statistics statistics = JsonUtil.parseJsonToBean(JsonUtil.getFieldValue(response, "resultValue"), Statistics.class);
                            initData(statistics);
                        } else {
                            toast(resultHint);
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onStart() {
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void initData(Statistics statistics) {
        // The lists are reused across reloads, so they are emptied first; otherwise a second load
        // would append another six and nine items.
        riskLevelBeans.clear();
        gridRiskLevelBeans.clear();

        Statistics.TotalBean total = statistics.getTotal();
        if (total != null) {
            itemName.setText(total.getBuildUnitName());
            // tempBuildId and sblzBean.buildId both take the reporting unit, so plan launches from
            // the totals and the risk grids filter by it.
            tempBuildId = total.getReportUnit();
            sblzBean.buildId = tempBuildId;
            tvUnStart.setText(total.getDayReport() + "");
            tvProgress.setText(total.getStarts() + "");
            tvFinish.setText(total.getPerform() + "");
            tvCancel.setText(total.getCancel() + "");
        }

        Statistics.WorkTypeCount workTypeCount = statistics.getWorkTypeCount();
        if (workTypeCount != null) {
            tvPreStart.setText(workTypeCount.dayNum + "");
            tvPreTemp.setText(workTypeCount.temporaryNum + "");
        }

        Statistics.RiskLevelBean riskLevel = statistics.getRiskLevel();
        if (riskLevel != null) {
            riskLevelBeans.add(new RiskLevelBean("一级", riskLevel.getRiskLevel1()));
            riskLevelBeans.add(new RiskLevelBean("二级", riskLevel.getRiskLevel2()));
            riskLevelBeans.add(new RiskLevelBean("三级", riskLevel.getRiskLevel3()));
            riskLevelBeans.add(new RiskLevelBean("四级", riskLevel.getRiskLevel4()));
            riskLevelBeans.add(new RiskLevelBean("五级", riskLevel.getRiskLevel5()));
            riskLevelBeans.add(new RiskLevelBean("无", riskLevel.getRiskLevel6()));

            // A new adapter, layout manager and click listener are created on each load, replacing
            // the previous ones.
            RiskLevelAdapter adapter = new RiskLevelAdapter(R.layout.item_risk_level);
            // With five columns, the six project risk cells take two rows, the last cell wrapping
            // alone.
            rvRiskLevel.setLayoutManager(new GridLayoutManager(this, 5));
            rvRiskLevel.setAdapter(adapter);
            adapter.setNewData(riskLevelBeans);

            adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
                // TOTAL_COUNT_SBLZ is global and is not restored here; count requests from this
                // page keep the type read when the page was created.
                GlobalConfig.TOTAL_COUNT_SBLZ = "1";
                // Positions 0 to 4 send levels 1 to 5; the last cell, position 5 labelled 无, sends
                // 6 - 5 - 1 = 0.
                if (i == riskLevelBeans.size() - 1) {
                    sblzBean.riskLevel = riskLevelBeans.size() - i - 1 + "";
                } else {
                    sblzBean.riskLevel = i + 1 + "";
                }
                startActivity(new Intent(FourNotTwoStraightCityActivity.this, FourNotTwoStraightPlanActivity.class)
                                      .putExtra("sblzBean", sblzBean));
                // Cleared after the launch so the level does not ride along on later launches or
                // requests.
                sblzBean.riskLevel = "";
            });
        }

        // Nine cells here; unlike the project grid, every position maps straight to position + 1,
        // so the 无 cell at position 8 sends 9.
        Statistics.PowerGridRiskBean powerGridRisk = statistics.getPowerGridRisk();
        if (powerGridRisk != null) {
            gridRiskLevelBeans.add(new RiskLevelBean("一级", powerGridRisk.getRiskLevel1()));
            gridRiskLevelBeans.add(new RiskLevelBean("二级", powerGridRisk.getRiskLevel2()));
            gridRiskLevelBeans.add(new RiskLevelBean("三级", powerGridRisk.getRiskLevel3()));
            gridRiskLevelBeans.add(new RiskLevelBean("四级", powerGridRisk.getRiskLevel4()));
            gridRiskLevelBeans.add(new RiskLevelBean("五级", powerGridRisk.getRiskLevel5()));
            gridRiskLevelBeans.add(new RiskLevelBean("六级", powerGridRisk.getRiskLevel6()));
            gridRiskLevelBeans.add(new RiskLevelBean("七级", powerGridRisk.getRiskLevel7()));
            gridRiskLevelBeans.add(new RiskLevelBean("八级", powerGridRisk.getRiskLevel8()));
            gridRiskLevelBeans.add(new RiskLevelBean("无", powerGridRisk.getRiskLevel9()));

            RiskLevelAdapter adapter = new RiskLevelAdapter(R.layout.item_risk_level);
            rvGridRiskLevel.setLayoutManager(new GridLayoutManager(this, 5));
            rvGridRiskLevel.setAdapter(adapter);
            adapter.setNewData(gridRiskLevelBeans);

            adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
                GlobalConfig.TOTAL_COUNT_SBLZ = "1";
                sblzBean.powerGridRiskLevel = i + 1 + "";
                startActivity(new Intent(FourNotTwoStraightCityActivity.this, FourNotTwoStraightPlanActivity.class)
                                      .putExtra("sblzBean", sblzBean));
                sblzBean.powerGridRiskLevel = "";
            });
        }

        // Planned and actual figures fill matching label pairs from enterPersonNum,
        // supervisorPersonNum and auditPersonNum.
        Statistics.ShouldArriveBean shouldArrive = statistics.getShouldArrive();
        if (shouldArrive != null) {
            tvDaoGangPre.setText(shouldArrive.enterPersonNum + "");
            tvJianLiPre.setText(shouldArrive.supervisorPersonNum + "");
            tvDuChaPre.setText(shouldArrive.auditPersonNum + "");
        }

        Statistics.ActualArriveBean actualArrive = statistics.getActualArrive();
        if (actualArrive != null) {
            tvDaoGangAct.setText(actualArrive.enterPersonNum + "");
            tvJianLiAct.setText(actualArrive.supervisorPersonNum + "");
            tvDuChaAct.setText(actualArrive.auditPersonNum + "");
        }

        List<CityStatisticsBean> workPlanCountList = statistics.getWorkPlanCountList();
        // When the list is null the rows from an earlier load stay on screen, while the click
        // listener below is attached either way.
        if (workPlanCountList != null) {
            rvCityList.setLayoutManager(new LinearLayoutManager(this));
            rvCityList.setAdapter(mAdapter);
            mAdapter.setNewData(workPlanCountList);
        }
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row's unit replaces buildId only for this launch; indexPage 3 and type 1 go
        // out with it.
        List<CityStatisticsBean> list = mAdapter.getData();
        sblzBean.buildId = list.get(position).buildUnitId;
        sblzBean.indexPage = "3";
        GlobalConfig.TOTAL_COUNT_SBLZ = "1";
        // Child ids map to the same status codes as the summary rows: 4, 1, 2 and 3.
        switch (view.getId()) {
            case R.id.ll_item_start:
                //未开始
                sblzBean.workExcution = "4";
                startActivity(new Intent(FourNotTwoStraightCityActivity.this, FourNotTwoStraightPlanActivity.class)
                                      .putExtra("sblzBean", sblzBean));
                break;
            case R.id.ll_item_progress:
                //进行中
                sblzBean.workExcution = "1";
                startActivity(new Intent(FourNotTwoStraightCityActivity.this, FourNotTwoStraightPlanActivity.class)
                                      .putExtra("sblzBean", sblzBean));
                break;
            case R.id.ll_item_finish:
                //已完成
                sblzBean.workExcution = "2";
                startActivity(new Intent(FourNotTwoStraightCityActivity.this, FourNotTwoStraightPlanActivity.class)
                                      .putExtra("sblzBean", sblzBean));
                break;
            case R.id.ll_item_cancel:
                //已取消
                sblzBean.workExcution = "3";
                startActivity(new Intent(FourNotTwoStraightCityActivity.this, FourNotTwoStraightPlanActivity.class)
                                      .putExtra("sblzBean", sblzBean));
                break;
        }
        // Restores the summary-page state afterwards: indexPage back to 2, no status, and buildId
        // back to the unit from the last count response.
        sblzBean.indexPage = "2";
        sblzBean.workExcution = "";
        sblzBean.buildId = tempBuildId;
    }
}
