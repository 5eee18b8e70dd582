/*
 * Lists repair tasks page by page, filtered by a place text and a start/end date range.
 * getWorkPlanList reads the filters from the views at call time, asks for page pageIndex with 10
 * items, and replaces or appends the adapter data. Load-more, pull-to-refresh, the search button
 * and picking an end date each set pageIndex and call it. Tapping a row opens
 * RepairTaskDetailActivity for that row's workPlanId.
 */
package com.elrotia.hlj.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.ixtefen.api.entity.RepairTaskEntity;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.RepairTaskAdapter;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.util.DateUtil;
import com.elrotia.hlj.util.TimeUtil;
import com.elrotia.hlj.view.ClearEditText;
import com.elrotia.hlj.view.TitleBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepairTaskPlanActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

	@BindView(R.id.toolbar)
	TitleBar titleBar;
	@BindView(R.id.et_search)
	ClearEditText etSearch;
	@BindView(R.id.tv_work_plan_date)
	TextView tv_work_plan_date;
	@BindView(R.id.tv_work_plan_date1)
	TextView tv_work_plan_date1;
	@BindView(R.id.tv_total_count)
	TextView tvTotalCount;
	@BindView(R.id.rv_plan_list)
	RecyclerView rvPlanList;
	@BindView(R.id.swipeLayout)
	SwipeRefreshLayout swipeLayout;
	private RepairTaskAdapter mAdapter;
	/**
	 * A 1-based page number. Load-more raises it before requesting, and a failed later page lowers
	 * it again. Refresh, search and an end-date pick reset it to 1.
	 */
	private int pageIndex = 1;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_repair_task_plan;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleBar.setTitleText("抢修任务");
		titleBar.setNavigationOnClickListener(v -> finish());
		mAdapter = new RepairTaskAdapter(R.layout.item_repair_task);
		rvPlanList.setLayoutManager(new LinearLayoutManager(this));
		rvPlanList.setAdapter(mAdapter);
		mAdapter.setOnLoadMoreListener(this, rvPlanList);
		swipeLayout.setOnRefreshListener(this);
		// Both date fields start at today's date, so the first query covers the current day.
		long l = System.currentTimeMillis();
		tv_work_plan_date.setText(TimeUtil.longDate2Str(l));
		tv_work_plan_date1.setText(TimeUtil.longDate2Str(l));
		mAdapter.setOnItemClickListener(this);
		getWorkPlanList();
	}

	private void getWorkPlanList() {
		showProgress();
		HashMap<String, String> params = new HashMap<>();
		params.put("pageIndex", pageIndex + "");
		params.put("pageSize", "10");
		params.put("userId", userPrefs.getUserId());
		// The filters come from what the views show right now, including text typed without
		// pressing search.
		params.put("workPlace", etSearch.getText().toString().trim());
		params.put("beginTime", tv_work_plan_date.getText().toString());
		params.put("endTime", tv_work_plan_date1.getText().toString());
		// A nonzero status returns without a toast and without sending the request.
		if (CheckUtil.checkStatus() != 0) {
			dismissDialog();
			return;
		}
		HttpClient.getApi(Api.class)
				.getRepairTaskPlan(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<MyHttpResult<RepairTaskEntity>>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(MyHttpResult<RepairTaskEntity> responseResult) {
						if (responseResult.successful) {
							RepairTaskEntity repairTaskEntity = responseResult.resultValue;
							int itemCount = repairTaskEntity.getItemCount();
							tvTotalCount.setText("共 " + itemCount + " 条计划");
							List<RepairTaskEntity.ItemsBean> data = repairTaskEntity.getItems();
							if (data != null) {
								// Page 1 replaces the list, and later pages are appended, so the
								// adapter holds every page loaded so far.
								if (pageIndex == 1) {
									mAdapter.setNewData(data);
								} else {
									mAdapter.addData(data);
								}
								// Compares the loaded count with the server total. For example,
								// with 25 in total: after page 2 there are 20 rows, so load-more
								// stays on; after page 3 there are 25, so loading ends.
								if (mAdapter.getData().size() < itemCount) {
									mAdapter.loadMoreComplete();
								} else {
									mAdapter.loadMoreEnd();
								}
							} else {
								toast("获取抢修任务列表失败");
							}
						} else {
							toast(responseResult.resultHint);
							// Undoing the increment makes the next load-more ask for the same page
							// again.
							if (pageIndex > 1) {
								pageIndex--;
								mAdapter.loadMoreFail();
							}
						}
						dismissDialog();
					}

					@Override
					public void onError(Throwable e) {
						dismissDialog();
						toast("网络连接异常，请稍后再试");
						if (pageIndex > 1) {
							pageIndex--;
							mAdapter.loadMoreFail();
						}
					}

					@Override
					public void onComplete() {
						dismissDialog();
					}
				});
	}

	@Override
	public void onLoadMoreRequested() {
		pageIndex++;
		getWorkPlanList();
	}

	@Override
	public void onRefresh() {
		pageIndex = 1;
		getWorkPlanList();
		// The swipe indicator is cleared right after the request starts. The progress dialog from
		// getWorkPlanList remains the loading cue.
		if (swipeLayout.isRefreshing()) {
			swipeLayout.setRefreshing(false);
		}
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// The row's workPlanId is sent under "taskId", the key RepairTaskDetailActivity reads in
		// onCreate.
		startActivity(new Intent(this, RepairTaskDetailActivity.class).putExtra("taskId",mAdapter.getData().get(position).workPlanId));
	}

	@OnClick({R.id.tv_search, R.id.tv_work_plan_date, R.id.tv_work_plan_date1})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_search:
				pageIndex = 1;
				getWorkPlanList();
				break;
			case R.id.tv_work_plan_date:
				openPickerTime(tv_work_plan_date);
				break;
			case R.id.tv_work_plan_date1:
				openPickerTime(tv_work_plan_date1);
				break;
		}
	}

	private void openPickerTime(TextView mTextView) {
		Calendar startDate = Calendar.getInstance();
		Calendar endDate = Calendar.getInstance();
		// The picker allows dates from 12 months before to 12 months after now.
		endDate.add(Calendar.MONTH, 12);
		startDate.add(Calendar.MONTH, -12);
		TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {
			mTextView.setText(DateUtil.dateToStr(date, 11));
			// Only a new end date reloads from page 1. A new start date only changes the text
			// until search or an end-date pick.
			if (mTextView.getId() == R.id.tv_work_plan_date1) {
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
