/*
 * Shows one company's safety events, fetched ten per page, for the id taken from the "companyId"
 * intent extra. onCreate loads the first page, and the adapter's load-more callback calls
 * initRequest again with the current pageIndex. Each successful page is appended to the adapter.
 * pageIndex advances while the adapter holds fewer items than the server's total, and the
 * load-more footer is marked complete, ended or failed to match.
 */
package com.elrotia.hlj.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.CompanySafeEventBean;
import com.ixtefen.api.entity.MyHttpResult;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.SafeEventAdapter;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.view.TitleBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MultipartBody;

public class CompanySafeEventActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.rv_safe_event)
    RecyclerView rvSafeEvent;
    private SafeEventAdapter mAdapter;
    /**
     * Read once in onCreate and sent with every page request.
     */
    private String companyId;
    /**
     * One-based page number; it is only ever incremented, never reset.
     */
    private int pageIndex = 1;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitleText("安全事件");
        toolbar.setNavigationOnClickListener(v -> finish());
        companyId = getIntent().getStringExtra("companyId");
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        mAdapter = new SafeEventAdapter(R.layout.item_safe_event);
        rvSafeEvent.setLayoutManager(new LinearLayoutManager(this));
        rvSafeEvent.setAdapter(mAdapter);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, rvSafeEvent);
        initRequest();
    }


    private void initRequest() {
        showProgress();
        // The paging parameters go as text fields of a multipart form, so the numbers are turned
        // into strings.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("companyId", companyId);
        builder.addFormDataPart("pageIndex", pageIndex + "");
        builder.addFormDataPart("pageSize", "10");
        // showProgress runs before this check, so the else branch has to dismiss the dialog when
        // no request is sent.
        if (CheckUtil.checkStatus() == 0) {
            HttpClient.getApi(Api.class)
                    .getUnitSafetyEventInfo(builder.build())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyHttpResult<CompanySafeEventBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(MyHttpResult<CompanySafeEventBean> result) {
                            if (result.successful) {
                                CompanySafeEventBean bean = result.resultValue;
                                List<CompanySafeEventBean.ItemsBean> items = bean.getItems();
                                if (items != null) {
                                    // Items are always appended. An empty first page therefore
                                    // leaves the adapter empty, and emptyView is shown.
                                    mAdapter.addData(items);
                                    if (items.isEmpty()) {
                                        mAdapter.setEmptyView(emptyView);
                                    }
                                    int itemCount = bean.getItemCount();
                                    // Example with itemCount 25: after pages of 10 the adapter
                                    // holds 10, then 20, so pageIndex goes to 2, then 3. After 25
                                    // it holds all items, and loading ends.
                                    if (mAdapter.getData().size() < itemCount) {
                                        pageIndex++;
                                        mAdapter.loadMoreComplete();
                                    } else {
                                        mAdapter.loadMoreEnd();
                                    }
                                } else {
                                    // Null items or an unsuccessful result marks the load as
                                    // failed without changing pageIndex, so a retry asks for the
                                    // same page.
                                    mAdapter.loadMoreFail();
                                }
                            } else {
                                mAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The failed load keeps pageIndex, so the next load-more repeats the
                            // request.
                            mAdapter.loadMoreFail();
                            dismissDialog();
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
    protected int getLayoutId() {
        return R.layout.activity_company_safe_event;
    }


    @Override
    public void onLoadMoreRequested() {
        initRequest();
    }
}
