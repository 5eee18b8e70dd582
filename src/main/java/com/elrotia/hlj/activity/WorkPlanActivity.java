/*
 * Shows a paged, searchable list of work plans whose title, request fields and detail screen all
 * depend on the "userType" extra. getWorkPlan is the only fetch path: onCreate, the search button,
 * a picked date, swipe refresh and load-more all call it, and each of them except load-more starts
 * again from page 1. Each page is added both to the adapter and to mList, and onItemClick reads
 * mList by position to get the workPlanId for the next screen. A request is sent only when
 * CheckUtil.checkStatus() returns 0.
 */
package com.elrotia.hlj.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtefen.api.entity.WorkPlanEntity;
import com.elrotia.hlj.R;
import com.elrotia.hlj.activity.provinceworkdetail.ProvinceWorkDetailActivity;
import com.elrotia.hlj.activity.workdetails.WorkDetailActivity1;
import com.elrotia.hlj.adapter.WorkPlanAdapter;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.util.DateUtil;
import com.elrotia.hlj.util.IscpUtil;
import com.elrotia.hlj.util.JsonUtil;
import com.elrotia.hlj.util.TimeUtil;
import com.elrotia.hlj.view.ClearEditText;
import com.elrotia.hlj.view.TitleBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 作业任务
 */
