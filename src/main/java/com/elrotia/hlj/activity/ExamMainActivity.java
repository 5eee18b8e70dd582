/*
 * Shows the exams an external user still has to take, loaded page by page from a server into a
 * RecyclerView with pull-to-refresh and load-more. onResume restarts from page 1 each time the
 * screen comes forward. Refresh and load-more both go through outsideUnExamList, which shares the
 * page counter and the mList copy of the adapter data. On creation, answers saved in preferences
 * under outsideAnswer are offered for upload and cleared once the server reports success. Tapping
 * an item's child view opens the exam screen after a warning dialog, and three buttons open the
 * info, registration and score screens.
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
import com.ixtefen.api.entity.MyHttpResult;
import com.ixtefen.api.entity.UnExamBean;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.ExamMainAdapter;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.util.DialogInterface;
import com.elrotia.hlj.util.DialogUtil;
import com.elrotia.hlj.util.IscpUtil;
import com.elrotia.hlj.util.JsonUtil;
import com.elrotia.hlj.util.SPUtil;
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

public class ExamMainActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.toolbar)
    TitleBar titleBar;
    @BindView(R.id.rv_exam_sign_in)
    RecyclerView rvExamSignIn;
    @BindView(R.id.sw_exam_sign_in)
    SwipeRefreshLayout swExamSignIn;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private ExamMainAdapter mAdapter = new ExamMainAdapter(R.layout.item_exam_main);
    /**
     * Copy of every item loaded so far; its size is compared with the server's total to decide
     * whether more pages remain.
     */
    private List<UnExamBean.ItemsBean> mList = new ArrayList<>();
    /**
     * Next page to request, starting at 1; outsideUnExamList increments it only after a page
     * arrives and more items remain.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      titleBar.setTitleText("外部人员待考试列表");
        titleBar.setNavigationOnClickListener(v -> finish());

        // An empty string, which is what a successful upload stores, skips the prompt.
        String outsideAnswer = SPUtils.getInstance().getString("outsideAnswer");
        if (!TextUtils.isEmpty(outsideAnswer)) {
            // The saved answers are parsed once here and posted as request parameters if the user
            // agrees.
            HashMap stringObjectHashMap = JsonUtil.parseJsonToMap(outsideAnswer);
            DialogUtil dialogUtil = new DialogUtil(this);
            dialogUtil.promptDlg("检测到您上次有未提交的试卷答案，是否立即提交", "提示", "立即提交", "稍后再说", false, new DialogInterface() {
                @Override
                public void sure(Object str) {
                    showProgress();
                    String submitAnswerUrl = "http://app-server.example:80/rmcp-service-app/api/exam/externalPersonnelGetSubmitAnswer";
                    EasyHttp.post(submitAnswerUrl);
                    // A non-zero status stops before any request is built, with a toast and
                    // dismissDialog instead.
                    int statusCode = CheckUtil.checkStatus();
                    if (statusCode != 0) {
                        toast("连接错误");
                        dismissDialog();
                        return;
                    }
                    // The request goes to the address IscpQueryURL returns for the submit URL,
                    // with 10-second read, write and connect timeouts.
                    String uri = IscpUtil.IscpQueryURL(submitAnswerUrl);
                    PostRequest request = new PostRequest(uri);
                    request.readTimeOut(10 * 1000L)
                            .writeTimeOut(10 * 1000L).connectTimeout(10 * 1000L)
                            .params(stringObjectHashMap).execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            showError("网络延迟，请重试！！！");
                        }

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(String s) {
                            // The flag is compared as text, so only the exact string "true" counts
                            // as success.
                            String successful = JsonUtil.getFieldValue(s, "successful");
                            String resultValue = JsonUtil.getFieldValue(s, "resultHint");
                            if (TextUtils.equals(successful, "true")) {
                                toast("答案提交成功！");
                                // After success the list reloads from page 1, and the stored
                                // answers are overwritten with an empty string so the prompt does
                                // not reappear.
                                page = 1;
                                mList.clear();
                                outsideUnExamList();
                                SPUtils.getInstance().put("outsideAnswer", "");
                            } else {
                                showError(resultValue);
                            }
                            dismissDialog();
                        }
                    });
                    // The prompt closes as soon as the request is started, without waiting for the
                    // reply.
                    dialogUtil.dismissPromptDlg();
                }

                @Override
                public void cancel(Object str) {
                    dialogUtil.dismissPromptDlg();
                }
            });
        }

        rvExamSignIn.setLayoutManager(new LinearLayoutManager(this));
        rvExamSignIn.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, rvExamSignIn);
        // Refresh restarts at page 1 and stops the spinner at once rather than when the reply
        // arrives; mList is cleared in onNext when page 1 comes back.
        swExamSignIn.setOnRefreshListener(() -> {
            page = 1;
            outsideUnExamList();
            if (swExamSignIn.isRefreshing()) {
                swExamSignIn.setRefreshing(false);
            }
        });
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate too, so this is also the first load; coming back from the exam
        // screen reloads the list.
        page = 1;
        mList.clear();
        outsideUnExamList();
    }

    @OnClick({R.id.tv_modify_info, R.id.btn_exam_register, R.id.btn_exam_check_result})
    public void onViewClicked(View view) {
        // The score list is opened for the user id stored under externalUserID.
        switch (view.getId()) {
            case R.id.tv_modify_info:
                startActivity(new Intent(this, ExamModifyInfoActivity.class));
                break;
            case R.id.btn_exam_register:
                startActivity(new Intent(this, ExamSignInActivity.class));
                break;
            case R.id.btn_exam_check_result:
                startActivity(new Intent(this, ExamScoreListActivity.class).putExtra("userId", (String) SPUtil.get("externalUserID", "")));
                break;
        }
    }

    /**
     * @功能描述：获取待考试列表
     **/
    private void outsideUnExamList() {
        showProgress();
        HashMap<String, String> map = new HashMap<>();
        // The user id and the unit are read from two different preference stores.
        map.put("userId", (String) SPUtil.get("externalUserID", ""));
        map.put("registerUnit", SPUtils.getInstance().getString("externalUnitId"));
        // Pages hold 10 items, and the page number is sent as its decimal string.
        map.put("pageIndex", page + "");
        map.put("pageSize", 10 + "");
        // Only status 0 sends the request; otherwise load-more is marked failed so the adapter's
        // footer stops loading.
        int checkStatus = CheckUtil.checkStatus();
        if (checkStatus == 0) {
            HttpClient.getApi(Api.class).getUnExamList(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyHttpResult<UnExamBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(MyHttpResult<UnExamBean> unexamList) {
                            if (unexamList.successful) {
                                UnExamBean unExamBean = unexamList.resultValue;
                                if (unExamBean.getItems().size() > 0) {

                                    // Page 1 replaces the adapter data and later pages append to
                                    // it. mList mirrors the adapter.
                                    if (page == 1) {
                                        mList.clear();
                                        mAdapter.setNewData(unExamBean.getItems());
                                    } else {
                                        mAdapter.addData(unExamBean.getItems());
                                    }
                                    mList.addAll(unExamBean.getItems());
                                    // Example with a total of 23: pages 1 and 2 bring mList to 10
                                    // and 20, each below 23, so page advances to 3 and loading
                                    // continues. Page 3 adds 3 items, reaching 23, and loadMoreEnd
                                    // stops further requests.
                                    if (mList.size() < unExamBean.getItemCount()) {
                                        page++;
                                        mAdapter.loadMoreComplete();
                                    } else {
                                        mAdapter.loadMoreEnd();
                                    }

                                    // The view fields are null after unbind, so a reply arriving
                                    // late leaves them untouched.
                                    if (swExamSignIn != null)
                                        swExamSignIn.setVisibility(View.VISIBLE);
                                    if (tvNoData != null)
                                        tvNoData.setVisibility(View.GONE);
                                } else {
                                    // Any page that returns no items hides the list and shows the
                                    // no-data text.
                                    if (swExamSignIn != null) {
                                        swExamSignIn.setVisibility(View.GONE);
                                    }
                                    if (tvNoData != null) {
                                        tvNoData.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                // On an unsuccessful result the progress dialog is still closed,
                                // by onComplete.
                                toast("获取考试试卷信息失败");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network error closes the progress dialog and marks load-more
                            // failed, leaving page unchanged so the same page is requested again.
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
            mAdapter.loadMoreFail();
        }
    }

    /**
     * @功能描述：开始考试
     **/
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
      // Repeat taps within Utils.isFastClick's window are refused before any dialog is built.
      if (Utils.isFastClick()){
        toast("请不要点击过快");
        return;
      }
        DialogUtil dialogUtil = new DialogUtil(this);
        dialogUtil.singleDialog("考试过程中请勿随意接打电话或切换APP，以免影响您的正常考试！", "我知道了", new DialogInterface() {
            @Override
            public void sure(Object str) {
                // position indexes the adapter's data, which is what the tapped row shows.
                UnExamBean.ItemsBean itemsBean = (UnExamBean.ItemsBean) adapter.getItem(position);
                // The exam screen receives the item's safety type, time limit and id, plus a type
                // of 2.
                startActivity(new Intent(ExamMainActivity.this, ExamExternalActivity.class)
                        .putExtra("safetytype", itemsBean.getSafetytype())
                        .putExtra("type", 2)
                        .putExtra("time", itemsBean.getTimelimit())
                        .putExtra("examId", itemsBean.getId()));
                dialogUtil.dismissPromptDlg();
            }

            @Override
            public void cancel(Object str) {
                dialogUtil.dismissPromptDlg();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the page number already advanced by the previous successful load.
        outsideUnExamList();
    }
}
