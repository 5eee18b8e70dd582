/*
 * Shows one person's exam scores as a paged list, keyed by the userId extra from the launching
 * intent. onCreate binds the list and starts the first request, and the adapter's load-more
 * callback asks for each later page through the same getExamResult. Responses go into both the
 * adapter and mList. pageIndex only moves forward after a page arrives while more items remain, so
 * a failed load retries the same page. The name and organisation header is filled from the first
 * item of the latest response.
 */
package com.elrotia.hlj.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.ExamScoreBean;
import com.ixtefen.api.entity.MyHttpResult;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.ExamScoreAdapter;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.view.TitleBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 成绩列表
 */

public class ExamScoreListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.toolbar)
    TitleBar titleBar;
    @BindView(R.id.rv_exam_list)
    RecyclerView rvExamResult;
    @BindView(R.id.ll_user_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    private View emptyView;
    /**
     * Mirrors the rows the adapter shows; its size is compared with the server's total count to
     * decide whether more pages exist.
     */
    private List<ExamScoreBean.ItemsBean> mList = new ArrayList<>();
    private ExamScoreAdapter mAdapter = new ExamScoreAdapter(R.layout.item_exam_score);
    /**
     * 1-based page number sent with each request; it advances only after a successful page that
     * leaves items still unfetched.
     */
    private int pageIndex = 1;
    private String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        titleBar.setTitleText("成绩查询");
        titleBar.setNavigationOnClickListener((View v) -> finish());
        // Set by the search screen's item click, which passes either a row id or an ID card number
        // under this key.
        userId = getIntent().getStringExtra("userId");
        rvExamResult.setLayoutManager(new LinearLayoutManager(ExamScoreListActivity.this));
        rvExamResult.setAdapter(mAdapter);
        getExamResult();
        // Registered after the first request has started; the adapter calls onLoadMoreRequested
        // when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, rvExamResult);
    }

    private void getExamResult() {
        showProgress();
        HashMap<String, String> map = new HashMap<>();
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", "10");
        map.put("userId", userId);
        // Any status other than 0 skips the request, hides the progress dialog and marks the load
        // as failed, without a message to the user.
        if (CheckUtil.checkStatus() == 0) {
            HttpClient.getApi(Api.class).examResult(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MyHttpResult<ExamScoreBean>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(MyHttpResult<ExamScoreBean> result) {
                    List<ExamScoreBean.ItemsBean> items = result.resultValue.getItems();
                    if (result.successful) {
                        // Page 1 replaces whatever the adapter held; later pages are appended.
                        if (pageIndex == 1) {
                            mList.clear();
                            mAdapter.setNewData(items);
                        } else {
                            mAdapter.addData(items);
                        }
                        mList.addAll(items);
                        if (mList.isEmpty()) {
                            llInfo.setVisibility(View.GONE);
                            mAdapter.setEmptyView(emptyView);
                        } else {
                            tvName.setText("姓名：" + result.resultValue.getItems().get(0).getUserName());
                            tvCompany.setText("注册单位：" + result.resultValue.getItems().get(0).getUserIdOrgName());
                            llInfo.setVisibility(View.VISIBLE);
                            // Example with a total of 25 and pages of 10: after pages one and two,
                            // mList holds 10 and then 20, both below 25, so pageIndex moves to 2
                            // and then 3 and loading stays open. Page three brings it to 25, and
                            // loadMoreEnd stops further requests.
                            if (mList.size() < result.resultValue.getItemCount()) {
                                pageIndex++;
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                        }

                    } else {
                        toast(result.resultHint);
                        // pageIndex is not advanced here, so the next load-more asks for the same
                        // page again.
                        mAdapter.loadMoreFail();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    dismissDialog();
                    toast("网络连接异常，请稍后再试");
                    mAdapter.loadMoreFail();
                }

                @Override
                public void onComplete() {
                    dismissDialog();
                }
            });
        } else {
            dismissDialog();
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        getExamResult();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_score_list;
    }
}
