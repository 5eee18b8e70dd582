/*
 * Shows a searchable list of companies fetched from the server, five per page, and opens a detail
 * screen for a tapped row. Opening the screen, pulling to refresh and tapping search each reset
 * pageIndex to 1 and call initRequest. The adapter's load-more callback calls initRequest with the
 * current pageIndex. initRequest replaces the list on page 1, appends on later pages, and advances
 * pageIndex only while the server's total is larger than what the adapter holds. Each subscription
 * is added to mDisposables, which onDestroy disposes.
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
import com.ixtefen.api.entity.CompanyNegativeBean;
import com.ixtefen.api.entity.MyHttpResult;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.CompanyNegativeAdapter;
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
 * Registers itself as both the item-click and the load-more listener of its own adapter in
 * onCreate.
 */
public class CompanyNegativeActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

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
    private CompanyNegativeAdapter mAdapter;
    /**
     * One-based page number for the next request. Refresh and search reset it to 1; it is
     * incremented only after a successful page that still leaves items to fetch.
     */
    private int pageIndex = 1;
    /**
     * Inflated once without a parent and handed to the adapter whenever a response carries no
     * items.
     */
    private View emptyView;
    /**
     * Holds every request's Disposable so that onDestroy can cancel calls still in flight.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitleText("企业负面清单");
        toolbar.setNavigationOnClickListener(view -> finish());
        mAdapter = new CompanyNegativeAdapter(R.layout.item_company_negative);
        rvCompanyInfo.setLayoutManager(new LinearLayoutManager(this));
        rvCompanyInfo.setAdapter(mAdapter);
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            pageIndex = 1;
            initRequest();
            // initRequest only starts an asynchronous call, so the swipe indicator is cleared here
            // before any result arrives.
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        mAdapter.setOnItemClickListener(this);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, rvCompanyInfo);
        initRequest();
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        InputUtil.getInstance(this).hideInput(cetCompanyInfo);
        // Resetting to page 1 makes the search results replace the current list instead of being
        // appended to it.
        pageIndex = 1;
        initRequest();
    }

    private void initRequest() {
        // A request is sent only when checkStatus returns 0; otherwise nothing happens, and no
        // progress is shown.
        if (CheckUtil.checkStatus() == 0) {
            showProgress();
            // The box's current text is read on every call, so load-more pages use whatever text
            // is in the box at that moment.
            HttpClient.getApi(Api.class)
                    .getCompanyNegativeList(userPrefs.getUserId(), pageIndex, 5, cetCompanyInfo.getText().toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyHttpResult<CompanyNegativeBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposables.add(d);
                        }

                        @Override
                        public void onNext(MyHttpResult<CompanyNegativeBean> result) {
                            dismissDialog();
                            // An unsuccessful result leaves the list and pageIndex unchanged; only
                            // the dialog is dismissed.
                            if (result.successful) {
                                CompanyNegativeBean bean = result.resultValue;
                                List<CompanyNegativeBean.ItemsBean> itemsBeans = bean.getItems();
                                int totalCount = bean.getItemCount();
                                tvTotalCount.setText("共 " + totalCount + " 条");
                                // A null or empty page clears all rows, shows emptyView and
                                // overwrites the label with a count of 0, whatever itemCount said.
                                if (itemsBeans == null || itemsBeans.isEmpty()) {
                                    mAdapter.getData().clear();
                                    mAdapter.setNewData(mAdapter.getData());
                                    mAdapter.setEmptyView(emptyView);
                                    tvTotalCount.setText("共 0 条");
                                } else {
                                    if (pageIndex == 1) {
                                        mAdapter.getData().clear();
                                        mAdapter.setNewData(itemsBeans);
                                    } else {
                                        mAdapter.addData(itemsBeans);
                                    }
                                    // Example with totalCount 12: page 1 leaves 5 rows, so
                                    // pageIndex becomes 2. Page 2 leaves 10, so it becomes 3. Page
                                    // 3 leaves 12, which ends loading with pageIndex still 3.
                                    if (totalCount > mAdapter.getData().size()) {
                                        pageIndex++;
                                        mAdapter.loadMoreComplete();
                                    } else {
                                        mAdapter.loadMoreEnd();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissDialog();
                            // pageIndex was not incremented, so a retry from the load-more footer
                            // asks for the same page again.
                            mAdapter.loadMoreFail();
                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                        }
                    });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_negative;
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops callbacks from touching views of an activity that is being
        // destroyed.
        mDisposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CompanyNegativeBean.ItemsBean bean = mAdapter.getData().get(position);
        // The row's bean travels as the "bean" extra, which CompanyNegativeDetailActivity reads
        // back with getSerializableExtra.
        startActivity(new Intent(this, CompanyNegativeDetailActivity.class).putExtra("bean", bean));
    }

    @Override
    public void onLoadMoreRequested() {
        initRequest();
    }
}
