/*
 * Lets the user search for people by one of four fields, page through the results, pick one and
 * hand it back to the caller as the activity result, optionally after a server-side check. Tapping
 * search resets paging and selection, writes the text into the key chosen by the spinner, and
 * calls initRequest, which posts mParams as JSON and fills the adapter. Scrolling to the end
 * raises pageIndex and requests the next page with the same mParams. Item taps keep a single
 * selection in itemsBean and pos. Confirm either returns that selection at once or, when needCheck
 * is set, runs checkUser and returns it only if the server reports success.
 */
package com.elrotia.hlj.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.ixtefen.api.entity.MyHttpResult;
import com.ixtefen.api.entity.SearchUserBean;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.SearchUserAdapter;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.view.ClearEditText;
import com.elrotia.hlj.view.TitleBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 人员查询
 */
public class SearchUserActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.cet_violation_user_name)
    ClearEditText cetName;
    @BindView(R.id.rv_violation_user_name)
    RecyclerView rvUserName;
    @BindView(R.id.spinner_choose)
    Spinner spinnerChoose;
    private View emptyView;
    /**
     * Mirrors the rows given to the adapter; onItemClick indexes into it by adapter position, so
     * it must stay in step with the adapter's data.
     */
    private List<SearchUserBean.ItemsBean> mList = new ArrayList<>();
    private SearchUserAdapter mAdapter;
    /**
     * Request body for searchForUser, reused across pages so that load-more repeats the last
     * search; each search click rewrites all four field keys.
     */
    private HashMap<String, String> mParams;
    private SearchUserBean.ItemsBean itemsBean;
    /**
     * Pages start at 1; a failed later page steps this back so that the next load-more asks for
     * the same page again.
     */
    private int pageIndex = 1;
    /**
     * Adapter position of the selected row, or -1 when nothing is selected; it lets a tap on
     * another row tell whether an earlier selection has to be cleared.
     */
    private int pos = -1;
    /**
     * Spinner position that picks the search key for the text: 0 fullName, 1 name, 2 phone, 3
     * card.
     */
    private int paramsType = 0;
    private Boolean needCheck=false;//是否需要触发核查
    /**
     * Sent as checkType by checkUser; it stays "2" unless the intent's checkType extra is "1".
     */
    private String checkType="2";//核查类型


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_user;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitleText("人员搜索");

        Intent intent = getIntent();
         needCheck = intent.getBooleanExtra("needCheck", false);
        String checkT = intent.getStringExtra("checkType");
        // A checkType extra of "1" turns the check on even when the needCheck extra is false, so
        // either extra makes confirm go through checkUser.
        if("1".equals(checkT)){
            needCheck=true;
            checkType="1";
        }

        toolbar.setNavigationOnClickListener(v -> finish());

        // Inflated once without a parent and given to the adapter whenever a successful response
        // leaves mList empty.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);

        rvUserName.setLayoutManager(new LinearLayoutManager(SearchUserActivity.this));
        mAdapter = new SearchUserAdapter(R.layout.item_violation_phenomenon);
        rvUserName.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(this, rvUserName);
        // Asks the adapter not to start load-more while the rows do not fill the RecyclerView.
        mAdapter.disableLoadMoreIfNotFullPage(rvUserName);

        mParams = new HashMap<>();
        spinnerChoose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                paramsType = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Single selection: the old bean is cleared only when a different row is tapped. Example:
        // row 2 selected and row 5 tapped gives row 2 deselected, row 5 selected and pos 5;
        // tapping row 5 again only re-marks it.
        if (pos != -1 && pos != position) {
            itemsBean.setSelect(false);
        }
        pos = position;
        itemsBean = mList.get(position);
        itemsBean.setSelect(true);
        // Refreshes the whole list because up to two rows change state.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is raised before the request so that the next page is fetched; onError in
        // initRequest takes it back if that page fails.
        pageIndex++;
        initRequest(pageIndex);
    }

    @OnClick({R.id.tv_violation_user_name_search, R.id.btn_violation_phenomenon_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_violation_user_name_search:
                // A new search starts over at page 1 and drops any selection, because the
                // first-page response replaces the whole list.
                pageIndex = 1;
                if (itemsBean != null) {
                    itemsBean.setSelect(false);
                }
                itemsBean = null;
                pos = -1;
                // All four keys are blanked first so that a key from an earlier search with
                // another spinner choice does not stay in the request; only the chosen key then
                // carries the trimmed text.
                mParams.put("fullName", "");
                mParams.put("name", "");
                mParams.put("phone", "");
                mParams.put("card", "");
                switch (paramsType) {
                    case 0:
                        mParams.put("fullName", cetName.getText().toString().trim());
                        break;
                    case 1:
                        mParams.put("name", cetName.getText().toString().trim());
                        break;
                    case 2:
                        mParams.put("phone", cetName.getText().toString().trim());
                        break;
                    case 3:
                        mParams.put("card", cetName.getText().toString().trim());
                        break;
                }
                initRequest(pageIndex);
                break;
            case R.id.btn_violation_phenomenon_sure:
                // With no selection nothing is returned and the activity stays open.
                if (itemsBean != null) {
                    if(needCheck){
                        checkUser();
                    }else{
                        Intent intent = new Intent();
                        // ItemsBean goes in as an extra, so it has to be a Parcelable or
                        // Serializable type.
                        intent.putExtra("bean", itemsBean);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                } else {
                    toast("请选择一名人员");
                }

                break;
        }
    }
    private void checkUser() {
        showProgress();
        HashMap<String, String> map=new HashMap<>();
        // Builds the check request from the selected person's id, card and full name plus
        // checkType; the confirm branch calls this only when itemsBean is non-null.
        map.put("userId",itemsBean.getId());
        map.put("idCard",itemsBean.getCard());
        map.put("userName",itemsBean.getFullName());
        map.put("checkType",checkType);
        String userStr = new JSONObject(map).toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), userStr);
        // Status 0 sends the request; 1 shows a timeout message and anything else a no-network
        // message. The progress shown above is dismissed on every path, in onError or onComplete
        // when the request is sent.
        int checkStatus = CheckUtil.checkStatus();
        if(checkStatus==0){
            Api api = HttpClient.getApi(Api.class);
            api.checkUser(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MyHttpResult<String>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(MyHttpResult<String> bean) {
                    // Only a successful check returns the person; otherwise the server's hint is
                    // shown and the user can pick again.
                    if(bean.successful){
                        Intent intent = new Intent();
                        intent.putExtra("bean", itemsBean);
                        setResult(RESULT_OK, intent);
                        finish();
                    }else{
                        toast(bean.resultHint);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    dismissDialog();
                }

                @Override
                public void onComplete() {
                    dismissDialog();
                }
            });
        }else if (checkStatus == 1) {
            dismissDialog();
            toast("网络连接超时");
        } else {
            dismissDialog();
            toast("无网络，请检查");
        }
    }


    private void initRequest(int page) {
        showProgress();
        // Paging keys are added to the shared mParams with a fixed page size of 20, so the search
        // keys from the last search click travel with every page.
        mParams.put("pageIndex", "" + page);
        mParams.put("pageSize", "20");
        String userStr = new JSONObject(mParams).toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), userStr);
        int checkStatus = CheckUtil.checkStatus();
        if (checkStatus == 0) {
            Api api = HttpClient.getApi(Api.class);
            api.searchForUser(body).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<HttpResultBean<SearchUserBean>>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(HttpResultBean<SearchUserBean> bean) {
                            if (bean.isSuccessful()) {
                                SearchUserBean searchUserBean = bean.getResultValue();
                                // itemCount is the server's total over all pages. Example: 45 in
                                // total: after page 2 mList holds 40 < 45, so loadMoreComplete
                                // keeps load-more on; page 3 brings it to 45 and loadMoreEnd stops
                                // it.
                                int totalCount = searchUserBean.getItemCount();
                                List<SearchUserBean.ItemsBean> lists = searchUserBean.getItems();

                                //如果当前为首页
                                if (page == 1) {
                                    // Page 1 replaces both the adapter data and mList, while later
                                    // pages append to both, so that the positions used by
                                    // onItemClick line up with mList.
                                    mList.clear();
                                    mAdapter.setNewData(lists);
                                } else {
                                    //追加新的条目数据
                                    mAdapter.addData(lists);
                                }
                                //添加数据
                                mList.addAll(lists);
                                //判断是否有数据
                                if (mList.isEmpty()) {
                                    //显示空视图
                                    mAdapter.setEmptyView(emptyView);
                                } else if (mList.size() < totalCount) {
                                    //显示加载更多
                                    mAdapter.loadMoreComplete();
                                } else {
                                    //加载完成
                                    mAdapter.loadMoreEnd();
                                }

                            } else {
                                // An unsuccessful result only shows the server's hint; pageIndex
                                // and the adapter's load-more state stay as they are.
                                toast(bean.getResultHint());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissDialog();
                            toast("请求失败");
                            // Only a failed later page rolls pageIndex back and marks load-more as
                            // failed so that it can be retried; a failed first page just shows the
                            // toast.
                            if (page > 1) {
                                pageIndex--;
                                mAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                        }
                    });
        } else if (checkStatus == 1) {
            // Same status handling as in checkUser: no request is sent, and the progress is closed
            // right away.
            dismissDialog();
            toast("网络连接超时");
        } else {
            dismissDialog();
            toast("无网络，请检查");
        }
    }
}
