/*
 * Lets the user search project names page by page and hands the chosen one back to the calling
 * screen as an activity result. onCreate sets up the list adapter with item-click and load-more
 * callbacks, then fetches page 1. The search button cancels any pending request, resets pageIndex
 * to 1 and fetches again. Scrolling to the end of the list calls onLoadMoreRequested, which
 * fetches the current pageIndex. getProjectName's response handler replaces or appends rows, keeps
 * mList in step with the adapter and advances pageIndex only while the server reports more rows;
 * tapping a row returns that item and closes the screen.
 */
package com.elrotia.hlj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.MyHttpResult;
import com.ixtefen.api.entity.ProgramNameBean;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.ProgramNameAdapter;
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

/**
 * The activity is its own adapter listener for both row taps and load-more requests, so both
 * callbacks share pageIndex, mList and mAdapter.
 */
public class ProgramNameActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.rv_program_name)
    RecyclerView rvProgramName;
    /**
     * Its trimmed text is read on every request, including load-more pages, so the filter sent is
     * whatever the box holds at that moment.
     */
    @BindView(R.id.et_search)
    ClearEditText etSearch;


    private ProgramNameAdapter mAdapter;

    /**
     * Next page to ask for, starting at 1. Search resets it to 1, and a response raises it only
     * when a non-empty page still leaves mList shorter than the server's itemCount.
     */
    private int pageIndex = 1;

    /**
     * Holds the same rows in the same order as the adapter. It is compared with itemCount to
     * decide whether more pages exist, and onItemClick reads the tapped item from it by position.
     */
    private List<ProgramNameBean.ItemsBean> mList;

    /**
     * Set in onSubscribe for the latest request, so a new search can cancel a request that is
     * still running.
     */
    private Disposable mDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_program_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitleText("项目名称");
        toolbar.setNavigationOnClickListener(v -> finish());

        // Must exist before the first getProjectName call, because the response handler clears and
        // fills it.
        mList = new ArrayList<>();
        mAdapter = new ProgramNameAdapter(R.layout.item_program_name);
        rvProgramName.setLayoutManager(new LinearLayoutManager(this));
        rvProgramName.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Passing the RecyclerView lets the adapter notice when the list is scrolled to its end
        // and call onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this,rvProgramName);

        // First load: pageIndex is still 1 and the search box is normally empty at this point.
        getProjectName();
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        // Without this, a late reply from the old query would arrive after pageIndex was reset to
        // 1 and would replace the list as if it were page 1 of the new search.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        pageIndex = 1;
        getProjectName();
    }

    private void getProjectName(){
        HashMap<String, String> maps = new HashMap<>();
        // The map holds only strings, so the page number is sent as text, for example "1".
        maps.put("pageIndex",""+pageIndex);
        maps.put("pageSize","10");
        maps.put("projectName",etSearch.getText().toString().trim());

        // A request is sent only when checkStatus returns 0. In any other case no progress is
        // shown and no callback runs.
        if (CheckUtil.checkStatus() == 0){
            showProgress();
            // The request runs on the IO scheduler and its results come back on the main thread,
            // so the handler can change the adapter and show toasts directly.
            HttpClient.getApi(Api.class)
                    .getProjectInfo(maps)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyHttpResult<ProgramNameBean>>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            mDisposable = disposable;
                        }

                        @Override
                        public void onNext(MyHttpResult<ProgramNameBean> programNameBeanMyHttpResult) {
                            dismissDialog();
                            // When the flag is false, the server's resultHint is shown and neither
                            // the list nor pageIndex changes.
                            if (programNameBeanMyHttpResult.successful){
                                ProgramNameBean resultValue = programNameBeanMyHttpResult.resultValue;
                                // Total number of matches the server reports for the query. It is
                                // not the size of this page.
                                int itemCount = resultValue.getItemCount();
                                List<ProgramNameBean.ItemsBean> items = resultValue.getItems();
                                if (!items.isEmpty()){
                                    // Example with itemCount 25 and 10 rows per page: page 1
                                    // clears mList and sets 10 rows, and 10 < 25, so pageIndex
                                    // becomes 2. Page 2 appends 10 rows, 20 < 25, so pageIndex
                                    // becomes 3. Page 3 appends 5 rows, 25 is not < 25, so
                                    // loadMoreEnd runs.
                                    if (pageIndex == 1){
                                        mList.clear();
                                        mAdapter.setNewData(items);
                                    }else {
                                        mAdapter.addData(items);
                                    }
                                    mList.addAll(items);
                                    if (mList.size() < itemCount){
                                        pageIndex += 1;
                                        mAdapter.loadMoreComplete();
                                    }else {
                                        mAdapter.loadMoreEnd();
                                    }
                                }else {
                                    // An empty page shows a fixed toast and changes neither the
                                    // list nor pageIndex.
                                    toast("未查询到相关项目");
                                }
                            }else {
                                toast(programNameBeanMyHttpResult.resultHint);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            dismissDialog();
                            toast("加载失败");
                            // Only a load-more request has a footer to mark as failed. pageIndex
                            // was not advanced, so the next load-more asks for the same page
                            // again.
                            if (pageIndex > 1){
                                mAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position is valid for mList because every row added to the adapter is also added to
        // mList.
        ProgramNameBean.ItemsBean itemsBean = mList.get(position);
        Intent intent = new Intent();
        // The whole item goes back to the caller under the key "projectBean" with RESULT_OK.
        intent.putExtra("projectBean",itemsBean);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the page that the previous successful response already moved pageIndex to.
        getProjectName();
    }
}
