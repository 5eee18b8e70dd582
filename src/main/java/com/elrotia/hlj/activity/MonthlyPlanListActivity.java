/*
 * Lists work plans page by page, with a name search, start and end date labels, pull-to-refresh
 * and load-more, and opens MonthlyPlanActivity for a tapped row. Every load goes through
 * monthPlanByCondition, which reads the shared fields pageIndex, pageSize and workPlanName plus
 * the two date labels, so callers set those first. A search, refresh or end-date change resets
 * pageIndex to 1, while load-more increments it. A page-1 reply replaces the list, later pages are
 * appended, and the server's total decides whether more can load. Subscriptions are collected and
 * cleared in onDestroy.
 */
package com.elrotia.hlj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.HttpResult;
import com.ixtefen.api.entity.MonthlyPlanListBean;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.MonthlyPlanListAdapter;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.util.DateUtil;
import com.elrotia.hlj.util.TimeUtil;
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

public class MonthlyPlanListActivity extends BaseActivity implements TextView.OnEditorActionListener {
    @BindView(R.id.toolbar)
    TitleBar mToolbar;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_work_plan_date)
    TextView tv_work_plan_date;
    @BindView(R.id.tv_work_plan_date1)
    TextView tv_work_plan_date1;
    @BindView(R.id.search_txt)
    EditText search_txt;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * Page sent with the next request: 1 makes the reply replace the list, and any higher value
     * appends it.
     */
    public int pageIndex = 1;
    /**
     * Rows requested per page.
     */
    public int pageSize = 20;
    /**
     * Search text sent to the server as dsUnitName; it is empty until a search is made.
     */
    public String workPlanName = "";

    /**
     * Holds the rows shown. The item click also reads from it to pick the plan passed to the
     * detail screen.
     */
    public MonthlyPlanListAdapter mAdapter = new MonthlyPlanListAdapter(R.layout.item_plan);

    private String titleName;

    /**
     * Collects each request's Disposable in onSubscribe. clear cancels them and still leaves the
     * container usable.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_monthly_plan_list;
    }

    @Override
    protected void onDestroy() {
        // Cancels requests still in flight before teardown, so their callbacks no longer reach
        // this activity's views.
        mDisposables.clear();
        super.onDestroy();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action runs a query; other actions return false and keep
        // their default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Unlike the search button, this path does not trim, so " abc " is sent with its
            // spaces.
            workPlanName = v.getText().toString();
            pageIndex = 1;
            monthPlanByCondition();
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        titleName = intent.getStringExtra("titleName");

        mToolbar.setTitleText(titleName);
        // Both labels start at today's date, so the first request sends the same day as start and
        // end.
        long l = System.currentTimeMillis();
        tv_work_plan_date.setText(TimeUtil.longDate2Str(l));
        tv_work_plan_date1.setText(TimeUtil.longDate2Str(l));

        mToolbar.setNavigationOnClickListener(view -> finish());
        search_txt.setOnEditorActionListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            //刷新
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 so the reply replaces the list rather than appending
                // to it.
                pageIndex = 1;
                monthPlanByCondition();
                // The spinner is turned off right after the request starts, not when its reply
                // arrives.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<MonthlyPlanListBean> data = adapter.getData();
                MonthlyPlanListBean monthlyPlanListBean = data.get(position);
                // The whole row object is passed as a Parcelable under "monthlyPlanBean", the key
                // MonthlyPlanActivity reads back.
                startActivity(new Intent(MonthlyPlanListActivity.this, MonthlyPlanActivity.class).putExtra("monthlyPlanBean", monthlyPlanListBean));
            }
        });

        // Passing mRecycler lets the adapter notice scrolling near the end and call this listener.
        // Because pageIndex is then above 1, the reply is appended.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            //加载更多
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                monthPlanByCondition();
            }
        }, mRecycler);
        // First load: page 1 with empty search text and today's dates.
        monthPlanByCondition();
    }

    /**
     * Builds the query from the current fields and date labels and sends it. Whether the reply
     * replaces or appends depends on the pageIndex the caller set beforehand.
     */
    private void monthPlanByCondition() {
        HashMap<String, String> map = new HashMap<>();
        // All values go as strings; with pageIndex 3 and pageSize 20 the map holds "3" and "20".
        map.put("pageIndex", "" + pageIndex);
        map.put("pageSize", "" + pageSize);
        map.put("dsUnitName", workPlanName);
        map.put("userId", userPrefs.getUserId());
        // If a label still shows its placeholder text, today's date in DateUtil format 11 is sent
        // in its place; otherwise the label's own text is sent.
        if (TextUtils.equals("开始时间", tv_work_plan_date.getText().toString())) {
            String sysDate = DateUtil.dateToStr(TimeUtils.getNowDate(), 11);
            map.put("startTime", sysDate);
        } else {
            map.put("startTime", tv_work_plan_date.getText().toString());
        }
        if (TextUtils.equals("结束时间", tv_work_plan_date1.getText().toString())) {
            String sysDate = DateUtil.dateToStr(TimeUtils.getNowDate(), 11);
            map.put("endTime", sysDate);
        } else {
            map.put("endTime", tv_work_plan_date1.getText().toString());
        }
        // For any other status, no request is made and the list stays as it is.
        if (CheckUtil.checkStatus() == 0) {
            showProgress();
            HttpClient.getApi(Api.class)
                    .monthPlanByCondition(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<HttpResult<MonthlyPlanListBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registered so onDestroy can cancel this request.
                            mDisposables.add(d);
                        }

                        @Override
                        public void onNext(HttpResult<MonthlyPlanListBean> result) {
                            dismissDialog();
                            if (result.isSuccessful()) {
                                // itemCount is the server's total across all pages, not the size
                                // of this page.
                                int itemCount = result.getResultValue().itemCount;
                                ArrayList<MonthlyPlanListBean> items = result.getResultValue().items;
                                // Page 1 replaces the list and stops the refresh spinner; later
                                // pages append.
                                if (pageIndex == 1) {
                                    mAdapter.setNewData(items);
                                    swipeRefreshLayout.setRefreshing(false);
                                } else {
                                    mAdapter.addData(items);
                                }
                                // Example: with a total of 45 and a page size of 20, after page 2
                                // the adapter holds 40, and 40 < 45 keeps load-more on. Page 3
                                // brings it to 45, and loadMoreEnd stops further requests.
                                if (itemCount > mAdapter.getData().size()) {
                                    //设置为加载更多
                                    mAdapter.loadMoreComplete();
                                } else {
                                    //显示没有更多数据
                                    mAdapter.loadMoreEnd();
                                }
                                // The count shown is the server total, not the number of rows
                                // loaded so far.
                                tvTotalCount.setText("共 " + itemCount + " 条计划");
                            } else {
                                toast(result.getResultHint());
                                // A rejected reply only stops the spinner; the rows already shown
                                // are kept.
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Logs the error, closes the dialog and shows a generic toast; loaded
                            // rows stay as they were.
                            Log.e("eeee",e.toString());
                            dismissDialog();
                            ToastUtils.showLong("接口错误");
                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                            // Stops the refresh spinner whenever a request completes, whatever its
                            // page.
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    });
        }
    }

    /**
     * One handler for both date labels and the search button, chosen by the clicked view's id.
     */
    @OnClick({R.id.tv_work_plan_date, R.id.tv_work_plan_date1, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_work_plan_date:
                openPickerTime(tv_work_plan_date);
                break;
            case R.id.tv_work_plan_date1:
                openPickerTime(tv_work_plan_date1);
                break;
            case R.id.tv_search:
                // Trims the search text, then starts a new search from page 1.
                workPlanName = search_txt.getText().toString().trim();
                pageIndex = 1;
                monthPlanByCondition();
                break;
        }
    }

    /**
     * Shows a year-month-day picker limited to 12 months before and after today and opening on
     * today. The chosen date is written to the label in DateUtil format 11, the same format the
     * defaults in monthPlanByCondition use. Only a change to the end label reloads from page 1; a
     * new start date takes effect on the next request.
     */
    private void openPickerTime(final TextView textView) {
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.MONTH, 12);
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.MONTH, -12);

        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {
            textView.setText(DateUtil.dateToStr(date, 11));
            if (textView.getId() == R.id.tv_work_plan_date1) {
                pageIndex = 1;
                monthPlanByCondition();
            }
        })
                .setDate(Calendar.getInstance())
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        pvTime.setTitleText("时间选择");
        pvTime.show();
    }
}
