/*
 * Lists the personal negative list 5 rows per page, filtered by the search box, and opens
 * PersonalNegativeDetailActivity with the tapped row's bean. Startup, the search button,
 * pull-to-refresh and load-more all call initRequest. It shows progress, checks
 * CheckUtil.checkStatus and sends the user id, pageIndex and search text. pageIndex is the state
 * these paths share: search and refresh reset it to 1, and each page that leaves rows unloaded
 * advances it. onNext reads it to choose between replacing and appending rows.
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
import com.ixtefen.api.entity.MyHttpResult;
import com.ixtefen.api.entity.PersonalNegativeBean;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.PersonalNegativeAdapter;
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

public class PersonalNegativeActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.toolbar)
    TitleBar                    toolbar;
    @BindView(R.id.cet_company_info)
    ClearEditText               cetCompanyInfo;
    @BindView(R.id.rv_company_info)
    RecyclerView                rvCompanyInfo;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout          swipeRefreshLayout;
    @BindView(R.id.tv_total_count)
    TextView                    tvTotalCount;
    private PersonalNegativeAdapter mAdapter;
    private View                emptyView;
    /**
     * 1-based number of the page the next request asks for.
     */
    private int                 pageIndex = 1;
    /**
     * Collects each request's subscription so onDestroy can cancel responses still pending.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_negative;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitleText("人员负面清单");
        toolbar.setNavigationOnClickListener(v -> finish());

        mAdapter = new PersonalNegativeAdapter(R.layout.item_user_negative);
        rvCompanyInfo.setLayoutManager(new LinearLayoutManager(this));
        rvCompanyInfo.setAdapter(mAdapter);

        // Parentless empty view that the adapter shows once a request returns no items.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);


        // Refresh resets to page 1 and hides the refresh indicator immediately after the request
        // is sent.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            pageIndex = 1;
            initRequest();
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        mAdapter.setOnItemClickListener(this);
        // With the RecyclerView passed in, scrolling to the end triggers onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, rvCompanyInfo);

        initRequest();
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        // Closes the keyboard and resets to page 1 so the new search text replaces the list.
        InputUtil.getInstance(this).hideInput(cetCompanyInfo);
        pageIndex = 1;
        initRequest();
    }

    private void initRequest() {
        // Progress is shown before the status check; a non-zero status sends nothing and takes the
        // else branch, which closes it again.
        showProgress();
        int status = CheckUtil.checkStatus();
        if (status ==0) {
            HttpClient.getApi(Api.class)
                    .getPersonalNegativeList(userPrefs.getUserId(), pageIndex, 5,
                            cetCompanyInfo.getText().toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyHttpResult<PersonalNegativeBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposables.add(d);
                        }

                        @Override
                        public void onNext(MyHttpResult<PersonalNegativeBean> result) {
                            dismissDialog();
                            // An unsuccessful result closes the dialog and marks load-more
                            // as failed.
                            if (result.successful) {
                                PersonalNegativeBean resultValue = result.resultValue;
                                List<PersonalNegativeBean.ItemsBean> items = resultValue.getItems();
                                int totalCount = resultValue.getItemCount();
                                // The count label uses the server's total, not the number of rows
                                // loaded.
                                tvTotalCount.setText("共 " + totalCount + " 条");
                                if (null != items && !items.isEmpty()) {
                                    // The first page replaces rows; later pages append.
                                    if (pageIndex == 1) {
                                        mAdapter.getData().clear();
                                        mAdapter.setNewData(items);
                                    } else {
                                        mAdapter.addData(items);
                                    }
                                    // With 7 matches, page 1 loads 5 of 7, so pageIndex becomes 2
                                    // and load-more stays open. Page 2 brings the list to 7, which
                                    // is not below 7, so loadMoreEnd stops further requests.
                                    if (totalCount > mAdapter.getData().size()) {
                                        pageIndex++;
                                        mAdapter.loadMoreComplete();
                                    } else {
                                        mAdapter.loadMoreEnd();
                                    }
                                } else {
                                    // A null or empty page clears all rows, sets the label to zero
                                    // and shows the empty view.
                                    tvTotalCount.setText("共 0 条");
                                    mAdapter.getData().clear();
                                    mAdapter.setNewData(mAdapter.getData());
                                    mAdapter.setEmptyView(emptyView);
                                }
                            } else {
                                mAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors close the dialog and mark load-more as failed; pageIndex is kept.
                            dismissDialog();
                            mAdapter.loadMoreFail();
                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                        }
                    });
        } else {
            dismissDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // clear cancels pending requests on the way out so no callback reaches the destroyed
        // views; the composite itself stays usable.
        mDisposables.clear();
        super.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's data; the bean goes to the detail screen as a
        // Serializable extra under "bean".
        PersonalNegativeBean.ItemsBean bean = mAdapter.getData().get(position);
        startActivity(new Intent(this, PersonalNegativeDetailActivity.class).putExtra("bean", bean));
    }

    @Override
    public void onLoadMoreRequested() {
        // Re-runs the request with pageIndex as advanced by the last page, fetching the next one.
        initRequest();
    }
}
