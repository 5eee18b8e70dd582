/*
 * Searches exam scores by name or by ID card number, lists the matching people, and opens a
 * person's score list on tap. The spinner position held in paramsType decides both the request
 * fields and which of two endpoints is called. The search button starts from page 1, and the
 * adapter's load-more callback requests the next page through the same initRequest. Results go
 * into both the adapter and mList, and a failed later page rolls pageIndex back so the same page
 * is asked for again. Subscriptions in flight are collected in a composite disposable and cleared
 * when the activity is destroyed.
 */
package com.elrotia.hlj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.HttpResultBean;
import com.ixtefen.api.entity.SearchUserScoreInfoBean;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.SearchScoreUserAdapter;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.view.ClearEditText;
import com.elrotia.hlj.view.TitleBar;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 该界面用于查询成绩
 */

public class ExamScoreSearchActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener{

    @BindView(R.id.toolbar)
    TitleBar titleBar;
    @BindView(R.id.rv_exam_user_list)
    RecyclerView rvSearchExam;
    @BindView(R.id.cet_user_info)
    ClearEditText cetUserInfo;
    @BindView(R.id.spinner_choose)
    Spinner spinnerChoose;

    private View emptyView;
    private SearchScoreUserAdapter mAdapter = new SearchScoreUserAdapter(R.layout.item_search_user_score);
    private List<SearchUserScoreInfoBean.ItemsBean> mList = new ArrayList<>();
    private int pageIndex = 1;
    /**
     * Cleared on every request, so keys from a previous search type never carry into the next
     * body.
     */
    private HashMap<String ,String> mParams;
    /**
     * Spinner position: 0 searches by name, while 1 and 2 both search by card number and differ
     * only in the type value sent.
     */
    private int paramsType = 0;
    private CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setTitleText("成绩查询");
        titleBar.setNavigationOnClickListener((View v) -> finish());
        mParams = new HashMap<>();
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        rvSearchExam.setLayoutManager(new LinearLayoutManager(this));
        rvSearchExam.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(this, rvSearchExam);
        // While the rows don't fill the screen, the adapter does not trigger load-more on its own.
        mAdapter.disableLoadMoreIfNotFullPage(rvSearchExam);
        mParams = new HashMap<>();
        spinnerChoose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                paramsType = position;
                // Changing the type resets paging and clears the old results. No request is sent
                // until search is tapped.
                pageIndex = 1;
                mList.clear();
                mAdapter.setNewData(new ArrayList<>());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_score_search;
    }

    @Override
    protected void onDestroy() {
        mDisposables.clear();
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is raised before the request and lowered again by onRequestFailed if the
        // request fails, so a retry asks for the same page.
        pageIndex++;
        initRequest();
    }

    private void initRequest() {
        showProgress();
        mParams.clear();
        // Load-more reads the current text as well, so editing the box between pages changes what
        // later pages search for.
        String userInfo = cetUserInfo.getText().toString().trim();
        //姓名
        if (paramsType == 0) {
            mParams.put("name", userInfo);
        } else if (paramsType == 1) {
            //身份证号
            mParams.put("card", userInfo);
            mParams.put("type" , "2");
        } else {
            //身份证号
            mParams.put("card", userInfo);
            mParams.put("type" , "1");
        }

        mParams.put("pageIndex", pageIndex + "");
        mParams.put("pageSize", "10");
        // JSONObject turns the map into a flat object of string values. For example, a name search
        // on page 2 sends name, pageIndex "2" and pageSize "10"; because the map is a HashMap, the
        // key order is not fixed.
        String jsonParams = new JSONObject(mParams).toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonParams);
        int stateFlag = CheckUtil.checkStatus();
        if (stateFlag == 0) { //网络正常
            Api api = HttpClient.getApi(Api.class);
            Observable<HttpResultBean<SearchUserScoreInfoBean>> observable;
            //姓名， 进行内部职工的成绩查询
            if (paramsType == 0) {
                observable = api.searchInnerForUser(body);
            } else {
                observable = api.searchAccessExamScore(body);
            }

            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<HttpResultBean<SearchUserScoreInfoBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposables.add(d);
                        }

                        @Override
                        public void onNext(HttpResultBean<SearchUserScoreInfoBean> bean) {
                            if (bean.isSuccessful()) {
                                SearchUserScoreInfoBean resultValue = bean.getResultValue();
                                int itemCount = resultValue.getItemCount();
                                List<SearchUserScoreInfoBean.ItemsBean> items = resultValue.getItems();
                                // Each row records whether it came from the name endpoint (true)
                                // or a card-number endpoint (false).
                                if (paramsType == 0) {
                                    for (SearchUserScoreInfoBean.ItemsBean item : items) {
                                        item.setInner(true);
                                    }
                                } else {
                                    for (SearchUserScoreInfoBean.ItemsBean item : items) {
                                        item.setInner(false);
                                    }
                                }

                                // Page 1 replaces the adapter's rows and later pages append. mList
                                // is kept in the same order, so positions from item clicks index
                                // into it.
                                if (pageIndex == 1) {
                                    mList.clear();
                                    mAdapter.setNewData(items);
                                } else {
                                    mAdapter.addData(items);
                                }
                                mList.addAll(items);
                                if (mList.isEmpty()){
                                    mAdapter.setEmptyView(emptyView);
                                } else {
                                    // With 25 matches and pages of 10, loading stays open after 10
                                    // and 20 rows and ends once all 25 have arrived.
                                    if (mList.size() < itemCount) {
                                        mAdapter.loadMoreComplete();
                                    } else {
                                        mAdapter.loadMoreEnd();
                                    }
                                }
                            } else {
                                // A server-side failure only shows the hint; pageIndex is left as
                                // it is, and the dialog closes in onComplete.
                                toast(bean.getResultHint());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // onError ends the stream without calling onComplete, so the dialog
                            // has to be closed here through onRequestFailed.
                            onRequestFailed();
                            toast("请求失败");
                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                        }
                    });
        } else if (stateFlag == 1) { //网络连接超时
            onRequestFailed();
            toast("网络连接超时");
        } else { //无网络
            onRequestFailed();
            toast("无网络，请检查");
        }
    }

    /**
     * Closes the progress dialog. Only for pages after the first, it also undoes the increment
     * from onLoadMoreRequested and tells the adapter the load failed; a failed first-page search
     * leaves the list as it was.
     */
    private void onRequestFailed() {
        dismissDialog();
        if (pageIndex > 1) {
            pageIndex--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SearchUserScoreInfoBean.ItemsBean bean = mList.get(position);
        String idCard = "";
        // Name searches pass the row's id and card searches pass its ID card number;
        // ExamScoreListActivity sends either one as its userId parameter.
        if (paramsType == 0) {
            idCard = bean.getId();
        } else {
            idCard = bean.getIdCard();
        }

        startActivity(new Intent(ExamScoreSearchActivity.this, ExamScoreListActivity.class)
                .putExtra("userId", idCard));
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        // Empty or whitespace-only input is rejected before any request or progress dialog starts.
        if (!TextUtils.isEmpty(cetUserInfo.getText().toString().trim())) {
            // a new search starts again from the first page
            pageIndex = 1;
            initRequest();
        } else {
            toast("请先输入内容");
        }
    }
}
