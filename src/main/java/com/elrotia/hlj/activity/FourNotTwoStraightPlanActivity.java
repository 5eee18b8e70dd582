/*
 * Lists work plans for a filter passed in by the launching screen, fetching them page by page from
 * the server. getWorkPlan builds a JSON body from pageIndex, the current user, the SBLZBean filter
 * and the search text. On success it either replaces the adapter data (page 1) or appends to it,
 * mirroring every item into mList. Search, a date choice and pull-to-refresh reset pageIndex to 1
 * before fetching, while load-more fetches the page that the last success advanced to. Item taps
 * read from mList and open one of two detail screens depending on GlobalConfig.TOTAL_COUNT_SBLZ,
 * and pending requests held in mDisposables are disposed in onDestroy.
 */
package com.elrotia.hlj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.MyHttpResult;
import com.ixtefen.api.entity.WorkPlanEntity;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.activity.provinceworkdetail.ProvinceWorkDetailActivity;
import com.elrotia.hlj.adapter.WorkPlanAdapter;
import com.elrotia.hlj.entity.SBLZBean;
import com.elrotia.hlj.globa.GlobalConfig;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.util.DateUtil;
import com.elrotia.hlj.view.ClearEditText;
import com.elrotia.hlj.view.TitleBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class FourNotTwoStraightPlanActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.toolbar)
    TitleBar titleBar;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.rv_plan_list)
    RecyclerView rvPlanList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_work_plan_date)
    TextView tv_work_plan_date;//查询日期
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;//总条数

    /**
     * One-based page to request next; it advances only after a successful page that leaves more
     * items on the server.
     */
    private int pageIndex = 1;
    private WorkPlanAdapter mAdapter = new WorkPlanAdapter(R.layout.item_plan2);
    /**
     * Accumulates every item shown so far, so its size can be compared with the server total and
     * click positions can be resolved.
     */
    private List<WorkPlanEntity.ItemsBean> mList = new ArrayList<>();
    private View emptyView;
    private String titleName = "";
    /**
     * Filter criteria from the intent extra "sblzBean"; the date picker writes into its startTime
     * and endTime.
     */
    private SBLZBean sblzBean;
    /**
     * Collects each request's Disposable so onDestroy can cancel callbacks that would touch
     * released views.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_four_not_two_straight_plan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setTitleText("计划列表");
        titleBar.setNavigationOnClickListener(v -> finish());
        // Inflated once and reused as the adapter's empty view whenever a page returns no items.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        sblzBean = getIntent().getParcelableExtra("sblzBean");
        // The fetch starts before the adapter is attached; its callback runs later on the main
        // thread, by which time the adapter is set.
        getWorkPlan();
        rvPlanList.setLayoutManager(new LinearLayoutManager(this));
        rvPlanList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(this, rvPlanList);
        swipeLayout.setOnRefreshListener(this);
    }

    @OnClick({R.id.tv_search, R.id.tv_work_plan_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search://搜索按钮
                // A new search restarts paging, so the result replaces the old list instead of
                // being appended to it.
                pageIndex = 1;
                getWorkPlan();
                break;
            case R.id.tv_work_plan_date://选择日期
                openPickerTime(tv_work_plan_date);
                break;
        }
    }

    /**
     * 加载时间选择器
     */
    private void openPickerTime(TextView textView) {
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The picker range runs from 12 months before to 12 months after today, and opening it
        // preselects today.
        endDate.add(Calendar.MONTH, 12);//可选范围为当前时间前后各12个月
        startDate.add(Calendar.MONTH, -12);

        TimePickerView pvTime = new TimePickerBuilder(FourNotTwoStraightPlanActivity.this, (date, v) -> {
            textView.setText(DateUtil.dateToStr(date, 11));
            // The chosen day becomes both start and end time, so the query covers that single
            // date; the text is read back from the view so the formatted string is what gets sent.
            sblzBean.startTime = sblzBean.endTime = textView.getText().toString();
            pageIndex = 1;
            getWorkPlan();
        }).setDate(selectedDate).setRangDate(startDate, endDate).setType(new boolean[]{true, true, true, false, false, false}).build();//只显示年月日
        pvTime.setTitleText("时间选择");
        pvTime.show();
    }

    /**
     * 分页查询作业计划
     */
    public void getWorkPlan() {
        showProgress();
        Map<String, Object> params = new HashMap<>();
        // TOTAL_COUNT_SBLZ is a global mode value; it selects the list type here and also decides
        // which filters are sent and which detail screen opens.
        params.put("type", GlobalConfig.TOTAL_COUNT_SBLZ);
        params.put("pageIndex", "" + pageIndex);
        params.put("pageSize", "10");
        params.put("userId", userPrefs.getUserId());
        params.put("level", sblzBean.indexPage);
        params.put("unitId", sblzBean.buildId);
        // In mode "3" the execution and risk filters are left out of the request entirely rather
        // than sent as empty values.
        if (!GlobalConfig.TOTAL_COUNT_SBLZ.equals("3")) {//类型3不传筛选条件
            params.put("workExcution", sblzBean.workExcution);
            params.put("riskLevel", sblzBean.riskLevel);
            params.put("powerGridRisk", sblzBean.powerGridRiskLevel);
        }
        params.put("startTime", sblzBean.startTime);
        params.put("endTime", sblzBean.endTime);
        params.put("workPlace", etSearch.getText().toString().trim());

        // The params map is sent as a JSON body with a UTF-8 JSON content type; pageIndex and
        // pageSize go as strings.
        JSONObject jsonObject = new JSONObject(params);
        String jsonStr = jsonObject.toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonStr);

        // Requests are made only when CheckUtil.checkStatus() returns 0; otherwise the progress
        // dialog is just dismissed.
        if (CheckUtil.checkStatus() == 0) {
            // The network call runs on the IO scheduler and results arrive on the main thread, so
            // views can be updated directly.
            HttpClient.getApi(Api.class).sblzList(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyHttpResult<WorkPlanEntity>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposables.add(d);
                        }

                        @Override
                        public void onNext(MyHttpResult<WorkPlanEntity> workPlanEntityMyHttpResult) {
                            if (workPlanEntityMyHttpResult.successful) {
                                WorkPlanEntity resultValue = workPlanEntityMyHttpResult.resultValue;
                                int itemCount = resultValue.getItemCount();
                                // The count shown is the server's total, not the size of this
                                // page.
                                tvTotalCount.setText("共 " + itemCount + " 条计划");
                                List<WorkPlanEntity.ItemsBean> listData = resultValue.getItems();
                                if (listData != null) {
                                    if (listData.isEmpty()) {
                                        mAdapter.setEmptyView(emptyView);
                                    }
                                    // Page 1 replaces both the adapter data and mList, while later
                                    // pages append to both, keeping mList index-aligned with
                                    // adapter positions.
                                    if (pageIndex == 1) {
                                        mList.clear();
                                        mAdapter.setNewData(listData);
                                    } else {
                                        mAdapter.addData(listData);
                                    }
                                    mList.addAll(listData);
                                    // Example: with itemCount 25 and pageSize 10, mList holds 20
                                    // after pages 1 and 2. Since 20 < 25, pageIndex becomes 3 and
                                    // load-more stays enabled. Page 3 brings mList to 25, and
                                    // loadMoreEnd then stops further requests.
                                    if (mList.size() < itemCount) {//小于数据的总长度
                                        pageIndex++;
                                        mAdapter.loadMoreComplete();
                                    } else {
                                        mAdapter.loadMoreEnd();
                                    }
                                } else {
                                    toast("无法获取相关作业计划！");
                                }
                            } else {
                                // On a server-side failure the hint text is shown and the
                                // load-more footer switches to its failed state; pageIndex is
                                // unchanged, so a retry fetches the same page.
                                toast(workPlanEntityMyHttpResult.resultHint);
                                mAdapter.loadMoreFail();
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network failure leaves pageIndex unchanged, so a later load-more
                            // retries the same page.
                            dismissDialog();
                            mAdapter.loadMoreFail();
                            toast("网络连接异常，请稍后再试");
                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                        }
                    });
        } else {
            dismissDialog();
        }
    }


    /**
     * item点击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes mList, which the success handler keeps in the same order as the
        // adapter.
        WorkPlanEntity.ItemsBean.WorkPlanBean workPlanBean = mList.get(position).getWorkPlan();
        Intent intent = new Intent();
        // Mode "1" opens the province detail screen with user type "5", and every other mode opens
        // the check detail screen with a day week type; both receive the plan id.
        if (GlobalConfig.TOTAL_COUNT_SBLZ.equals("1")) {
            intent.setClass(FourNotTwoStraightPlanActivity.this, ProvinceWorkDetailActivity.class);
            intent.putExtra("workPlanId", workPlanBean.getWorkPlanId());
            intent.putExtra("userType", "5");
        } else {
            intent.setClass(FourNotTwoStraightPlanActivity.this, WorkPlanDetailForCheckActivity.class);
            intent.putExtra("workPlanId", workPlanBean.getWorkPlanId());
            intent.putExtra("weekType", "day");
        }
        startActivity(intent);
    }


    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // pageIndex was already advanced by the last successful page, so this call fetches the
        // next one.
        getWorkPlan();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        // The swipe spinner is hidden at once; progress is shown instead by the dialog from
        // getWorkPlan.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        getWorkPlan();
    }

    @Override
    protected void onDestroy() {
        // Disposing before super cancels in-flight requests, so no callback runs against the
        // destroyed activity's views.
        mDisposables.dispose();
        super.onDestroy();
    }
}
