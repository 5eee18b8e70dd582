/*
 * Shows a searchable, paged list of company access records and opens a detail screen for a tapped
 * row. initRequest builds a multipart form with the user id, page, a page size of 10 and the
 * trimmed search text, then on the main thread replaces or extends the adapter data. Before
 * display, each item's companyType, state and registerUnit codes are replaced by the display text
 * found in the response's dicts. Search and pull-to-refresh set pageIndex to 1 before calling
 * initRequest, while load-more uses the page already advanced by the previous response.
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
import com.ixtefen.api.entity.CompanyLicenseBean;
import com.ixtefen.api.entity.MyHttpResult;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.CompanyLicenseAdapter;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.view.ClearEditText;
import com.elrotia.hlj.view.TitleBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * Description：企业准入信息
 */
public class CompanyEnterLicenseActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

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

    private CompanyLicenseAdapter mAdapter;
    /**
     * One-based page number of the next request; reset by search and refresh, raised by one after
     * a page arrives while more items remain.
     */
    private int pageIndex = 1;
    /**
     * Empty list given to the adapter when a response has no items.
     */
    private List<CompanyLicenseBean.ItemsBean> list;

    private View emptyView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolbar.setTitleText("企业准入信息");
        toolbar.setNavigationOnClickListener(view -> finish());

        mAdapter = new CompanyLicenseAdapter(R.layout.item_company_license_search);

        //设置RecyclerView的显示方式
        LinearLayoutManager rootLayoutManager = new LinearLayoutManager(this);
        rvCompanyInfo.setLayoutManager(rootLayoutManager);
        //设置Adapter
        rvCompanyInfo.setAdapter(mAdapter);

        list = new ArrayList<>();

        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);

        // The spinner is stopped right after the request starts; the response handlers stop it
        // again.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            pageIndex = 1;
            initRequest();
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        mAdapter.setOnLoadMoreListener(this, rvCompanyInfo);
        mAdapter.setOnItemClickListener(this);

        initRequest();
    }

    /**
     * Starts a new search from page 1 with the current text, so the response replaces the list.
     */
    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        pageIndex = 1;
        initRequest();
    }

    private void initRequest() {

        // The form captures pageIndex and the search text at call time and is built even when the
        // status check below sends nothing.
        MultipartBody.Builder requestBody = new MultipartBody.Builder();
        requestBody.setType(MultipartBody.FORM);
        requestBody.addFormDataPart("userId", userPrefs.getUserId());
        requestBody.addFormDataPart("pageIndex", pageIndex + "");
        // The server receives the page number and size as text fields; the size of 10 drives the
        // load-more arithmetic below.
        requestBody.addFormDataPart("pageSize", "10");
        requestBody.addFormDataPart("content", cetCompanyInfo.getText().toString().trim());

        // Nothing is sent and no progress is shown unless CheckUtil.checkStatus() returns 0.
        if (CheckUtil.checkStatus() == 0) {
            showProgress();
            HttpClient.getApi(Api.class).getCompanyInfoList(requestBody.build())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyHttpResult<CompanyLicenseBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(MyHttpResult<CompanyLicenseBean> companyLicenseBeanMyHttpResult) {

                            if (companyLicenseBeanMyHttpResult.successful) {
                                CompanyLicenseBean bean = companyLicenseBeanMyHttpResult.resultValue;
                                List<CompanyLicenseBean.ItemsBean> items = bean.getItems();
                                if (null != items) {
                                    if (!items.isEmpty()) {
                                        // Shows the server's total for the whole query, not the
                                        // rows loaded so far.
                                        tvTotalCount.setText("共 " + bean.getItemCount() + " 条");
                                        // Each item is checked against every dict; for the three
                                        // names handled below, a field equal to a dict entry's
                                        // value is replaced by that entry's text, e.g. companyType
                                        // "A" becomes the text paired with "A". Dicts with any
                                        // other name are ignored.
                                        List<CompanyLicenseBean.DictsBean> dicts = bean.getDicts();

                                        for (CompanyLicenseBean.ItemsBean listBean : items) {
                                            for (CompanyLicenseBean.DictsBean dictsBean : dicts) {
                                                List<CompanyLicenseBean.DictsBean.ValuesBean> values = dictsBean.getValues();
                                                switch (dictsBean.getName()) {
                                                    case "companyType":
                                                        for (CompanyLicenseBean.DictsBean.ValuesBean value : values) {
                                                            if (value.getValue().equals(listBean.getCompanyType())) {
                                                                listBean.setCompanyType(value.getText());
                                                            }
                                                        }
                                                        break;
                                                    case "state":
                                                        for (CompanyLicenseBean.DictsBean.ValuesBean value : values) {
                                                            if (value.getValue().equals(listBean.getState())) {
                                                                listBean.setState(value.getText());
                                                            }
                                                        }
                                                        break;
                                                    case "registerUnit":
                                                        for (CompanyLicenseBean.DictsBean.ValuesBean value : values) {
                                                            if (value.getValue().equals(listBean.getRegisterUnit())) {
                                                                listBean.setRegisterUnit(value.getText());
                                                            }
                                                        }
                                                        break;

                                                }
                                            }
                                        }

                                        // Page 1 replaces all rows; any later page is appended to
                                        // the rows already shown.
                                        if (pageIndex == 1) {
                                            mAdapter.setNewData(items);
                                        } else {
                                            mAdapter.addData(items);
                                        }
                                        // With itemCount 25: page 1 leaves 10 rows, pageIndex
                                        // becomes 2; page 2 leaves 20, pageIndex becomes 3; page 3
                                        // leaves 25, so loadMoreEnd stops further requests.
                                        if (mAdapter.getData().size() < bean.getItemCount()) {
                                            mAdapter.loadMoreComplete();
                                            pageIndex++;
                                        } else {
                                            mAdapter.loadMoreEnd();
                                        }
                                    } else {
                                        // An empty page clears all rows, including ones loaded
                                        // earlier, and shows the empty view.
                                        tvTotalCount.setText("共 0 条");
                                        mAdapter.setNewData(list);
                                        mAdapter.setEmptyView(emptyView);
                                    }
                                } else {
                                    // A null item list is shown the same way as an empty one.
                                    tvTotalCount.setText("共 0 条");
                                    mAdapter.setNewData(list);
                                    mAdapter.setEmptyView(emptyView);
                                }
                            } else {
                                // When successful is false only a message is shown; the rows and
                                // counter stay unchanged.
                                toast("未获取到相关企业信息！");
                            }

                            // Null once the view bindings are cleared, so the check keeps a late
                            // response from failing.
                            if (null != swipeRefreshLayout) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissDialog();
                            // No message is shown on failure; only a failed later page marks the
                            // load-more footer as failed.
                            if (pageIndex > 1) {
                                mAdapter.loadMoreFail();
                            }
                            if (null != swipeRefreshLayout) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onComplete() {
                            // Closes the dialog that onNext left open and stops the refresh
                            // spinner.
                            dismissDialog();
                            if (null != swipeRefreshLayout) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }
                    });
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the tapped record's id is passed, as the "companyId" extra.
        startActivity(new Intent(this, CompanyEnterLicenseDetailActivity.class)
                .putExtra("companyId", mAdapter.getData().get(position).getId()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_enter_license;
    }

    @Override
    public void onLoadMoreRequested() {
        // pageIndex was already advanced by the last successful page, so this asks for the next
        // one.
        initRequest();
    }
}
