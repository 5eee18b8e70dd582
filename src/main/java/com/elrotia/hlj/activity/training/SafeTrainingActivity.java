/*
 * Shows the course files of one training activity as a paged list under a header that describes
 * that activity, and turns a tap on a file into a download or open request. The launching intent
 * supplies the activity id, the name and a row object for the header. The presenter's requestData
 * results come back through initRecyclerView, which replaces or appends rows depending on
 * pageIndex. pageIndex is shared state: onResume and pull-to-refresh reset it to 0, load-more
 * increments it, and error steps it back after a failed load-more. safeTrainingBeans mirrors the
 * adapter's rows so a tap can be looked up by position.
 */
package com.elrotia.hlj.activity.training;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtefen.api.entity.SafeTrainManageBean;
import com.ixtefen.api.entity.SafeTrainingBean;
import com.elrotia.hlj.R;
import com.elrotia.hlj.activity.BaseActivity;
import com.elrotia.hlj.activity.SimplePlayer;
import com.elrotia.hlj.activity.traingdetail.SafeTrainDetailActivity;
import com.elrotia.hlj.adapter.SafeTrainingAdapter;
import com.elrotia.hlj.util.IscpUtil;
import com.elrotia.hlj.util.TimeUtil;
import com.elrotia.hlj.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class SafeTrainingActivity extends BaseActivity<SafeTrainingPresenter> implements SafeTrainingContact.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.toolbar)
    TitleBar titleBar;
    /**
     * Created together with the activity using the row layout, and attached to the RecyclerView
     * only once a non-empty page arrives.
     */
    private SafeTrainingAdapter mAdapter = new SafeTrainingAdapter(R.layout.item_safe_train_list);
    @BindView(R.id.rv_safety_training)
    RecyclerView rvSafetyTraining;
    private View emptyView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private String activityID;
    private String activityName;
    /**
     * Kept in step with the adapter's data: cleared and refilled on page 0 and appended on later
     * pages, so onItemClick can look rows up by adapter position.
     */
    private List<SafeTrainingBean.ItemsBean> safeTrainingBeans = new ArrayList<>();

    @BindView(R.id.tv_safe_train_year)
    TextView tvSafeTrainYear;
    @BindView(R.id.tv_safe_train_name)
    TextView tvSafeTrainName;
    @BindView(R.id.tv_safe_train_start_time)
    TextView tvSafeTrainStartTime;
    @BindView(R.id.tv_safe_train_total_time)
    TextView tvSafeTrainTotalTime;
    @BindView(R.id.tv_safe_train_status)
    TextView tvSafeTrainStatus;
    /**
     * Zero-based page number sent to requestData; the presenter asks for 10 rows per page.
     */
    private int pageIndex = 0;
    private SafeTrainManageBean.RowsBean mRowsBean;

    @SuppressLint({"InflateParams", "SetTextI18n"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        //下拉刷新进度条颜色
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setRefreshing(false);
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        Intent intent = getIntent();
        activityID = intent.getStringExtra("activityID");
        activityName = intent.getStringExtra("activityName");
        // The header is filled only when this row was passed, and openFile later reads the total
        // time from the same row.
        mRowsBean = (SafeTrainManageBean.RowsBean) intent.getSerializableExtra("rowsBean");
        if (mRowsBean != null) {
            // A result equal to the not-finished text gets the gray badge and any other value gets
            // orange; initRecyclerView may later replace both the text and the colour from the
            // first course item.
            if (mRowsBean.getResult().equals("未完成")) {
                tvSafeTrainStatus.setBackgroundResource(R.drawable.tv_shape_bg_gray);
            } else {
                tvSafeTrainStatus.setBackgroundResource(R.drawable.tv_shape_bg_orange);
            }
            tvSafeTrainName.setText(mRowsBean.getActivityname() + "");
            // The year shown is the current year, not one taken from the row.
            tvSafeTrainYear.setText(TimeUtil.longDate2Year(System.currentTimeMillis()));
            tvSafeTrainStartTime.setText("起止时间：\n" + mRowsBean.getStartdate() + "至" + mRowsBean.getEnddate());
            tvSafeTrainStatus.setText(mRowsBean.getResult());
            tvSafeTrainTotalTime.setText("培训总课时：" + mRowsBean.getTotaltime() + "分钟");
        }
        initRefreshLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground and reloads from page 0.
        pageIndex = 0;
        mPresenter.requestData(activityID, pageIndex);
    }

    void initToolbar() {
        titleBar = findViewById(R.id.toolbar);
        titleBar.setTitleText("课件列表");
        titleBar.setNavigationOnClickListener(v -> finish());
    }


    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Pull-down restarts from page 0, so initRecyclerView replaces the list instead of
            // appending to it.
            pageIndex = 0;
            mPresenter.requestData(activityID, pageIndex);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe_training;
    }

    @Override
    protected SafeTrainingPresenter initPresent() {
        mPresenter = new SafeTrainingPresenter();
        return mPresenter;
    }

    @Override
    public void initRecyclerView(int count, List<SafeTrainingBean.ItemsBean> beans) {
        if (!beans.isEmpty()) {
            // Runs for every non-empty page; the same adapter instance is reattached each time, so
            // its rows persist between pages.
            rvSafetyTraining.setLayoutManager(new LinearLayoutManager(this));
            rvSafetyTraining.setAdapter(mAdapter);
            //监听上拉刷新方法
            mAdapter.setOnLoadMoreListener(this, rvSafetyTraining);
            //监听item点击
            mAdapter.setOnItemClickListener(this);
            // pageIndex still holds the page that was requested, so 0 means a refresh: the
            // adapter's rows are replaced and the mirror list is cleared before the new page is
            // added to it.
            if (pageIndex == 0) {
                mAdapter.setNewData(beans);
                //刷新时清空数据
                safeTrainingBeans.clear();
            } else {
                mAdapter.addData(beans);
            }
            //保存数据
            safeTrainingBeans.addAll(beans);
            if (beans.isEmpty()) {
                mAdapter.setEmptyView(emptyView);
            } else {
                // Example with count 25 and pages of 10: after page 0 the adapter holds 10 rows,
                // which is less than 25, so loading stays open; after page 2 it holds 25, so
                // loadMoreEnd stops further requests.
                if (mAdapter.getData().size() < count) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
            // The header status follows the first item of the latest page; a null status skips the
            // colour change but is still set as the text.
            String status = beans.get(0).getStatus();
            if (status != null) {
                if (status.equals("未完成")) {
                    tvSafeTrainStatus.setBackgroundResource(R.drawable.tv_shape_bg_gray);
                } else {
                    tvSafeTrainStatus.setBackgroundResource(R.drawable.tv_shape_bg_orange);
                }
            }
            tvSafeTrainStatus.setText(status);
        } else {
            // An empty page leaves the adapter and the mirror list unchanged and only shows a
            // toast.
            toast("暂无相关培训课件");
        }
        // The refresh spinner is stopped on both the empty and the non-empty path.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void openFile(String fileName) {
        // totaltime comes from the row passed in the launching intent, and the detail screen
        // receives only the file name, not a path.
        startActivity(new Intent(SafeTrainingActivity.this, SafeTrainDetailActivity.class)
                .putExtra("actID", activityID)
                .putExtra("actName", activityName)
                .putExtra("totaltime", mRowsBean.getTotaltime())
                .putExtra("fileName", fileName)
        );
    }

    @Override
    public void error() {
        dismissDialog();
        // Only a failed load-more rolls the page back. For example, a failed page 3 resets
        // pageIndex to 2, so the next load-more asks for page 3 again; a failed refresh keeps 0.
        if (mAdapter.isLoading()) {
            pageIndex--;
            mAdapter.loadMoreFail();
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }


    @Override
    public void openMp4(String absolutePath) {
        // flag is set to true for the player, and fileName carries the absolute path of the
        // downloaded video.
        startActivity(new Intent(SafeTrainingActivity.this, SimplePlayer.class)
                .putExtra("flag", true)
                .putExtra("actID", activityID)
                .putExtra("actName", activityName)
                .putExtra("fileName", absolutePath));
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SafeTrainingBean.ItemsBean itemsBean = safeTrainingBeans.get(position);
        // Any file name that contains mp4 anywhere is treated as a video and fetched through the
        // local port reported by IscpUtil, with the item's fileURL appended as the path. Other
        // files go to initSafeTrainingList, which opens a cached copy or downloads one.
        if (itemsBean.getFileName().contains("mp4")) {
            String url = "http://127.0.0.1:" + IscpUtil.IscpQueryLocalPort() + itemsBean.getFileURL();
            mPresenter.downFile(url);
        } else {
            mPresenter.initSafeTrainingList(itemsBean.getFileURL(), itemsBean.getFileName(), itemsBean.getFileSuffix());
        }
    }

    /**
     * 上拉刷新
     */

    @Override
    public void onLoadMoreRequested() {
        // Increments before requesting; error decrements it again if this page fails.
        pageIndex++;
        mPresenter.requestData(activityID, pageIndex);
    }
}
