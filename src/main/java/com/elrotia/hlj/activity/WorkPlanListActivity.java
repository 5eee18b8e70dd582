/*
 * Shows a paged, searchable list of work plans for the plan type given in the launching Intent.
 * Pages of ten are requested from the API, filtered by user, search text and a start/end date
 * range. onCreate wires the adapter, the refresh and load-more listeners, and sets both date
 * labels to today before the first load. Refresh, search and picking an end date reset pageIndex
 * to 1, while load-more reuses the index advanced by the last good response. getWorkPlanList is
 * the only request path, and on success it replaces or appends adapter data while keeping mList in
 * step for item clicks.
 */
package com.elrotia.hlj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.MyHttpResult;
import com.ixtefen.api.entity.WorkPlanEntity;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.WorkWeekPlanAdapter;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.util.DateUtil;
import com.elrotia.hlj.util.TimeUtil;
import com.elrotia.hlj.view.ClearEditText;
import com.elrotia.hlj.view.TitleBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkPlanListActivity extends BaseActivity implements
        BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.toolbar)
    TitleBar titleBar;
    @BindView(R.id.rv_plan_list)
    RecyclerView rvPlanList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_work_plan_date)
    TextView tv_work_plan_date;
    @BindView(R.id.tv_work_plan_date1)
    TextView tv_work_plan_date1;


    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;

    private String titleName;//标题
    private WorkWeekPlanAdapter mAdapter;
    private View emptyView;
    /**
     * One-based page to request next; it only advances after a successful response that still
     * leaves items unloaded, so a failed request asks for the same page again.
     */
    private int pageIndex = 1;
    /**
     * Sent to the server as the "flag" parameter, and onItemClick switches on it, so the launcher
     * must supply the "planType" extra; the manage screen passes "2" for weekly arrangements.
     */
    private String planType;//列表类型
    /**
     * Mirrors the rows the adapter shows, in the same order, because onItemClick looks up the
     * clicked plan by adapter position here.
     */
    private List<WorkPlanEntity.ItemsBean> mList = new ArrayList<>();
    /**
     * Kept so that starting a new request disposes the previous one; otherwise a slow response for
     * an older page could still be applied after a reset.
     */
    private Disposable mRequestDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_plan_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        planType = getIntent().getStringExtra("planType");
        titleName = getIntent().getStringExtra("titleName");
        titleBar.setTitleText(titleName);
        titleBar.setNavigationOnClickListener(v -> finish());
        mAdapter = new WorkWeekPlanAdapter(R.layout.item_plan2);
        // Inflated once without a parent and only handed to the adapter when a returned page is
        // empty.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        rvPlanList.setLayoutManager(new LinearLayoutManager(this));
        rvPlanList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(this, rvPlanList);
        swipeLayout.setOnRefreshListener(this);
        // Both labels start at today's date, and their text is what getWorkPlanList sends as the
        // date range, so the labels double as filter state.
        long currentTimeMillis = System.currentTimeMillis();
        tv_work_plan_date.setText(TimeUtil.longDate2Str(currentTimeMillis));
        tv_work_plan_date1.setText(TimeUtil.longDate2Str(currentTimeMillis));
        getWorkPlanList();
    }

    /**
     * Builds the query from the current view state, then subscribes on the io scheduler and
     * handles the result on the main thread.
     */
    private void getWorkPlanList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", "" + pageIndex);
        params.put("pageSize", "10");
        params.put("userId", userPrefs.getUserId());
        params.put("workPlace", etSearch.getText().toString().trim());
        params.put("flag", planType);
        // If a label still shows its placeholder text, today's date formatted with pattern 11 is
        // sent instead; that is the same pattern the picker writes into the labels.
        if (TextUtils.equals(tv_work_plan_date.getText().toString(),"开始时间")){
            params.put("startTime", DateUtil.dateToStr(TimeUtils.getNowDate(), 11));
        } else {
            params.put("startTime", tv_work_plan_date.getText().toString());
        }
        if (TextUtils.equals(tv_work_plan_date1.getText().toString(),"结束时间")){
            params.put("endTime", DateUtil.dateToStr(TimeUtils.getNowDate(), 11));
        } else {
            params.put("endTime", tv_work_plan_date1.getText().toString());
        }
        // The request, the progress dialog and the disposal of the old request all happen only
        // when CheckUtil.checkStatus() returns 0; otherwise the call does nothing.
        if (CheckUtil.checkStatus() == 0) {
            showProgress();
            if (mRequestDisposable != null) {
                mRequestDisposable.dispose();
            }
            HttpClient.getApi(Api.class).getWorkPlanList(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyHttpResult<WorkPlanEntity>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            mRequestDisposable = d;
                        }

                        @Override
                        public void onNext(MyHttpResult<WorkPlanEntity> result) {
                            if (result.successful) {
                                WorkPlanEntity entity = result.resultValue;
                                int total = entity.getItemCount();
                                List<WorkPlanEntity.ItemsBean> items = entity.getItems();
                                if (items != null) {
                                    // Any empty page, first or later, installs the empty
                                    // placeholder on the adapter.
                                    if (items.isEmpty()) {
                                        mAdapter.setEmptyView(emptyView);
                                    }
                                    // Page 1 replaces both the adapter data and mList, and later
                                    // pages append, so refresh and search never show stale rows.
                                    if (pageIndex == 1) {
                                        mList.clear();
                                        mAdapter.setNewData(items);
                                    } else {
                                        mAdapter.addData(items);
                                    }
                                    mList.addAll(items);
                                    // Paging stops once the loaded count reaches the server's
                                    // total: with total 23, pages return 10, 10 and 3, so mList
                                    // grows to 10 and 20 (pageIndex goes to 2, then 3), then 23,
                                    // which calls loadMoreEnd.
                                    if (mList.size() < total) {
                                        pageIndex++;
                                        mAdapter.loadMoreComplete();
                                    } else {
                                        mAdapter.loadMoreEnd();
                                    }
                                    tvTotalCount.setText("共 " + total + " 条计划");
                                } else {
                                    toast("无法获取相关作业计划！");
                                }
                            } else {
                                toast(result.resultHint);
                            }
                            // The dialog is closed here as well as in onComplete, so it closes
                            // right after the data is applied.
                            dismissDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // pageIndex is left unchanged, so the next refresh or load-more
                            // retries the same page.
                            dismissDialog();
                            toast("网络连接异常，请稍后再试");
                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                        }
                    });
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Plan types "0" and "1" open the detail screen as "day", "2" as "week"; any other type
        // sends an empty weekType.
        String weekType = "";
        switch (planType){
            case "0":
            case "1":
                weekType = "day";
                break;
            case "2"://周安排
                weekType = "week";
                break;
        }
        startActivity(new Intent(getContext(), WorkPlanDetailForCheckActivity.class)
                .putExtra("workPlanId", mList.get(position).getWorkPlan().getWorkPlanId())
                .putExtra("weekType",weekType));
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is hidden at once because getWorkPlanList shows its own progress
        // dialog.
        pageIndex = 1;
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        getWorkPlanList();
    }


    @Override
    public void onLoadMoreRequested() {
        // Requests the page that the last successful response advanced pageIndex to.
        getWorkPlanList();
    }


    @OnClick({R.id.tv_search, R.id.tv_work_plan_date, R.id.tv_work_plan_date1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // A new search restarts at page 1 so the filtered results replace the list instead
                // of being appended.
                pageIndex = 1;
                getWorkPlanList();
                break;
            case R.id.tv_work_plan_date:
            case R.id.tv_work_plan_date1:
                openPickerTime((TextView) view);
                break;
        }
    }

    /**
     * Opens a year/month/day picker limited to twelve months either side of today and writes the
     * choice into the tapped label using pattern 11. Picking a start date only updates the label,
     * which is used on the next load.
     */
    private void openPickerTime(TextView textView) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.MONTH, 12);
        startDate.add(Calendar.MONTH, -12);
        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {
            textView.setText(DateUtil.dateToStr(date, 11));
            // choosing the end date reloads the list from the first page
            if (textView.getId() == R.id.tv_work_plan_date1){
                pageIndex = 1;
                getWorkPlanList();
            }
        })
                .setDate(Calendar.getInstance())
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        pvTime.setTitleText("时间选择");
        pvTime.show();
    }
}
