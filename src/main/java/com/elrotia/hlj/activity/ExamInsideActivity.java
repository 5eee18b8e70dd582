/*
 * Shows the current user's internal exams as a paged list, lets them register for or start an exam
 * from a row, and on creation offers to resubmit answers saved in SharedPreferences under
 * "insideAnswer". insideExamList is the single loader for the list. onResume and pull-to-refresh
 * reset page to 1, and the adapter's load-more callback reuses the current page. The success
 * handler advances page only while fewer rows are loaded than the server's total. The page field
 * and mList are shared by those callers, so page must be set before each call. Taps on a row's
 * buttons either register for that exam or, after a notice dialog, open ExamExternalActivity.
 */
package com.elrotia.hlj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.ExamInsideBean;
import com.ixtefen.api.entity.MyHttpResult;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.activity.examscore.ExamScoreActivity;
import com.elrotia.hlj.adapter.ExamInsideAdapter;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.util.DialogInterface;
import com.elrotia.hlj.util.DialogUtil;
import com.elrotia.hlj.util.IscpUtil;
import com.elrotia.hlj.util.JsonUtil;
import com.elrotia.hlj.util.Utils;
import com.elrotia.hlj.view.TitleBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExamInsideActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.toolbar)
    TitleBar titleBar;
    @BindView(R.id.rv_exam_sign_in)
    RecyclerView rvExamSignIn;
    @BindView(R.id.sw_exam_sign_in)
    SwipeRefreshLayout swExamSignIn;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * The adapter is created with the row layout when the field is set; onCreate attaches it to
     * the RecyclerView.
     */
    private ExamInsideAdapter mAdapter = new ExamInsideAdapter(R.layout.item_exam_inside);
    /**
     * Running copy of every row loaded since the last page-1 fetch; its size is compared with the
     * server's item count to decide whether more pages exist.
     */
    private List<ExamInsideBean.ItemsBean> mList = new ArrayList<>();
    /**
     * Next page to request, counting from 1; each request asks for 10 rows.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_inside;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setTitleText("内部人员考试");
        titleBar.setNavigationOnClickListener(view -> finish());

        // A non-empty saved answer means an earlier submission did not complete, so it is parsed
        // here for the dialog's confirm handler to post.
        String insideAnswer = SPUtils.getInstance()
                .getString("insideAnswer");
        if (!TextUtils.isEmpty(insideAnswer)) {
            HashMap answerMap = JsonUtil.parseJsonToMap(insideAnswer);
            DialogUtil dialogUtil = new DialogUtil(this);
            dialogUtil.promptDlg("检测到您上次有未提交的试卷答案，是否立即提交", "提示", "立即提交", "稍后再说", false, new DialogInterface() {
                @Override
                public void sure(Object string) {
                    showProgress();
                    String url = "http://exam.example:80/rmcp-service-app/api/exam/appGetSubmitAnswer";
                    EasyHttp.post(url);
                    // A non-zero status stops before any request is sent and closes the progress
                    // dialog the handler just opened.
                    int status = CheckUtil.checkStatus();
                    if (status != 0) {
                        toast("连接错误");
                        dismissDialog();
                        return;
                    }
                    // IscpUtil.IscpQueryURL rewrites the URL before posting, and the saved answer
                    // map is sent as request parameters with 10-second read, write and connect
                    // timeouts.
                    PostRequest answerRequest = new PostRequest(IscpUtil.IscpQueryURL(url))
                            .readTimeOut(10 * 1000)
                            .writeTimeOut(10 * 1000)
                            .connectTimeout(10 * 1000)
                            .params(answerMap);
                    answerRequest.execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            showError("网络延迟，请重试！！！");
                        }

                        @Override
                        public void onSuccess(String response) {
                            // The response is read as raw JSON: only the string "true" in
                            // "successful" counts as success, and otherwise "resultHint" supplies
                            // the error text.
                            String succ = JsonUtil.getFieldValue(response, "successful");
                            String msg = JsonUtil.getFieldValue(response, "resultHint");
                            if (TextUtils.equals(succ, "true")) {
                                toast("答案提交成功！");
                                // After a successful submit the list is reloaded from the first
                                // page, and the saved answers are blanked so TextUtils.isEmpty
                                // skips this prompt on the next onCreate.
                                page = 1;
                                mList.clear();
                                insideExamList();
                                SPUtils.getInstance().put("insideAnswer", "");
                            } else {
                                showError(msg);
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onStart() {

                        }
                    });
                    // The prompt closes as soon as the request is queued; the result arrives later
                    // through the callback.
                    dialogUtil.dismissPromptDlg();
                }

                @Override
                public void cancel(Object object) {
                    // Declining leaves the saved answers in place, so the prompt appears again the
                    // next time the activity is created.
                    dialogUtil.dismissPromptDlg();
                }
            });
        }

        rvExamSignIn.setLayoutManager(new LinearLayoutManager(this));
        rvExamSignIn.setAdapter(mAdapter);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, rvExamSignIn);

        swExamSignIn.setOnRefreshListener(() -> {
            // Refresh resets only page; mList is cleared when the page-1 response arrives. The
            // spinner stops at once, while the progress dialog follows the request itself.
            page = 1;
            insideExamList();
            if (swExamSignIn.isRefreshing()) {
                swExamSignIn.setRefreshing(false);
            }
        });
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again on every return to this screen, for example after an exam,
        // so row statuses are reloaded from page 1.
        page = 1;
        mList.clear();
        insideExamList();
    }

    @OnClick(R.id.tv_check_result)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_check_result) {
            startActivity(new Intent(this, ExamScoreActivity.class));
        }
    }

    // 获取考试试卷列表
    private void insideExamList() {
        showProgress();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userPrefs.getUserId());
        map.put("pageIndex", page + "");
        map.put("pageSize", "10");
        // Any non-zero status skips the request and shows a connection error instead.
        int status = CheckUtil.checkStatus();
        if (status == 0) {
            HttpClient.getApi(Api.class)
                    .getInsideExamList(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyHttpResult<ExamInsideBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(MyHttpResult<ExamInsideBean> result) {
                            // An unsuccessful result only shows a toast; the progress dialog is
                            // still closed in onComplete.
                            if (result.successful) {
                                ExamInsideBean resultValue = result.resultValue;
                                if (resultValue.getItems()
                                        .size() > 0) {
                                    swExamSignIn.setVisibility(View.VISIBLE);
                                    tvNoData.setVisibility(View.GONE);
                                    // Page 1 replaces the adapter contents and later pages append.
                                    // mList mirrors the adapter.
                                    if (page == 1) {
                                        mList.clear();
                                        mAdapter.setNewData(resultValue.getItems());
                                    } else {
                                        mAdapter.addData(resultValue.getItems());
                                    }
                                    mList.addAll(resultValue.getItems());
                                    // With an item count of 25 and 10 rows per page, page 1 leaves
                                    // 10 < 25 and page becomes 2. Page 2 gives 20 and page becomes
                                    // 3. Page 3 gives 25, so loadMoreEnd stops further requests.
                                    if (mList.size() < resultValue.getItemCount()) {
                                        page++;
                                        mAdapter.loadMoreComplete();
                                    } else {
                                        mAdapter.loadMoreEnd();
                                    }
                                } else {
                                    // An empty item list hides the list and shows the no-data
                                    // text.
                                    swExamSignIn.setVisibility(View.GONE);
                                    tvNoData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                toast("获取考试试卷信息失败");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissDialog();
                            // page is not advanced on failure, so a retry through the adapter asks
                            // for the same page again.
                            mAdapter.loadMoreFail();
                            toast("网络连接异常，请稍后再试");
                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                        }
                    });
        } else {
            dismissDialog();
            toast("连接错误");
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (Utils.isFastClick()) {
            toast("请不要点击过快");
            return;
        }
        // The adapter position indexes the adapter's data, which is what the tapped row shows.
        ExamInsideBean.ItemsBean itemsBean = (ExamInsideBean.ItemsBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.btn_exam_commit:
                // 点击报名
                showProgress();
                HashMap<String, String> map = new HashMap<>();
                map.put("userId", userPrefs.getUserId());
                // Registration sends the current user's id with the tapped row's exam id.
                map.put("examId", itemsBean
                        .getExamid());
                int status1 = CheckUtil.checkStatus();
                if (status1 == 0) {
                    HttpClient.getApi(Api.class)
                            .examInsideRegistration(map)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<MyHttpResult<String>>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(MyHttpResult<String> result) {
                                    if (result.successful) {
                                        toast(result.resultValue);
                                        // 更改试卷状态
                                        itemsBean
                                                .setStatus("2");
                                        mAdapter.notifyDataSetChanged();
                                    } else {
                                        // When the server refuses, its resultHint is shown and the
                                        // row is left unchanged.
                                        toast(result.resultHint);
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
                } else {
                    dismissDialog();
                    toast("连接错误");
                }
                break;
            case R.id.btn_exam_start:
                // 点击开始考试
                DialogUtil dialogUtil = new DialogUtil(this);
                // The exam screen opens only after the user confirms this notice.
                dialogUtil.singleDialog("考试过程中请勿随意接打电话或切换APP，以免影响您的正常考试！","我知道了", new DialogInterface() {
                    @Override
                    public void sure(Object object) {
                        // The extras carry the row's safety type, time limit and exam id, along
                        // with type 1.
                        startActivity(new Intent(ExamInsideActivity.this, ExamExternalActivity.class)
                                .putExtra("safetytype", itemsBean.getSafetytype())
                                .putExtra("time", itemsBean.getTimelimit())
                                .putExtra("type", 1)
                                .putExtra("examId", itemsBean.getExamid()));

                        dialogUtil.dismissPromptDlg();
                    }

                    @Override
                    public void cancel(Object object) {
                        dialogUtil.dismissPromptDlg();
                    }
                });
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the page value left by the last successful load, so it fetches the next page not
        // yet shown.
        insideExamList();
    }
}
