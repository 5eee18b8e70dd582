/*
 * Shows a paged list of exams for an external user and lets the user register for one. Each page
 * of ten is fetched with getExamList, using the unit id and user id from stored preferences. The
 * results go into both the adapter and mList, and the page counter moves on only while the server
 * reports more items. Swipe-to-refresh resets to page one and load-more calls the same fetch. A
 * child click on a row sends examRegistration for the exam at that position in mList. Both
 * requests are sent only when CheckUtil.checkStatus() returns 0.
 */
package com.elrotia.hlj.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.ExamSignInBean;
import com.ixtefen.api.entity.MyHttpResult;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.ExamSignInAdapter;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.util.SPUtil;
import com.elrotia.hlj.view.TitleBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamSignInActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.toolbar)
    TitleBar titleBar;

    @BindView(R.id.rv_exam_sign_in)
    RecyclerView rvExamSignIn;
    @BindView(R.id.sw_exam_sign_in)
    SwipeRefreshLayout swExamSignIn;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Holds the rows on screen; mList mirrors them in the same order, and onItemChildClick looks
     * positions up in mList, so the two must stay aligned.
     */
    private ExamSignInAdapter mAdapter = new ExamSignInAdapter(R.layout.item_exam_signin);
    private List<ExamSignInBean.ItemsBean> mList = new ArrayList<>();
    /**
     * One-based index sent as pageIndex; it is bumped only after a page that still leaves items to
     * load, so a later load-more asks for the next page.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_sign_in;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        titleBar.setTitleText("外部人员考试报名");
        titleBar.setNavigationOnClickListener(view -> finish());
        rvExamSignIn.setLayoutManager(new LinearLayoutManager(this));
        rvExamSignIn.setAdapter(mAdapter);
        // Loads the first page before the load-more listener is attached.
        outsideExamSignIn();
        mAdapter.setOnLoadMoreListener(this, rvExamSignIn);
        swExamSignIn.setOnRefreshListener(() -> {
            // Going back to page one makes the next successful response clear mList and replace
            // the adapter data instead of appending.
            page = 1;
            outsideExamSignIn();
            // The spinner is hidden as soon as the request is issued, not when its response
            // arrives.
            if (swExamSignIn.isRefreshing()) {
                swExamSignIn.setRefreshing(false);
            }
        });

        mAdapter.setOnItemChildClickListener(this);
    }

    private void outsideExamSignIn() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        // The unit id comes from SPUtils and the user id from SPUtil, with "" as the user id
        // default.
        map.put("registerUnit", SPUtils.getInstance().getString("externalUnitId"));
        map.put("userId", (String) SPUtil.get("externalUserID",""));
        if (CheckUtil.checkStatus() == 0) {
            showProgress();
            HttpClient.getApi(Api.class)
                    .getExamList(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyHttpResult<ExamSignInBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(MyHttpResult<ExamSignInBean> value) {
                            // An unsuccessful result only fails a pending load-more here.
                            // onComplete still dismisses the dialog.
                            if (value.successful) {
                                ExamSignInBean resultValue = value.resultValue;
                                // An empty items list hides the list and shows the no-data text
                                // instead.
                                if (resultValue.getItems().size() > 0) {
                                    if (page == 1) {
                                        // mList is cleared before the addAll below, so after a
                                        // refresh it again matches the adapter's new data.
                                        mList.clear();
                                        mAdapter.setNewData(resultValue.getItems());
                                    } else {
                                        mAdapter.addData(resultValue.getItems());
                                    }
                                    mList.addAll(resultValue.getItems());

                                    // With itemCount 25 and pages of 10, mList reaches 10, then
                                    // 20, and each time page advances. The third page brings 5
                                    // items, and since 25 is not below 25, loadMoreEnd stops
                                    // further requests.
                                    if (mList.size() < resultValue.getItemCount()) {
                                        page++;
                                        mAdapter.loadMoreComplete();
                                    } else {
                                        mAdapter.loadMoreEnd();
                                    }
                                } else {
                                    if (swExamSignIn != null)
                                        swExamSignIn.setVisibility(View.GONE);
                                    if (tvNoData != null)
                                        tvNoData.setVisibility(View.VISIBLE);
                                }

                            } else if (page > 1) {
                                mAdapter.loadMoreFail();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissDialog();
                            // Only page numbers above one come from a load-more, so the first-page
                            // load has no load-more state to fail.
                            if (page > 1) {
                                mAdapter.loadMoreFail();
                            }
                            toast("网络连接异常，请稍后再试");
                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                        }
                    });
        }
    }

    /**
     * Triggered by the adapter when the list reaches its end; it uses page, which the previous
     * successful response already advanced.
     */
    @Override
    public void onLoadMoreRequested() {
        outsideExamSignIn();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", (String) SPUtil.get("externalUserID",""));
        // The position is used as an index into mList, which relies on mList matching the
        // adapter's order.
        map.put("examId", mList.get(position).getId());
        if (CheckUtil.checkStatus() == 0) {
            showProgress();
            HttpClient.getApi(Api.class)
                    .examRegistration(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyHttpResult<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(MyHttpResult<String> stringMyHttpResult) {
                            if (stringMyHttpResult.successful) {
                                // On success the row's isapply flag is set to 1 and every row is
                                // redrawn; the server's resultValue string is shown. A failure
                                // shows resultHint instead.
                                mList.get(position).setIsapply(1);
                                mAdapter.notifyDataSetChanged();
                                toast(stringMyHttpResult.resultValue);

                            } else {
                                toast(stringMyHttpResult.resultHint);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissDialog();
                            toast("网络连接异常，请稍后再试");
                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                        }
                    });
        }

    }
}
