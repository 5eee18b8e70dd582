/*
 * Shows the signed-in user's exam scores in a paged list with pull-to-refresh and load-more.
 * onCreate sets up the RecyclerView and adapter, then getExamResult requests the page held in
 * page. The refresh listener resets page to 1, and the adapter's load-more callback requests the
 * next page. Each successful response replaces or extends the adapter data, while mList keeps a
 * running copy that decides whether more pages remain. The name and organisation header comes from
 * the first item of the latest response.
 */
package com.elrotia.hlj.activity.examscore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.ExamScoreBean;
import com.ixtefen.api.entity.MyHttpResult;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.activity.BaseActivity;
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

public class ExamScoreActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.toolbar)
    TitleBar titleBar;
    @BindView(R.id.rv_exam_result)
    RecyclerView rvExamResult;
    @BindView(R.id.sw_exam_result)
    SwipeRefreshLayout swExamResult;
    @BindView(R.id.ll_user_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company)
    TextView tvCompany;


    /**
     * Running copy of every item loaded since the last first-page response; its size is compared
     * with the server's total count to decide paging.
     */
    private List<ExamScoreBean.ItemsBean> mList = new ArrayList<>();
    private ExamScoreAdapter mAdapter = new ExamScoreAdapter(R.layout.item_exam_score);
    private View emptyView;
    /**
     * 1-based page index sent as pageIndex; it advances only after a successful response shows
     * that more items remain.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setTitleText("考试成绩查询");
        // Inflated once without a parent, so the same view can be handed to the adapter whenever a
        // response leaves the list empty.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        titleBar.setNavigationOnClickListener((v) -> {
            finish();
        });

        rvExamResult.setLayoutManager(new LinearLayoutManager(this));
        rvExamResult.setAdapter(mAdapter);

        getExamResult();

        // Refresh restarts from page 1, and the first-page branch in onNext then clears mList and
        // replaces the adapter data. The swipe spinner stops right away, while the request still
        // shows its own progress dialog.
        swExamResult.setOnRefreshListener(() -> {
            page = 1;
            getExamResult();

            if (swExamResult.isRefreshing()) {
                swExamResult.setRefreshing(false);
            }
        });

        // Scrolling to the end calls onLoadMoreRequested, which fetches whatever page currently
        // holds.
        mAdapter.setOnLoadMoreListener(this, rvExamResult);
    }

    /**
     * Builds the query with a page size of 10 and the stored user id; a request is sent only when
     * CheckUtil.checkStatus returns 0.
     */
    private void getExamResult() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        map.put("userId", userPrefs.getUserId());
        if (CheckUtil.checkStatus() == 0) {
            showProgress();
            HttpClient.getApi(Api.class).examResult(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyHttpResult<ExamScoreBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(MyHttpResult<ExamScoreBean> examScoreBeanMyHttpResult) {

                            // An unsuccessful result leaves the list and the paging state
                            // unchanged.
                            if (examScoreBeanMyHttpResult.successful) {
                                List<ExamScoreBean.ItemsBean> items = examScoreBeanMyHttpResult.resultValue.getItems();
                                // Page 1 replaces everything; later pages are appended, so earlier
                                // results stay in place.
                                if (page == 1) {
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
                                    tvName.setText("姓名：" + examScoreBeanMyHttpResult.resultValue.getItems().get(0).getUserName());
                                    tvCompany.setText("注册单位：" + examScoreBeanMyHttpResult.resultValue.getItems().get(0).getUserIdOrgName());
                                    llInfo.setVisibility(View.VISIBLE);
                                    // Example: with itemCount 25 and 10 items per page, the sizes
                                    // go 10, 20, 25. The first two advance page to 2 and 3 and
                                    // keep load-more enabled; the third reaches 25 and ends
                                    // loading.
                                    if (mList.size() < examScoreBeanMyHttpResult.resultValue.getItemCount()) {
                                        page++;
                                        mAdapter.loadMoreComplete();
                                    } else {
                                        mAdapter.loadMoreEnd();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // loadMoreFail lets the adapter offer a retry of the same page, since
                            // page was not advanced.
                            dismissDialog();
                            mAdapter.loadMoreFail();
                            toast("网络连接异常，请稍后再试");
                        }

                        @Override
                        public void onComplete() {
                            // On success the progress dialog is closed here; on failure onError
                            // closes it.
                            dismissDialog();
                        }
                    });
        }
    }

    @Override
    public void onLoadMoreRequested() {
        getExamResult();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_score;
    }
}
