/*
 * Shows the signed-in user's work-plan messages as a paged list, with pull to refresh and load
 * more at the end. initRequest posts one page request, and initData merges the returned rows into
 * the adapter and into mList, which it keeps in the same order. pagerIndex is shared by every
 * path: refresh resets it to 1, and initData advances it only while more rows remain. Tapping a
 * row first marks the message read on the server and only then opens that row's work-plan detail.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.HttpResultBean;
import com.ixtefen.api.entity.IsReadBean;
import com.ixtefen.api.entity.WorkPlanBean;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.activity.workdetails.WorkDetailActivity1;
import com.elrotia.hlj.adapter.WorkPlanMessageAdapter;
import com.elrotia.hlj.util.CheckUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class WorkMessageListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener
        , BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rv_message_list)
    RecyclerView rvMessageList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * One-based number of the page to request next.
     */
    private int pagerIndex = 1;
    /**
     * Mirrors the adapter's rows in the same order; onItemClick indexes it by adapter position.
     */
    private List<WorkPlanBean.RowsBean> mList = new ArrayList<>();
    private WorkPlanMessageAdapter mAdapter = new WorkPlanMessageAdapter(R.layout.item_message_work_plan_list);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_message_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rvMessageList.setLayoutManager(new LinearLayoutManager(this));
        rvMessageList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(this, rvMessageList);
        swipeLayout.setOnRefreshListener(this);
        initRequest(pagerIndex);
    }

    /**
     * Sends the user's phone, name, role and id with page number offset and page size 10 as a JSON
     * body. A status of 0 sends the request, 1 shows a timeout, and any other value shows no
     * network; the dialog is closed on each path.
     */
    private void initRequest(final int offset) {
        showProgress();
        Map<String, Object> params = new HashMap<>();
        params.put("phone", userPrefs.getPhone());
        params.put("userName", userPrefs.getFullName());
        params.put("role", userPrefs.getRoleType());
        params.put("userId", userPrefs.getUserId());
        params.put("pageIndex", offset);
        params.put("pageSize", 10);
        params.put("workPlace", "");
        JSONObject jsonObject = new JSONObject(params);
        String jsonStr = jsonObject.toString();
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, jsonStr);
        int status = CheckUtil.checkStatus();
        if (status == 0) {
            HttpClient.getApi(Api.class)
                    .getWorkPlanInfoMessage(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<HttpResultBean<WorkPlanBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(HttpResultBean<WorkPlanBean> bean) {
                            if (bean.isSuccessful()) {
                                List<WorkPlanBean.RowsBean> data = bean.getResultValue().getRows();
                                // An empty first page shows the no-data view and hides the list;
                                // an empty later page ends load-more.
                                if (!data.isEmpty()) {
                                    initData(bean.getResultValue().getTotal(), data);
                                } else if (pagerIndex > 1) {
                                    mAdapter.loadMoreEnd();
                                } else {
                                    if (tvNoData != null) {
                                        tvNoData.setVisibility(View.VISIBLE);
                                        swipeLayout.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                toast(bean.getResultHint());
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissDialog();
                            toast("数据查询错误");
                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                        }
                    });
        } else if (status == 1) {
            dismissDialog();
            toast("网络连接超时");
        } else {
            dismissDialog();
            toast("无网络，请检查");
        }


    }


    /**
     * Page 1 replaces the adapter data and mList, and later pages append to both.
     */
    private void initData(int total, List<WorkPlanBean.RowsBean> list) {
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        if (pagerIndex == 1) {
            mAdapter.setNewData(list);
            // 第一页时丢弃之前加载的数据
            mList.clear();
        } else {
            mAdapter.addData(list);
        }
        mList.addAll(list);

        // For example, with a total of 23: page 1 brings mList to 10 and pagerIndex to 2, page 2
        // brings it to 20 and pagerIndex to 3, and page 3 adds 3 rows, reaching 23 and ending load
        // more.
        if (mList.size() < total) {
            pagerIndex++;
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is used on mList, which relies on mList holding the same rows as the
        // adapter.
        WorkPlanBean.RowsBean rowsBean = mList.get(position);
        int status = CheckUtil.checkStatus();
        if (status == 0) {
            // The message is marked read first, and the detail screen opens only if that call
            // succeeds; it is passed the row's work_plan_id, not the message id.
            HttpClient.getApi(Api.class)
                    .changeMessageStatus(rowsBean.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<HttpResultBean<IsReadBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(HttpResultBean<IsReadBean> bean) {
                            if (bean.isSuccessful()) {
                                startActivity(new Intent(WorkMessageListActivity.this,WorkDetailActivity1.class).putExtra("workPlanId",rowsBean.getWork_plan_id()));
                            } else {
                                toast(bean.getResultHint());
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissDialog();
                            toast("数据查询错误");
                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                        }
                    });
        } else if (status == 1) {
            toast("网络连接超时");
        } else {
            toast("无网络，请检查");
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // Requests pagerIndex, which initData has already moved to the next unloaded page.
        initRequest(pagerIndex);
    }

    @Override
    public void onRefresh() {
        // The request goes out with page 1, so initData replaces the list instead of appending to
        // it.
        pagerIndex = 1;
        initRequest(pagerIndex);
        // The spinner is cleared as soon as the request is issued; initData also clears it if it
        // is still showing.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }
}
