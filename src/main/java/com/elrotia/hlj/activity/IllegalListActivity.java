/*
 * Lists the violations the current user has created, ten per page, filtered by the department text
 * typed into the search box. getUserList builds the request from pageIndex and the search text.
 * Its response either replaces the adapter data (page 1) or appends to it, then advances pageIndex
 * while more items remain. onCreate, the search button and the adapter's load-more callback all go
 * through getUserList, so pageIndex is the state they share. Tapping a row opens
 * IllegalListDetailActivity with that row's item.
 */
package com.elrotia.hlj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.IllegalListEntity;
import com.ixtefen.api.entity.MyHttpResult;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.activity.messagelist.MessageListActivity;
import com.elrotia.hlj.adapter.IllegalListAdapter;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.view.ClearEditText;
import com.elrotia.hlj.view.TitleBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class IllegalListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.rv_work_plan_detail)
    RecyclerView rvWorkPlanDetail;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;

    private IllegalListAdapter mAdapter;


    /**
     * 1-based page to request next; reset to 1 by a search and raised after each page that leaves
     * items unloaded.
     */
    private int pageIndex = 1;
    private View emptyView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_illegal_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitleText("已创建违章");
        toolbar.setNavigationOnClickListener(v -> finish());
        // Inflated once without a parent and shown only when the server reports zero items.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        rvWorkPlanDetail.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new IllegalListAdapter(R.layout.item_illegal_progress_approval);
        rvWorkPlanDetail.setAdapter(mAdapter);
        // Scrolling to the end of the list calls onLoadMoreRequested, which fetches the page held
        // in pageIndex.
        mAdapter.setOnLoadMoreListener(this, rvWorkPlanDetail);
        mAdapter.setOnItemClickListener(this);
        this.getUserList();
    }


    @OnClick({R.id.tv_search, R.id.tv_check_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Resetting to page 1 makes the response replace the list instead of appending to
                // it.
                pageIndex = 1;
                this.getUserList();
                break;

            case R.id.tv_check_pic:
                this.startActivity(MessageListActivity.class);
                break;
        }
    }

    private void getUserList() {
        // Nothing is requested unless CheckUtil.checkStatus() returns 0, and then no progress
        // dialog is shown either.
        if (CheckUtil.checkStatus() == 0) {
            this.showProgress();
            Api api = HttpClient.getApi(Api.class);
            Map<String, String> map = new HashMap<>();
            map.put("userId", userPrefs.getUserId());
            map.put("pageIndex", pageIndex + "");
            map.put("pageSize", "10");
            String trim = etSearch.getText().toString().trim();

            // The trimmed search text is always sent, so an empty box sends an empty filter.
            map.put("peccancyDepart", trim);
            map.put("state", "");
            JSONObject jsonObject = new JSONObject(map);
            String jsonStr = jsonObject.toString();
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonStr);
            api.getUserIllegalList(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyHttpResult<IllegalListEntity>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(MyHttpResult<IllegalListEntity> result) {
                            dismissDialog();
                            // The view fields are nulled by unbind, so a response arriving after
                            // that returns here without touching the views.
                            if (tvTotalCount == null) {
                                return;
                            }
                            if (result.successful) {
                                IllegalListEntity resultValue = result.resultValue;
                                int itemCount = resultValue.getItemCount();
                                tvTotalCount.setText("共 " + itemCount + " 条");
                                List<IllegalListEntity.ItemsBean> items = resultValue.getItems();
                                // For page 1 the data is replaced, which also drops rows left from
                                // an earlier search.
                                if (pageIndex == 1) {
                                    mAdapter.setNewData(items);
                                } else {
                                    mAdapter.addData(items);
                                }
                                int size = mAdapter.getData().size();
                                // Example: with itemCount 25 and pages of 10, the sizes are 10, 20
                                // and 25. The first two are below 25, so pageIndex goes to 2 then
                                // 3 and loading stays open. The third reaches 25, so loadMoreEnd
                                // stops further requests.
                                if (itemCount > size) {
                                    pageIndex++;
                                    mAdapter.loadMoreComplete();
                                } else {
                                    mAdapter.loadMoreEnd();
                                }
                                // The empty view is set only when the total is zero, not when a
                                // later page comes back empty.
                                if (itemCount == 0) {
                                    mAdapter.setEmptyView(emptyView);
                                }
                            } else {
                                toast("已创建违章列表获取失败");
                                // pageIndex is left unchanged, so the next load-more asks for the
                                // same page again.
                                mAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissDialog();
                            mAdapter.loadMoreFail();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    @Override
    public void onLoadMoreRequested() {
        this.getUserList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked item is passed as a Serializable extra; the cast fails at runtime if the
        // item type is not Serializable.
        startActivity(new Intent(IllegalListActivity.this, IllegalListDetailActivity.class).putExtra("illegalProgress", (Serializable) mAdapter.getData().get(position)));
    }
}
