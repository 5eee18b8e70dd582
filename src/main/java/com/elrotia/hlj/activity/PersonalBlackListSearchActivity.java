/*
 * Searches the personal blacklist page by page and lists the hits. Startup, the search button,
 * pull-to-refresh and load-more all end in initRequest, which sends the user id, pageIndex, a page
 * size of 5 and the search text. pageIndex is the shared state: search and refresh reset it to 1,
 * and each page that leaves items unseen advances it. onNext reads it to choose between replacing
 * and appending rows. Tapping a row opens PersonalBlackListDetailActivity with that row's bean.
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
import com.ixtefen.api.entity.PersonalBlackListBean;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.PersonalBlackListAdapter;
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
 * desc: 人员黑名单搜索
 */

public class PersonalBlackListSearchActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.toolbar)
    TitleBar                  toolbar;
    @BindView(R.id.cet_company_info)
    ClearEditText             cetCompanyInfo;
    @BindView(R.id.rv_company_info)
    RecyclerView              rvCompanyInfo;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout        swipeRefreshLayout;
    @BindView(R.id.tv_total_count)
    TextView                  tvTotalCount;
    private PersonalBlackListAdapter mAdapter;
    private View              emptyView;
    /**
     * 1-based page number of the next request; reset to 1 for a fresh search and advanced only
     * after a page that leaves items still to load.
     */
    private int               pageIndex = 1;
    /**
     * Holds every request's subscription so onDestroy can cancel responses still in flight.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_black_list_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitleText("人员黑名单");
        toolbar.setNavigationOnClickListener(v -> finish());

        mAdapter = new PersonalBlackListAdapter(R.layout.item_user_black_list);
        rvCompanyInfo.setLayoutManager(new LinearLayoutManager(this));
        rvCompanyInfo.setAdapter(mAdapter);

        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);


        // Pull-to-refresh restarts from page 1 with the current search text; the refresh indicator
        // is turned off as soon as the request is sent.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            pageIndex = 1;
            initRequest();
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        mAdapter.setOnItemClickListener(this);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the user scrolls
        // to the end.
        mAdapter.setOnLoadMoreListener(this, rvCompanyInfo);

        initRequest();
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        // Hides the keyboard and starts over at page 1, so the new text replaces the list rather
        // than extending it.
        InputUtil.getInstance(this).hideInput(cetCompanyInfo);
        pageIndex = 1;
        initRequest();
    }

    private void initRequest() {
        // Nothing is sent and no progress is shown unless checkStatus returns 0.
        int status = CheckUtil.checkStatus();
        if (status == 0) {
            showProgress();
            HttpClient.getApi(Api.class)
                    .getPersonalBlackList(userPrefs.getUserId(), pageIndex, 5,
                            cetCompanyInfo.getText().toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyHttpResult<PersonalBlackListBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposables.add(d);
                        }

                        @Override
                        public void onNext(MyHttpResult<PersonalBlackListBean> result) {
                            dismissDialog();
                            if (result.successful) {
                                PersonalBlackListBean resultValue = result.resultValue;
                                List<PersonalBlackListBean.ItemsBean> items = resultValue.getItems();
                                int totalCount = resultValue.getItemCount();
                                // The total shown comes from the server's item count, not from the
                                // rows loaded so far.
                                tvTotalCount.setText("共 " + totalCount + " 条");
                                if (null != items && !items.isEmpty()) {
                                    // Page 1 replaces the list; later pages append.
                                    if (pageIndex == 1) {
                                        mAdapter.getData().clear();
                                        mAdapter.setNewData(items);
                                    } else {
                                        mAdapter.addData(items);
                                    }
                                    // With 12 matches, page 1 gives 5 rows (5 < 12, so pageIndex
                                    // becomes 2) and page 2 gives 10 (pageIndex 3). Page 3 adds 2,
                                    // making 12, which is not below the total, so loadMoreEnd
                                    // stops further requests.
                                    if (totalCount > mAdapter.getData().size()) {
                                        pageIndex++;
                                        mAdapter.loadMoreComplete();
                                    } else {
                                        mAdapter.loadMoreEnd();
                                    }
                                } else {
                                    // A null or empty item list clears the rows shown so far and
                                    // shows the empty view.
                                    mAdapter.getData().clear();
                                    mAdapter.setNewData(mAdapter.getData());
                                    mAdapter.setEmptyView(emptyView);
                                    tvTotalCount.setText("共 0 条");
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors close the dialog and fail a pending load-more; the list and
                            // pageIndex stay as they were.
                            dismissDialog();
                            if (pageIndex > 1) {
                                mAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                        }
                    });
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's data list; the chosen bean travels as a Serializable
        // extra under "bean", the key the detail screen reads.
        PersonalBlackListBean.ItemsBean bean = mAdapter.getData().get(position);
        startActivity(new Intent(this, PersonalBlackListDetailActivity.class)
                .putExtra("bean", bean)
        );
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the pageIndex already advanced by the previous page, so the next page is fetched.
        initRequest();
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels pending requests so no callback touches views after the activity is
        // gone; the composite accepts no new subscriptions afterwards.
        mDisposables.dispose();
        super.onDestroy();
    }
}
