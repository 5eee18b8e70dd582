/*
 * Shows a paged list of message rows that the presenter fetches with workPlanCount, with
 * pull-to-refresh and load-more. pagerIndex is the shared state that ties the steps together.
 * Resume and refresh reset it to 1, and load-more raises it. The presenter then calls initData
 * with rows or error on failure, and both read pagerIndex to choose between replace and append or
 * between rollback and the no-data view. Tapping a row opens AppealActivity unless the row's state
 * is 2, 3 or 5, which only show a toast.
 */
package com.elrotia.hlj.activity.messagelist;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtefen.api.entity.MessageBean;
import com.elrotia.hlj.R;
import com.elrotia.hlj.activity.BaseActivity;
import com.elrotia.hlj.activity.appeal.AppealActivity;
import com.elrotia.hlj.adapter.MessageListAdapter;
import com.elrotia.hlj.view.TitleBar;

import java.util.ArrayList;

//信息
public class MessageListActivity extends BaseActivity<MessageListPresenter> implements MessageListContract.View, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rv_message_list)
    RecyclerView rv_message_list;
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;


    /**
     * Page value sent as pageIndex. 1 marks the first page: initData replaces the list only when
     * this is 1. Load-more advances it by 1.
     */
    private int pagerIndex = 1;
    /**
     * Rows asked for per request, and also the threshold that ends paging: a returned page shorter
     * than this stops load-more in initData.
     */
    private int pagerSize = 10;
    private MessageListAdapter mMessageListAdapter;
    /**
     * Holds only the most recently received page, not the whole list; the adapter keeps the
     * accumulated rows.
     */
    private ArrayList<MessageBean.RowsBean> mList1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitleText("我的违章");
        toolbar.setNavigationOnClickListener(view -> finish());
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        initAdapter();
        rv_message_list.setLayoutManager(new LinearLayoutManager(this));
        initRefreshLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the list is re-requested from page 1 each
        // time the screen returns.
        mPresenter.workPlanCount(pagerIndex = 1, "", pagerSize);
    }

    private void initAdapter() {
        mMessageListAdapter = new MessageListAdapter();
        rv_message_list.setAdapter(mMessageListAdapter);
        mMessageListAdapter.setOnLoadMoreListener(() -> {
            // The assignment runs before the call, so the requests send pageIndex 1, then 2, then 3.
            mPresenter.workPlanCount(pagerIndex = pagerIndex + 1, "", pagerSize);
        }, rv_message_list);
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> mPresenter.workPlanCount(pagerIndex = 1, "", pagerSize));
    }

    @Override
    protected MessageListPresenter initPresent() {
        return new MessageListPresenter();
    }

    @Override
    protected void processClick(View v) {
        if (v.getId() == R.id.ll_marriage) {
            mPresenter.getCityInfo();
        }
    }

    @Override
    public String getUserId_2() {
        return userPrefs.getUserId();
    }


    @Override
    public String getId() {
        return userPrefs.getID();
    }

    /**
     * Views are null-checked because unbind clears these fields. A first-page failure or an empty
     * first page hides the whole list and shows the no-data text. A later-page failure steps the
     * page back and marks load-more as failed.
     */
    @Override
    public void error() {
        // A value above 1 means the failed request was a load-more. For example, a failed request
        // for page 3 leaves pagerIndex at 2, so the next load-more asks for page 3 again.
        if (pagerIndex > 1) {
            pagerIndex = pagerIndex - 1;
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            mMessageListAdapter.loadMoreFail();
            return;
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.setVisibility(View.GONE);
        }
        if (tvNoData != null) {
            tvNoData.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void initData(ArrayList<MessageBean.RowsBean> data) {
        this.mList1 = data;
        // A successful page shows the list again and hides the no-data text, undoing an earlier
        // first-page error.
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        tvNoData.setVisibility(View.GONE);
        // Page 1 replaces whatever the adapter held, so a refresh drops older pages. Later pages
        // are appended.
        if (pagerIndex == 1) {
            mMessageListAdapter.setNewData(mList1);
        } else {
            mMessageListAdapter.addData(mList1);
        }

        // Null counts as 0 rows. With pagerSize 10, a page of 7 rows calls loadMoreEnd and no
        // further page is requested, while a full page of 10 keeps load-more active.
        int size = data == null ? 0 : data.size();
        if (size < pagerSize) {
            mMessageListAdapter.loadMoreEnd(false);
        } else {
            mMessageListAdapter.loadMoreComplete();
        }
        mSwipeRefreshLayout.setRefreshing(false);
        mMessageListAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's accumulated data, not mList1, which holds only the latest
        // page.
        MessageBean.RowsBean rowsBean = mMessageListAdapter.getData().get(position);
        // Only states "2", "3" and "5" block the appeal. Any other state, including null, opens
        // AppealActivity with the row's peccancyid and workplanid.
        if (TextUtils.equals(rowsBean.state, "2")) {
            toast("正在申诉中");
            return;
        } else if (TextUtils.equals(rowsBean.state, "3")) {
            toast("申诉通过");
            return;
        } else if (TextUtils.equals(rowsBean.state, "5")) {
            toast("申诉失败，无法申诉");
            return;
        }
        startActivity(new Intent(this, AppealActivity.class).putExtra("peccancyId", rowsBean.peccancyid).putExtra("workPlanId", rowsBean.workplanid));

    }
}