public class WorkPlanActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * One-based page to request next; it goes up only after a successful page that still leaves
     * mList shorter than the server's itemCount.
     */
    private int pageIndex = 1;// 当前页面
    @BindView(R.id.toolbar)
    TitleBar titleBar;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.rv_plan_list)
    RecyclerView rvPlanList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private WorkPlanAdapter mAdapter = new WorkPlanAdapter(R.layout.item_plan2);
    /**
     * Running copy of every item loaded so far, in adapter order; its size is compared with
     * itemCount to decide whether more pages exist.
     */
    private List<WorkPlanEntity.ItemsBean> mList = new ArrayList<>();

    /**
     * Sent as the "buildUnitId" parameter; each call replaces null with "".
     */
    private String buildUnitName;
    /**
     * Values "1" to "5" pick the title, the endpoint and parameters, and the detail screen; any
     * other value leaves the title as "".
     */
    private String userType;
    private String titleName = "";// 标题栏名称

    @BindView(R.id.tv_work_plan_date)
    TextView tv_work_plan_date;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;

    /**
     * Inflated once with no parent and reused as the adapter's empty view on every matching
     * response.
     */
    private View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.act_work_plan;
    }

    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);

        buildUnitName = getIntent().getStringExtra("buildUnitName");
        userType = getIntent().getStringExtra("userType");
        if (userType != null) {
            switch (userType) {
                case "1":
                    titleName = "作业任务";
                    break;
                case "2":
                    titleName = "督查任务";
                    break;
                case "3":
                    titleName = "到位任务";
                    break;
                case "4":
                    titleName = "监理任务";
                    break;
                case "5":
                    titleName = "四不两直";
                    break;
            }
        }
        titleBar.setTitleText(titleName);
        titleBar.setNavigationOnClickListener(view -> {
            finish();
        });

        // Starts the first fetch with pageIndex still at its initial 1.
        getWorkPlan(buildUnitName == null ? "" : buildUnitName);// 初始化数据

        rvPlanList.setLayoutManager(new LinearLayoutManager(this));
        rvPlanList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Passing rvPlanList lets the adapter call onLoadMoreRequested when the list scrolls to
        // its end.
        mAdapter.setOnLoadMoreListener(this, rvPlanList);
        swipeLayout.setOnRefreshListener(this);
    }

    @OnClick({R.id.tv_work_plan_date, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_work_plan_date:
                openPickerTime(tv_work_plan_date);
                break;
            case R.id.tv_search:
                // A new keyword starts a new result set, so paging restarts before the fetch.
                pageIndex = 1;
                getWorkPlan(buildUnitName == null ? "" : buildUnitName);
                break;
        }
    }

    /**
     * Shows a year-month-day picker limited to 12 months before and after today; the picked date
     * is written into the label, and getWorkPlan later reads it back as "timeStamp".
     */
    private void openPickerTime(TextView tvTime) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, 12);
        Calendar a = Calendar.getInstance();
        a.add(Calendar.MONTH, -12);
        TimePickerView pvTime = new TimePickerBuilder(WorkPlanActivity.this, (date, v) -> {
            tvTime.setText(DateUtil.dateToStr(date, 11));

            // A picked date restarts paging from the first page, with the screen's buildUnitId.
            pageIndex = 1;
            getWorkPlan(buildUnitName == null ? "" : buildUnitName);
        }).setDate(Calendar.getInstance())
                .setRangDate(a, c)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        pvTime.setTitleText("时间选择");
        pvTime.show();
    }

    /**
     * 获取作业计划
     */
    public void getWorkPlan(String buildUnitName) {
        // The progress dialog shown here is dismissed on every path: in onError, at the end of
        // onSuccess, or in the checkStatus else branch.
        showProgress();

        if (userType.equals("2")) {
            EasyHttp.post("http://service.example:80/rmcp-service-app/api/appInterface/appGetAuditPlan");
        } else {
            EasyHttp.post("http://service.example:80/rmcp-service-app/api/appInterface/appGetWorkPlan");
        }
        PostRequest a;
        // Any status other than 0 sends nothing and only shows a toast.
        if (CheckUtil.checkStatus() == 0) {
            if (userType.equals("2")) {
                a = EasyHttp.post(IscpUtil.IscpQueryURL("http://service.example:80/rmcp-service-app/api/appInterface/appGetAuditPlan"));
            } else {
                a = EasyHttp.post(IscpUtil.IscpQueryURL("http://service.example:80/rmcp-service-app/api/appInterface/appGetWorkPlan"));
            }
            // userType "2" sends only the paging, search, userId and timeStamp fields; other types
            // also send role, name, phone, the current time as beginTime, and buildUnitId.
            if (!userType.equals("2")) {
                a.params("role", userType);
                a.params("fullName", userPrefs.getFullName());
                a.params("phone", userPrefs.getPhone());
                a.params("beginTime", TimeUtil.longDate2Str(System.currentTimeMillis()));
                a.params("buildUnitId", buildUnitName);
            }
            a.params("pageIndex", "" + pageIndex);// 当前页数
            a.params("workPlace", etSearch.getText().toString().trim());// 作业地点
            // The page size must match the paging check below: with 10 per page and itemCount 25,
            // pages 1 to 3 bring mList to 10, 20 and 25.
            a.params("pageSize", "10");// 每页10条数据
            a.params("userId", userPrefs.getUserId());// 获取当前登录者的id，传到服务端
            // While the label still shows its default prompt, today's date is sent in place of a
            // picked one.
            if (TextUtils.equals("日期筛选", tv_work_plan_date.getText().toString())) {
                a.params("timeStamp", DateUtil.dateToStr(TimeUtils.getNowDate(), 11));// 获取当前日期
            } else {
                a.params("timeStamp", tv_work_plan_date.getText().toString());// 获取点击后日期
            }

            a.execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    toast("网络异常，请稍后再试");
                    // pageIndex is not advanced on error, so a retried load-more asks for the same
                    // page again.
                    mAdapter.loadMoreFail();
                    dismissDialog();
                }

                @Override
                public void onSuccess(String s) {
                    // The success flag is compared as the string "true", not parsed as a boolean.
                    if (TextUtils.equals(JsonUtil.getFieldValue(s, "successful"), "true")) {
                        String value = JsonUtil.getFieldValue(s, "resultValue");
                        WorkPlanEntity array = JsonUtil.parseJsonToBean(value, WorkPlanEntity.class);
                        int itemCount = array.getItemCount();
                        List<WorkPlanEntity.ItemsBean> list = array.getItems();
                        tvTotalCount.setText("共 " + itemCount + " 条任务");
                        if (list != null) {
                            // The empty view is registered when the page is empty or a search
                            // keyword is set.
                            if (list.isEmpty() || !TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                                mAdapter.setEmptyView(emptyView);
                            }
                            // Page 1 replaces the adapter data and clears mList, so a refresh or a
                            // new search does not add to the old results.
                            if (pageIndex == 1) {
                                mList.clear();
                                mAdapter.setNewData(list);
                            } else {
                                mAdapter.addData(list);
                            }
                            mList.addAll(list);
                            // With itemCount 25: after page 2 mList holds 20, which is less than
                            // 25, so pageIndex becomes 3; after page 3 it holds 25 and loading
                            // ends.
                            if (mList.size() < itemCount) {
                                pageIndex++;
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                        } else {
                            toast("无法获取相关作业计划！");
                        }
                    } else {
                        // Shows resultValue as the failure text when it is non-empty, otherwise
                        // resultHint.
                        toast(TextUtils.isEmpty(JsonUtil.getFieldValue(s, "resultValue")) ? JsonUtil.getFieldValue(s, "resultHint") : JsonUtil.getFieldValue(s, "resultValue"));
                    }
                    dismissDialog();
                }
            });
        } else {
            toast("连接错误");
            dismissDialog();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position lines up with mList because both lists are filled in the same order from page
        // 1.
        WorkPlanEntity.ItemsBean.WorkPlanBean data = mList.get(position).getWorkPlan();
        Intent intent = new Intent();

        // Types "2", "3" and "4" share one detail screen; any other type opens nothing.
        switch (userType) {
            case "1": {
                intent.setClass(this, WorkDetailActivity1.class);
                intent.putExtra("workPlanId", data.getWorkPlanId());
                intent.putExtra("userType", this.userType);
                startActivity(intent);
            }
            break;
            case "3":
            case "2":
            case "4": {
                intent.setClass(this, WorkPlanDetailOtherActivity.class);
                intent.putExtra("workPlanId", data.getWorkPlanId());
                intent.putExtra("userType", this.userType);
                startActivity(intent);
            }
            break;
            case "5": {
                intent.setClass(this, ProvinceWorkDetailActivity.class);
                intent.putExtra("workPlanId", data.getWorkPlanId());
                intent.putExtra("userType", this.userType);
                startActivity(intent);
            }
            break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Fetches pageIndex, already advanced by the last successful page, with the screen's
        // buildUnitId.
        getWorkPlan(buildUnitName == null ? "" : buildUnitName);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        // The swipe spinner is stopped at once; the progress dialog shown by getWorkPlan indicates
        // loading instead.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        getWorkPlan(buildUnitName == null ? "" : buildUnitName);
    }
}
