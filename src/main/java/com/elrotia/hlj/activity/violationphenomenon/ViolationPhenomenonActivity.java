/*
 * Shows a paged, searchable list of violation phenomena, lets the user pick one row and returns
 * that row to the caller. initRecyclerView asks the presenter for page 1 with an empty filter.
 * Each answer comes back through requestData, which keeps an untouched copy of the rows in
 * mOriginalList and, in the rows shown, replaces the property, type and subclass codes with
 * dictionary texts. Search resets page to 1 and scrolling to the end raises it, so page decides
 * whether requestData replaces or appends rows. The confirm button returns the selected row in
 * both forms as the activity result.
 */
package com.elrotia.hlj.activity.violationphenomenon;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtefen.api.entity.ViolationPhenomenonBean;
import com.elrotia.hlj.R;
import com.elrotia.hlj.activity.BaseActivity;
import com.elrotia.hlj.adapter.ViolationPhenomenonAdapter;
import com.elrotia.hlj.util.JsonUtil;
import com.elrotia.hlj.view.ClearEditText;
import com.elrotia.hlj.view.TitleBar;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ViolationPhenomenonActivity extends BaseActivity<ViolationPhenomenonPresenter> implements ViolationPhenomenonContact.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    protected int getLayoutId() {
        return R.layout.activity_violation_phenomenon;
    }

    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.cet_violation_phenomenon_content)
    ClearEditText cetViolationPhenomenonContent;
    @BindView(R.id.rv_violation_phenomenon_xian_xiang)
    RecyclerView rvViolationPhenomenonXianXiang;


    /**
     * Inflated once in initRecyclerView and handed to the adapter only when the first answer
     * leaves mOriginalList empty.
     */
    private View emptyView;
    private ViolationPhenomenonAdapter mAdapter = new ViolationPhenomenonAdapter(R.layout.item_violation_phenomenon);
    /**
     * Parallel to mChangeList, index for index, so the position from onItemClick picks the same
     * row in both lists.
     */
    private List<ViolationPhenomenonBean.ItemsBean> mOriginalList = new ArrayList<>();
    private List<ViolationPhenomenonBean.ItemsBean> mChangeList = new ArrayList<>();
    private List<ViolationPhenomenonBean.DictsBean.ValuesBean> peccancyProList;
    private List<ViolationPhenomenonBean.DictsBean.ValuesBean> peccancyTypeList;
    private List<ViolationPhenomenonBean.DictsBean.ValuesBean> peccancySubclassList;

    /**
     * One-based page index sent to the server; the presenter asks for 10 rows per page.
     */
    private int page = 1;
    /**
     * -1 means no row has been selected yet.
     */
    private int pos = -1;
    private ViolationPhenomenonBean.ItemsBean itemsOriginalBean;
    private ViolationPhenomenonBean.ItemsBean itemsBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitleText("违章现象");
        toolbar.setNavigationOnClickListener(i -> finish());
        initRecyclerView();
    }

    @SuppressLint("InflateParams")
    private void initRecyclerView() {
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        rvViolationPhenomenonXianXiang.setLayoutManager(new LinearLayoutManager(this));
        rvViolationPhenomenonXianXiang.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(this, rvViolationPhenomenonXianXiang);
        mAdapter.disableLoadMoreIfNotFullPage(rvViolationPhenomenonXianXiang);
        // mPresenter is already set here, because initPresent assigns it.
        mPresenter.initViolationPhenomenonList(page, "");
    }

    /**
     * Assigns mPresenter as well as returning it, so the presenter is ready when initRecyclerView
     * and the click handlers call it.
     */
    protected ViolationPhenomenonPresenter initPresent() {
        return mPresenter = new ViolationPhenomenonPresenter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicking the selected row again keeps it selected; clicking another row clears the flag
        // on the previously selected row first. For example, clicking row 2 and then row 5
        // unselects row 2, selects row 5 and sets pos to 5.
        if (pos != -1 && pos != position) {
            itemsBean.setSelect(false);
        }
        pos = position;
        itemsOriginalBean = mOriginalList.get(position);
        // mChangeList holds the same row objects that were given to the adapter, so setting the
        // flag here is what the redrawn list shows.
        itemsBean = mChangeList.get(position);
        itemsBean.setSelect(true);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void requestData(int itemCount, ViolationPhenomenonBean bean) {
        // A copy, so the translation below leaves the original rows with their codes.
        List<ViolationPhenomenonBean.ItemsBean> itemsListOld = JsonUtil.parseJsonToList(JsonUtil.parseListToJson(bean.getItems()),
                new TypeToken<List<ViolationPhenomenonBean.ItemsBean>>() {
                }.getType());
        List<ViolationPhenomenonBean.ItemsBean> itemsList = bean.getItems();
        List<ViolationPhenomenonBean.DictsBean> dicts = bean.getDicts();
        // Only the three dictionary names below are kept; any other name falls through the switch
        // and is ignored.
        for (ViolationPhenomenonBean.DictsBean dictsBean : dicts) {
            switch (dictsBean.getName()) {
                case "peccancyPro":
                    peccancyProList = dictsBean.getValues();
                    break;
                case "peccancyType":
                    peccancyTypeList = dictsBean.getValues();
                    break;
                case "peccancySubclass":
                    peccancySubclassList = dictsBean.getValues();
                    break;
            }
        }

        // Each code is replaced by the text of the first dictionary value equal to it. A code with
        // no match stays as it is.
        for (int i = 0; i < itemsList.size(); i++) {
            for (ViolationPhenomenonBean.DictsBean.ValuesBean valuesBean : peccancyProList) {
                if (itemsList.get(i).getPeccancyPro().equals(valuesBean.getValue())) {
                    itemsList.get(i).setPeccancyPro(valuesBean.getText());
                    break;
                }
            }
            for (ViolationPhenomenonBean.DictsBean.ValuesBean valuesBean : peccancyTypeList) {
                if (itemsList.get(i).getPeccancyType().equals(valuesBean.getValue())) {
                    itemsList.get(i).setPeccancyType(valuesBean.getText());
                    break;
                }

            }
            for (ViolationPhenomenonBean.DictsBean.ValuesBean valuesBean : peccancySubclassList) {
                if (itemsList.get(i).getPeccancySubclass().equals(valuesBean.getValue())) {
                    itemsList.get(i).setPeccancySubclass(valuesBean.getText());
                    break;
                }
            }
        }


        // A search or the first load starts over, so both lists are cleared before the new rows
        // are added, and the adapter gets a fresh list.
        if (page == 1) {
            mOriginalList.clear();
            mChangeList.clear();
            mAdapter.setNewData(itemsList);
        } else {
            mAdapter.addData(itemsList);
        }
        mOriginalList.addAll(itemsListOld);
        mChangeList.addAll(itemsList);
        // mOriginalList now holds every row loaded so far and is compared with the server's total.
        // For example, with a total of 25 the list holds 10 after page 1 and 20 after page 2, so
        // more can be loaded; after page 3 it holds 25, so loading ends.
        if (mOriginalList.isEmpty()) {
            mAdapter.setEmptyView(emptyView);
        } else if (mOriginalList.size() < itemCount) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // The current search text is sent again so that appended pages follow the same filter.
        page++;
        mPresenter.initViolationPhenomenonList(page, cetViolationPhenomenonContent.getText().toString().trim());
    }

    @OnClick({R.id.tv_violation_phenomenon_search, R.id.btn_violation_phenomenon_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_violation_phenomenon_search:
                // Resetting page makes requestData clear the lists and replace the adapter data.
                page = 1;
                mPresenter.initViolationPhenomenonList(page, cetViolationPhenomenonContent.getText().toString().trim());
                break;
            case R.id.btn_violation_phenomenon_sure:
                Intent mIntent = new Intent();
                // The caller gets the selected row twice: with the raw codes as originalBean, and
                // with the dictionary texts as changeBean.
                mIntent.putExtra("originalBean", itemsOriginalBean);
                mIntent.putExtra("changeBean", itemsBean);
                setResult(RESULT_OK,mIntent);
                finish();

                break;
        }
    }
}
