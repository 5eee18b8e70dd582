/*
 * Runs a paged search over person access records by name, ID card or phone, chosen in a spinner.
 * onCreate, the search button and pull-to-refresh start at page 1, while the adapter's load-more
 * callback moves pageIndex forward first. Every trigger then calls initRequest, which builds a
 * form from the spinner choice, the text box, the user id and the paging values. On success it
 * replaces the list for page 1 or appends for later pages, shows the total, and tells the adapter
 * whether more pages remain. Tapping a row opens PersonLicenseDetailsActivity with that row's
 * userId.
 */
package com.elrotia.hlj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.HttpResult;
import com.ixtefen.api.entity.PersonLicenseBean;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.PersonLicenseAdapter;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.view.ClearEditText;
import com.elrotia.hlj.view.TitleBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

public class PersonLicenseSearchActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.toolbar)
    TitleBar titleBar;
    @BindView(R.id.rv_exam_user_list)
    RecyclerView rvSearchExam;
    @BindView(R.id.cet_user_info)
    ClearEditText cetUserInfo;
    @BindView(R.id.spinner_choose)
    Spinner spinnerChoose;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;

    /**
     * Created when the field is initialised, before the views are bound, and attached to the list
     * in onCreate.
     */
    private PersonLicenseAdapter mAdapter = new PersonLicenseAdapter(R.layout.item_search_person);
    /**
     * Shown by the adapter only when a search returns no items.
     */
    private View emptyView;

    /**
     * This 1-based page number is shared by every request trigger. It is set before initRequest
     * reads it and rolled back by onError when a later page fails.
     */
    public int pageIndex = 1;
    public int pageSize = 10;
    /**
     * Mirrors the spinner position: 0 searches by name, 1 by ID card and 2 by phone. Any other
     * value sends no search field.
     */
    private int paramsType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_license_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setTitleText("人员准入信息");
        titleBar.setNavigationOnClickListener(view -> finish());

        // Inflated with no parent, and later handed to the adapter as its empty view.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        rvSearchExam.setLayoutManager(new LinearLayoutManager(this));
        rvSearchExam.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(this);
        mAdapter.disableLoadMoreIfNotFullPage(rvSearchExam);

        spinnerChoose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only records the choice. The next search, refresh or load-more picks it up.
                paramsType = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always starts over at page 1, so the response replaces the whole list.
                pageIndex = 1;
                initRequest();
                // The refresh spinner is hidden as soon as the request starts, and the progress
                // dialog shows the wait instead.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request. If the request fails, onError takes it
                // back so a retry asks for the same page.
                pageIndex++;
                initRequest();
            }
        }, rvSearchExam);

        initRequest();
    }

    @OnClick({R.id.tv_search})
    public void onViewClicked() {
        // A new search uses the current text and spinner choice and restarts at page 1.
        pageIndex = 1;
        initRequest();
    }

    private void initRequest() {
        showProgress();
        // The text is trimmed, and an empty box still sends an empty value for the chosen field.
        String paramsValues = cetUserInfo.getText().toString().trim();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        switch (paramsType) {
            case 0://姓名
                builder.addFormDataPart("name", paramsValues);
                break;
            case 1://身份证
                builder.addFormDataPart("idCard", paramsValues);
                break;
            case 2://手机
                builder.addFormDataPart("contact", paramsValues);
                break;
        }
        // The logged-in user's id is sent with every search, separate from the ids of the records
        // found.
        builder.addFormDataPart("userId", userPrefs.getUserId());
        builder.addFormDataPart("pageIndex", "" + pageIndex);
        builder.addFormDataPart("pageSize", "" + pageSize);
        final int netType = CheckUtil.checkStatus();
        if (netType == 0) {
            // 网络正常
            HttpClient.getApi(Api.class).getUserInfo(builder.build())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<HttpResult<PersonLicenseBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(HttpResult<PersonLicenseBean> result) {
                            dismissDialog();
                            if (result.isSuccessful()) {
                                // An empty response replaces the list with nothing, shows the
                                // empty view, and sets the total to zero.
                                if (result.getResultValue().items.isEmpty()) {
                                    mAdapter.setNewData(result.getResultValue().items);
                                    mAdapter.setEmptyView(emptyView);
                                    tvTotalCount.setText("共 0 条");
                                } else {
                                    // itemCount is the server's total across all pages, not the
                                    // size of this page.
                                    int itemCount = result.getResultValue().itemCount;
                                    if (pageIndex == 1) {
                                        mAdapter.setNewData(result.getResultValue().items);
                                        swipeRefreshLayout.setRefreshing(false);
                                    } else {
                                        mAdapter.addData(result.getResultValue().items);
                                    }
                                    tvTotalCount.setText("共 " + itemCount + " 条");
                                    // For example, with a total of 23 and a page size of 10, two
                                    // pages hold 20 items, so loading continues. After the third
                                    // page the list holds 23 and loading ends.
                                    if (itemCount > mAdapter.getData().size()) {  //总数大于已加载条数时可继续加载
                                        mAdapter.loadMoreComplete();
                                    } else {
                                        mAdapter.loadMoreEnd();
                                    }
                                }
                            } else {
                                // Any unsuccessful result shows the same "not found" message and
                                // keeps the current list.
                                toast("未查到相关信息");
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissDialog();
                            swipeRefreshLayout.setRefreshing(false);
                            // Only a failed load-more rolls back the page and marks the load as
                            // failed. A failed page-1 request just hides the indicators.
                            if (pageIndex > 1) {
                                pageIndex--;
                                mAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    });
        } else if (netType == 1) {
            dismissDialog();
            toast("网络连接超时");
        } else {
            dismissDialog();
            toast("无网络，请检查");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the row from the adapter's own data, so it matches exactly what is displayed even
        // after appends.
        String userId = ((PersonLicenseBean) adapter.getData().get(position)).userId;
        startActivity(new Intent(this, PersonLicenseDetailsActivity.class).putExtra("userId", userId));
    }

}
