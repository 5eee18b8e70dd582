/*
 * Shows a paged, pull-to-refresh list of audit plan messages for the current user and opens a work
 * detail screen when one is tapped. initRequest posts the user's phone, name, role and id as JSON,
 * with a page index and a page size of 10. initData then replaces or appends the rows and uses the
 * server's total to decide whether more pages remain. pagerIndex names the next page to fetch, and
 * mList mirrors the rows shown so that a tap can be mapped to its row. A tap first marks the
 * message read on the server and navigates only after that succeeds.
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
import com.ixtefen.api.entity.AuditPlanBean;
import com.ixtefen.api.entity.HttpResultBean;
import com.ixtefen.api.entity.IsReadBean;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.activity.workdetails.WorkDetailActivity1;
import com.elrotia.hlj.adapter.AuditMessageAdapter;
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

public class AuditPlanActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_message_list)
    RecyclerView rvMessageList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * 1-based number of the next page to request; onRefresh resets it to 1, and initData advances
     * it only while rows remain.
     */
    private int pagerIndex = 1;
    /**
     * Copy of every row shown, in adapter order; onItemClick looks rows up in it by position.
     */
    private List<AuditPlanBean.RowsBean> mList = new ArrayList<>();
    private AuditMessageAdapter mAdapter = new AuditMessageAdapter(R.layout.item_message_audit_list);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audit_plan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are already bound here because BaseActivity.onCreate inflates the layout and
        // runs ButterKnife before this line.
        rvMessageList.setLayoutManager(new LinearLayoutManager(this));
        rvMessageList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(this, rvMessageList);
        swipeLayout.setOnRefreshListener(this);
        // Loads the first page as soon as the list is set up.
        initRequest(pagerIndex);

    }

    private void initRequest(int index) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("phone", userPrefs.getPhone());
        paramsMap.put("userName", userPrefs.getFullName());
        paramsMap.put("role", userPrefs.getRoleType());
        paramsMap.put("userId", userPrefs.getUserId());
        paramsMap.put("pageIndex", index);
        paramsMap.put("pageSize", 10);
        paramsMap.put("workPlace", "");

        String strEntity = new JSONObject(paramsMap).toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse(
                "application/json;charset=utf-8"), strEntity);

        // Only status 0 sends the request; status 1 and any other value show a toast and send
        // nothing.
        int checkStatus = CheckUtil.checkStatus();
        if (checkStatus == 0) {
            showProgress();
            HttpClient.getApi(Api.class)
                    .getAudioPlanInfoMessage(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<HttpResultBean<AuditPlanBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(HttpResultBean<AuditPlanBean> httpResultBean) {
                            if (httpResultBean.isSuccessful()) {
                                List<AuditPlanBean.RowsBean> rows = httpResultBean.getResultValue().getRows();
                                // An empty result swaps the list for the no-data view; tvNoData is
                                // null-checked because unbinding in onDestroy clears the views,
                                // and a response can arrive after that.
                                if (!rows.isEmpty()) {
                                    initData(httpResultBean.getResultValue().getTotal(), rows);
                                } else {
                                    if (tvNoData != null) {
                                        tvNoData.setVisibility(View.VISIBLE);
                                        swipeLayout.setVisibility(View.GONE);
                                    }
                                }

                            } else {
                                // A failed result shows the server's hint and marks the current
                                // load-more attempt as failed.
                                toast(httpResultBean.getResultHint());
                                mAdapter.loadMoreFail();
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissDialog();
                            toast("数据查询错误");
                            mAdapter.loadMoreFail();
                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                        }
                    });
        } else if (checkStatus == 1) toast("网络连接超时");
        else toast("无网络，请检查");
    }

    private void initData(int total, List<AuditPlanBean.RowsBean> list) {
        // Returns early when the views have been unbound, because a response can arrive after the
        // activity is destroyed.
        if (swipeLayout == null) {
            return;
        }
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // Page 1 replaces both the adapter data and mList, and later pages append to both, which
        // keeps the two in step.
        if (pagerIndex == 1) {
            mList.clear();
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        mList.addAll(list);
        // Example with a total of 25: after page 1 mList holds 10, which is below 25, so
        // pagerIndex becomes 2; after page 3 it holds 25, which is not below the total, so
        // loadMoreEnd is called instead.
        if (mList.size() < total) {
            pagerIndex++;
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row comes from mList, which matches the adapter's order because initData updates
        // both together.
        AuditPlanBean.RowsBean rowsBean = mList.get(position);
        int checkStatus = CheckUtil.checkStatus();
        if (checkStatus == 0) {
            // Marks the message read by its id; the detail screen opens only on success and
            // receives the row's job id as workPlanId.
            HttpClient.getApi(Api.class)
                    .changeMessageStatus(rowsBean.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<HttpResultBean<IsReadBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(HttpResultBean<IsReadBean> httpResultBean) {
                            if (httpResultBean.isSuccessful()) {
                                startActivity(new Intent(AuditPlanActivity.this, WorkDetailActivity1.class)
                                        .putExtra("workPlanId", rowsBean.getJobid()));
                            } else toast(httpResultBean.getResultHint());
                            dismissDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissDialog();
                            toast("操作失败，请重试");
                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                        }
                    });
        } else if (checkStatus == 1) toast("网络连接超时");
        else toast("无网络，请检查");
    }


    @Override
    public void onLoadMoreRequested() {
        // Requests pagerIndex as initData last advanced it.
        initRequest(pagerIndex);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes initData replace the list rather than append to it.
        pagerIndex = 1;
        initRequest(pagerIndex);
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

}
