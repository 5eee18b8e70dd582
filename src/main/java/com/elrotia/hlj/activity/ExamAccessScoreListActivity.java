/*
 * Lists exam scores for one user and opens a detail screen when a row is tapped. onCreate sets up
 * the title bar, the RecyclerView and its adapter, takes the user id from the intent, and calls
 * getExamResult. getExamResult sends the user id to the getSafetytestInfo endpoint on an IO thread
 * and handles the reply on the main thread. The reply either fills the adapter or shows an empty
 * view, and a failed reply or network error is reported to the user. The progress dialog opened at
 * the start is closed on completion, on error, or at once when the status check skips the request.
 */
package com.elrotia.hlj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.ExamAccessScoreBean;
import com.ixtefen.api.entity.ExamScoreBean;
import com.ixtefen.api.entity.HttpResult;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.ExamAccessScoreAdapter;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.view.TitleBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExamAccessScoreListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Filled in by ExamAccessScoreListActivity_ViewBinding, which fails if either id is missing
     * from the layout.
     */
    @BindView(R.id.toolbar)
    TitleBar titleBar;
    @BindView(R.id.rv_exam_list)
    RecyclerView rvExamResult;

    private List<ExamScoreBean.ItemsBean> mList = new ArrayList<>();
    private ExamAccessScoreAdapter mAdapter = new ExamAccessScoreAdapter(R.layout.item_exam_score);
    private int pageIndex = 1;
    private View emptyView;
    /**
     * Taken from the "userId" extra. It is used as the request parameter and also forwarded
     * unchanged to the detail screen.
     */
    private String userId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_access_score_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated once and attached to the adapter only when a successful reply has no items.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        titleBar.setTitleText("成绩查询");
        titleBar.setNavigationOnClickListener(view -> finish());
        userId = getIntent().getStringExtra("userId");
        rvExamResult.setLayoutManager(new LinearLayoutManager(this));
        rvExamResult.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        getExamResult();
    }

    /**
     * The request is sent only when CheckUtil.checkStatus() returns 0. Any other status closes the
     * progress dialog immediately and leaves the list untouched.
     */
    private void getExamResult() {
        showProgress();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        if (CheckUtil.checkStatus() == 0)
            HttpClient.getApi(Api.class).getSafetytestInfo(map).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<HttpResult<ExamAccessScoreBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(HttpResult<ExamAccessScoreBean> examScoreBean) {
                            // A successful reply with items replaces the adapter's data with them.
                            // An unsuccessful reply shows its hint text in a long toast, and the
                            // dialog is then closed in onComplete.
                            if (examScoreBean.isSuccessful()) {
                                if (examScoreBean.getResultValue().items.isEmpty()) {
                                    mAdapter.setEmptyView(emptyView);
                                } else {
                                    mAdapter.setNewData(examScoreBean.getResultValue().items);
                                }
                            } else {
                                ToastUtils.showLong(examScoreBean.getResultHint());
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e(e);
                            dismissDialog();
                            toast("网络连接异常，请稍后再试");

                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                        }
                    });
        else
            dismissDialog();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ExamAccessScoreBean itemsBean = (ExamAccessScoreBean) adapter.getData().get(position);
        startActivity(new Intent(this, ExamResultDetailActivity.class)
                .putExtra("userId", userId)
                .putExtra("busId", itemsBean.busId)
                .putExtra("testPaperType", itemsBean.testPaperType)
        );
    }


}
