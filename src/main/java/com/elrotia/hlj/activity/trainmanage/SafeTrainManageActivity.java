/*
 * Shows a paged list of training activities for the training type passed in the launching intent,
 * with pull-to-refresh and scroll-to-load-more. Every fetch goes through
 * SafeTrainManagePresenter.requestData with the shared pageIndex. The presenter answers through
 * initRecyclerView or error, and both read that same pageIndex: the first decides whether to
 * replace or append rows, the second whether to step back after a failed page. Page 0 is requested
 * from onResume and from a pull-to-refresh, and later pages from the adapter's load-more callback.
 * Tapping a row opens SafeTrainingActivity with that row.
 */
package com.elrotia.hlj.activity.trainmanage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtefen.api.entity.SafeTrainManageBean;
import com.elrotia.hlj.R;
import com.elrotia.hlj.activity.BaseActivity;
import com.elrotia.hlj.activity.training.SafeTrainingActivity;
import com.elrotia.hlj.adapter.SafeTrainManageAdapter;
import com.elrotia.hlj.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class SafeTrainManageActivity extends BaseActivity<SafeTrainManagePresenter> implements SafeTrainManageContact.View, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.toolbar)
    TitleBar titleBar;
    @BindView(R.id.rv_safe_training_manage)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private SafeTrainManageAdapter mAdapter = new SafeTrainManageAdapter(R.layout.item_safe_train_manage_list);
    /**
     * Kept in step with the adapter's rows: each delivered page goes to both lists, so a click
     * position indexes straight into this list.
     */
    private List<SafeTrainManageBean.RowsBean> rowsBeans = new ArrayList<>();

    // 01：安全培训；02：警示教育；03：安全交底；
    private String trainingType;

    /**
     * Zero-based number of the last page requested; reset to 0 before every refresh and rolled
     * back by error when a later page fails.
     */
    private int pageIndex = 0;

    private View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_manage;
    }

    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be read before initToolbar, whose switch uses trainingType; a value other than 01,
        // 02 or 03 leaves the title empty.
        trainingType = getIntent().getStringExtra("trainingType");
        initToolbar();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        mAdapter.setOnItemClickListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // Inflated once with no parent, so its root layout params from XML are not applied; it
        // becomes the adapter's empty view when a delivered page has no rows.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);

        initRefreshLayout();
    }

    void initToolbar() {
        titleBar = findViewById(R.id.toolbar);
        String title = "";
        switch (trainingType) {
            case "01":
                title = "安全培训列表";
                break;
            case "02":
                title = "警示教育列表";
                break;
            case "03":
                title = "安全交底列表";
                break;
        }
        titleBar.setTitleText(title);
        titleBar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to this screen, including back from
        // SafeTrainingActivity, so the first page is fetched again and the list replaced each
        // time.
        pageIndex = 0;
        mPresenter.requestData(userPrefs.getUserId(), pageIndex, trainingType);
    }

    //刷新
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            pageIndex = 0;
            mPresenter.requestData(userPrefs.getUserId(), pageIndex, trainingType);
        });
    }

    @Override
    protected SafeTrainManagePresenter initPresent() {
        mPresenter = new SafeTrainManagePresenter();
        return mPresenter;
    }

    //条目点击事件
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SafeTrainManageBean.RowsBean rowsBean = rowsBeans.get(position);
        // Passing rowsBean through putExtra needs RowsBean to be Serializable or Parcelable; its
        // id and name also go along as separate extras.
        Intent intent = new Intent(SafeTrainManageActivity.this,
                SafeTrainingActivity.class).putExtra("rowsBean", rowsBean)
                .putExtra("activityID", rowsBean.getId())
                .putExtra("activityName", rowsBean.getActivityname());
        startActivity(intent);
    }

    //加载更多
    @Override
    public void onLoadMoreRequested() {
        pageIndex += 1;
        mPresenter.requestData(userPrefs.getUserId(), pageIndex, trainingType);
    }

    //请求数据后回调
    @Override
    public void initRecyclerView(int total, List<SafeTrainManageBean.RowsBean> rowsBean) {
        // Page 0 replaces both lists and later pages append. Example with total 25 and 10 rows per
        // page: after page 0, 10 < 25 so loading continues; after page 1, 20 < 25; page 2 brings 5
        // rows, 25 is not below 25, so loadMoreEnd stops further requests.
        if (pageIndex == 0) {
            rowsBeans.clear();
            mAdapter.setNewData(rowsBean);
        } else {
            mAdapter.addData(rowsBean);
        }
        rowsBeans.addAll(rowsBean);

        if (rowsBean.isEmpty()) {
            mAdapter.setEmptyView(emptyView);
        } else {
            if (rowsBeans.size() < total) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
        // Stops the pull-to-refresh spinner whichever request delivered the rows.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    //error停止刷新
    @Override
    public void error() {
        dismissDialog();
        // Rolling pageIndex back makes the next load-more ask for the failed page again: page 2
        // fails, the index returns to 1, and the retry increments it to 2.
        if (pageIndex > 0) {
            pageIndex -= 1;
            mAdapter.loadMoreFail();
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
