/*
 * Shows a searchable, paged list of blacklisted companies and opens a detail screen for a tapped
 * row. onCreate wires the list, pull-to-refresh, item taps and load-more, then calls initRequest
 * for the first page. Searching and refreshing reset pageIndex to 1 before calling initRequest,
 * while load-more calls it with the page already advanced by the previous response. initRequest
 * sends the user id, page, a page size of 5 and the search text, then on the main thread either
 * replaces or extends the adapter data. Each request subscription is kept in mDisposables and
 * disposed in onDestroy.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.CompanyBlackListBean;
import com.ixtefen.api.entity.MyHttpResult;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.CompanyLicenseSearchAdapter;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.util.InputUtil;
import com.elrotia.hlj.view.ClearEditText;
import com.elrotia.hlj.view.TitleBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 企业黑名单搜索
 */
public class CompanyBlackListSearchActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.cet_company_info)
    ClearEditText cetCompanyInfo;
    @BindView(R.id.rv_company_info)
    RecyclerView rvCompanyInfo;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;

    private CompanyLicenseSearchAdapter mAdapter;
    /**
     * One-based number of the page the next request asks for; set back to 1 by search and refresh,
     * and raised by one only after a page arrives while more items remain on the server.
     */
    private int pageIndex = 1;

    /**
     * Inflated once in onCreate and attached to the adapter whenever a response has no items.
     */
    private View emptyView;

    /**
     * Collects each request's Disposable so onDestroy can stop callbacks that would otherwise
     * reach views of a finished screen.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_black_list_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this call, so they must already be set when it
        // returns.
        super.onCreate(savedInstanceState);

        toolbar.setTitleText("企业黑名单");
        toolbar.setNavigationOnClickListener(view -> finish());

        mAdapter = new CompanyLicenseSearchAdapter(R.layout.item_company_black_list);


        //设置RecyclerView的显示方式
        LinearLayoutManager rootLayoutManager = new LinearLayoutManager(this);
        rvCompanyInfo.setLayoutManager(rootLayoutManager);
        //设置Adapter
        rvCompanyInfo.setAdapter(mAdapter);

        // Inflated without a parent; the adapter places it when setEmptyView is called.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);

        // The spinner is stopped right after the request starts instead of when it answers; the
        // progress dialog from initRequest covers the wait.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            pageIndex = 1;
            initRequest();
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        mAdapter.setOnItemClickListener(this);
        // Scrolling near the end of rvCompanyInfo calls onLoadMoreRequested, which requests
        // pageIndex as it currently stands.
        mAdapter.setOnLoadMoreListener(this, rvCompanyInfo);

        // First load: page 1 with whatever the search box holds, normally empty text.
        initRequest();
    }

    /**
     * Hides the keyboard and starts a new search from page 1, so the response replaces the list
     * instead of appending to it.
     */
    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        InputUtil.getInstance(this).hideInput(cetCompanyInfo);
        pageIndex = 1;
        initRequest();
    }

    /**
     * Requests page pageIndex and applies it to the list; callers choose between a fresh list and
     * an appended page only by setting pageIndex first.
     */
    private void initRequest() {
        // Nothing is sent and no progress is shown unless CheckUtil.checkStatus() returns 0.
        if (CheckUtil.checkStatus() == 0) {
            showProgress();
            // Page size is fixed at 5 and the search text is sent as typed, without trimming.
            HttpClient.getApi(Api.class).getCompanyBlackList(userPrefs.getUserId(), pageIndex, 5, cetCompanyInfo.getText().toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyHttpResult<CompanyBlackListBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposables.add(d);
                        }

                        @Override
                        public void onNext(MyHttpResult<CompanyBlackListBean> blackListMyHttpResult) {
                            dismissDialog();
                            // When successful is false the list, counter and load-more footer stay
                            // as they were.
                            if (blackListMyHttpResult.successful) {
                                CompanyBlackListBean companyBlackListBean = blackListMyHttpResult.resultValue;

                                List<CompanyBlackListBean.ItemsBean> items = companyBlackListBean.getItems();
                                int itemCount = companyBlackListBean.getItemCount();

                                // Shows the server's total for the whole query, not the number of
                                // rows loaded so far.
                                tvTotalCount.setText("共 " + itemCount + " 条");

                                if (null != items && !items.isEmpty()) {
                                    // Page 1 replaces all rows; any later page is appended to the
                                    // rows already shown.
                                    if (pageIndex == 1) {
                                        mAdapter.getData().clear();
                                        mAdapter.setNewData(items);
                                    } else {
                                        mAdapter.addData(items);
                                    }
                                    // With itemCount 12: page 1 leaves 5 rows, 5 < 12, so
                                    // pageIndex becomes 2; page 2 leaves 10, pageIndex becomes 3;
                                    // page 3 leaves 12, so loadMoreEnd stops further requests and
                                    // pageIndex stays 3.
                                    if (itemCount > mAdapter.getData().size()) {
                                        pageIndex++;
                                        mAdapter.loadMoreComplete();
                                    } else {
                                        mAdapter.loadMoreEnd();
                                    }

                                } else {
                                    // An empty or null item list on any page clears every row,
                                    // including ones loaded earlier, and shows the empty view.
                                    mAdapter.getData().clear();
                                    // Hands the adapter its own now-empty list so it redraws with
                                    // no rows.
                                    mAdapter.setNewData(mAdapter.getData());
                                    mAdapter.setEmptyView(emptyView);
                                    tvTotalCount.setText("共 0 条");
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any network or parsing failure closes the dialog and shows the same
                            // message.
                            dismissDialog();
                            toast("网络请求失败，请稍后重试");
                            // Only a failed later page marks the load-more footer as failed; a
                            // failed first page leaves the list as it was.
                            if (pageIndex > 1) {
                                mAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onComplete() {
                            // Runs after onNext, so dismissDialog can be called twice for one
                            // request.
                            dismissDialog();
                        }
                    });
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row's bean is passed whole as the "bean" extra, so it must be a type
        // Intent.putExtra accepts, such as Serializable or Parcelable.
        CompanyBlackListBean.ItemsBean bean = mAdapter.getData().get(position);
        startActivity(new Intent(this, CompanyBlackListDetailActivity.class).putExtra("bean", bean));

    }

    @Override
    public void onLoadMoreRequested() {
        // pageIndex was already advanced by the last successful page, so this asks for the next
        // one.
        initRequest();
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy so no pending response updates the views afterwards.
        mDisposables.dispose();
        super.onDestroy();
    }
}
