/*
 * Lists violations awaiting approval page by page and lets the user filter them by department
 * text, date range and status. Every load goes through initData, which builds the request map from
 * the current filters and pageIndex. It calls getProgressExaminePeccancyList on an IO thread and
 * handles the reply on the main thread. onResume, the search button and a status pick reset
 * pageIndex to 1 so the list is replaced, while the adapter's load-more callback requests the next
 * page and appends it. Tapping a row opens IllegalProgressApprovalDetailActivity with that item.
 */
package com.elrotia.hlj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.IllegalProgressListEntity;
import com.ixtefen.api.entity.MyHttpResult;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.IllegalProgressApprovalAdapter;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.util.DateUtil;
import com.elrotia.hlj.util.DialogUtil;
import com.elrotia.hlj.view.ClearEditText;
import com.elrotia.hlj.view.TitleBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class IllegalProgressApprovalActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.toolbar)
    TitleBar titleBar;
    @BindView(R.id.tv_count_start_date)
    TextView tvCountStartDate;
    @BindView(R.id.tv_count_end_date)
    TextView tvCountEndDate;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_check_pic)
    TextView tvStatus;
    @BindView(R.id.rv_illegal_exposure)
    RecyclerView rvIllegalExposure;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    /**
     * Inflated once and shown only when the server reports zero items.
     */
    private View emptyView;
    /**
     * One-based page to request next. It advances only after a page arrives and more items remain,
     * so a failed load retries the same page.
     */
    private int pageIndex = 1;
    private IllegalProgressApprovalAdapter mAdapter;
    /**
     * The date range is copied from the two date views only when search is tapped, so picking a
     * date alone changes nothing until then.
     */
    private String pickerStartTime = "";
    private String pickerEndTime = "";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        titleBar.setTitleText("违章审批");
        titleBar.setNavigationOnClickListener(v -> finish());
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        //初始化列表
        mAdapter = new IllegalProgressApprovalAdapter(R.layout.item_illegal_progress_approval);
        rvIllegalExposure.setLayoutManager(new LinearLayoutManager(this));
        rvIllegalExposure.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, rvIllegalExposure);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_illegal_process_approval;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on the first start, so the list loads here rather than in onCreate.
        // Coming back from the detail screen reloads from page 1 with the current filters.
        pageIndex = 1;
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        initData();
    }

    private void initData() {
        // No request is made unless checkStatus returns 0.
        if (CheckUtil.checkStatus() == 0) {
            showProgress();
            Api api = HttpClient.getApi(Api.class);
            HashMap map = new HashMap<>();
            map.put("pageIndex", pageIndex + "");
            map.put("pageSize", "10");
            // The department filter is the trimmed search text; an empty box sends an empty
            // string.
            map.put("peccancyDepart", etSearch.getText().toString().trim());
            // 未选择日期时不按时间筛选
            if (!(pickerStartTime.contains("时间") || pickerEndTime.contains("时间"))) {
                // Before the first search both strings are empty, which contain no 时间 and so pass
                // the check; empty beginTime and endTime are then sent.
                map.put("beginTime", pickerStartTime);
                map.put("endTime", pickerEndTime);
            }
            map.put("userId", userPrefs.getUserId());
            // The status code lives in the hint. Once 全部 is picked the hint is an empty string,
            // and state is still sent, just empty.
            if(tvStatus.getHint() != null){
                map.put("state", tvStatus.getHint().toString());
            }
            api.getProgressExaminePeccancyList(map).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyHttpResult<IllegalProgressListEntity>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(MyHttpResult<IllegalProgressListEntity> listMyHttpResult) {
                            dismissDialog();
                            // unbind in the view binding nulls this field, so a reply that arrives
                            // after the views are cleared is dropped here.
                            if (tvTotalCount == null) {
                                return;
                            }
                            if (listMyHttpResult.successful) {
                                IllegalProgressListEntity illegalProgressList = listMyHttpResult.resultValue;
                                int totalCount = illegalProgressList.getItemCount();
                                tvTotalCount.setText("共 " + totalCount + " 条");
                                List<IllegalProgressListEntity.ItemsBean> myIllegalList = illegalProgressList.getItems();
                                // Page 1 replaces the list, so resetting pageIndex also discards
                                // rows loaded under earlier filters.
                                if (pageIndex == 1) {
                                    mAdapter.setNewData(myIllegalList);
                                } else {
                                    mAdapter.addData(myIllegalList);
                                }
                                // With 23 items in total: page 1 leaves 10 rows, and 23 > 10, so
                                // pageIndex becomes 2. Page 2 leaves 20 rows and pageIndex becomes
                                // 3. Page 3 leaves 23 rows, no longer below the total, so
                                // loadMoreEnd stops further requests.
                                if (totalCount > mAdapter.getData().size()) {
                                    pageIndex++;
                                    mAdapter.loadMoreComplete();
                                } else {
                                    mAdapter.loadMoreEnd();
                                }
                                if (totalCount == 0) {
                                    mAdapter.setEmptyView(emptyView);
                                }
                            } else {
                                toast("获取违章审批列表失败");
                                // A failed reply leaves pageIndex untouched, so the retry offered
                                // by loadMoreFail asks for the same page.
                                mAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Closes the progress shown by showProgress and marks load-more as
                            // failed, without showing a message.
                            dismissDialog();
                            mAdapter.loadMoreFail();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row object is cast to Serializable to travel as an extra, which needs the list items
        // to implement it at runtime.
        startActivity(new Intent(IllegalProgressApprovalActivity.this, IllegalProgressApprovalDetailActivity.class)
                .putExtra("illegalProgress", (Serializable) mAdapter.getData().get(position)));
    }

    @OnClick({R.id.tv_count_start_date, R.id.tv_count_end_date, R.id.tv_check_pic, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_count_start_date:
                openPickerTime(tvCountStartDate);
                break;
            case R.id.tv_count_end_date:
                openPickerTime(tvCountEndDate);
                break;
            case R.id.tv_check_pic:
                selectOption();
                break;
            case R.id.tv_search:
                pickerStartTime = tvCountStartDate.getText().toString();
                pickerEndTime = tvCountEndDate.getText().toString();
                pageIndex = 1;
                initData();
                break;
        }
    }

    /**
     * Opens a year-month-day picker that starts at today and is limited to 12 months before and
     * after now. The chosen date is only written into the given text view; nothing is reloaded.
     */
    private void openPickerTime(TextView textView) {
        Calendar selectDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.MONTH, 12);
        selectDate.add(Calendar.MONTH, -12);
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {
            textView.setText(DateUtil.dateToStr(date, 11));
        })
                .setDate(Calendar.getInstance())
                //可选范围：前后各12个月
                .setRangDate(selectDate, endDate)
                //只显示年月日
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        pvTime.setTitleText("时间选择");
        pvTime.show();
    }

    private void selectOption() {
        final String[] options = new String[]{"全部", "待审核", "已发布", "已撤销"};
        // Codes line up with options by index, so 全部 maps to an empty code, 待审核 to "1", 已发布 to "3"
        // and 已撤销 to "2"; both arrays must keep the same order.
        final String[] strCode = new String[]{"", "1", "3", "2"};
        OptionPicker picker = DialogUtil.initPicker(this);
        picker.setItems(options);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                tvStatus.setText(item);
                // 状态码存放在 hint 中，查询时作为 state 参数
                tvStatus.setHint(strCode[index]);
                // Unlike the date pickers, a status pick reloads from page 1 at once.
                pageIndex = 1;
                initData();
            }
        });
        picker.show();
    }
}
