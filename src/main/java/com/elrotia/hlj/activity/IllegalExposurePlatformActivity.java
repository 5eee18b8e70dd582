/*
 * Shows a paged list of records fetched through getBreakShowList and opens a detail screen with
 * the id of a tapped record. The list can be filtered by a department search text and a date
 * range. onCreate wires the list adapter and starts the first request. initData builds the query
 * from the current page, the search text and the stored dates; its response handler either
 * replaces or appends adapter data and advances the page. The search button copies the two shown
 * dates and resets to page 1, and the adapter's load-more callback calls initData again for the
 * next page.
 */
package com.elrotia.hlj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.IllegalExposurePlatformBean;
import com.ixtefen.api.entity.MyHttpResult;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.IllegalExposurePlatformAdapter;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.util.DateUtil;
import com.elrotia.hlj.view.ClearEditText;
import com.elrotia.hlj.view.TitleBar;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class IllegalExposurePlatformActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.toolbar)
    TitleBar titleBar;
    @BindView(R.id.tv_count_start_date)
    TextView tvCountStartDate;
    @BindView(R.id.tv_count_end_date)
    TextView tvCountEndDate;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.rv_illegal_exposure)
    RecyclerView rvIllegalExposure;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    private IllegalExposurePlatformAdapter mAdapter;
    /**
     * Parallel copy of the adapter rows: it is rebuilt on page 1 and extended on later pages, and
     * onItemClick indexes it by adapter position.
     */
    private List<IllegalExposurePlatformBean.ItemsBean> mList = new ArrayList<>();
    private View emptyView;

    /**
     * The 1-based page to request next. It advances only after a successful page that still leaves
     * rows outstanding, and a search resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * The date bounds are copied from the two date views when search is pressed, not when a date
     * is picked. Picking a date alone therefore does not change the list.
     */
    private String pickerStartTime = "";
    private String pickerEndTime = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_illegal_exposure_platform;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setTitleText("违章曝光台");
        titleBar.setNavigationOnClickListener(v -> finish());
        // Inflated without a parent. It is attached as the adapter's empty view only when the
        // server reports a total of zero.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        mAdapter = new IllegalExposurePlatformAdapter(R.layout.item_illegal_exposure);
        rvIllegalExposure.setLayoutManager(new LinearLayoutManager(this));
        rvIllegalExposure.setAdapter(mAdapter);
        // Registering with the RecyclerView lets the adapter call onLoadMoreRequested when the
        // user scrolls to the end of the list.
        mAdapter.setOnLoadMoreListener(this, rvIllegalExposure);
        initData();
        mAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onLoadMoreRequested() {
        initData();
    }


    private void initData() {
        // A request is made only when CheckUtil.checkStatus() returns 0. Any other status marks
        // the current load-more as failed without contacting the server.
        if (CheckUtil.checkStatus() == 0) {
            showProgress();
            Api api = HttpClient.getApi(Api.class);
            HashMap map = new HashMap<>();
            map.put("pageIndex", pageIndex + "");
            map.put("pageSize", "10");
            // The search box is re-read on every request, including load-more pages. Blank or
            // whitespace-only text sends no department filter.
            if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                map.put("peccancyDepart", etSearch.getText().toString().trim());
            }
            // Only filter by date when neither picker still shows its placeholder text
            if (!pickerStartTime.contains("时间") && !pickerEndTime.contains("时间")) {
                map.put("startTime", pickerStartTime);
                map.put("endTime", pickerEndTime);
            }
            // The call runs on the IO scheduler and its callbacks run on the main thread, so
            // onNext can update views directly.
            api.getBreakShowList(map).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyHttpResult<IllegalExposurePlatformBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(MyHttpResult<IllegalExposurePlatformBean> result) {
                            dismissDialog();
                            // A null tvTotalCount means the view bindings have already been
                            // cleared, so a response that arrives after that is ignored.
                            if (tvTotalCount == null) {
                                return;
                            }
                            if (result.successful) {
                                IllegalExposurePlatformBean resultValues = result.resultValue;
                                int count = resultValues.getItemCount();
                                tvTotalCount.setText("共 " + count + " 条违章");
                                List<IllegalExposurePlatformBean.ItemsBean> itemsBeans = resultValues.getItems();
                                if (pageIndex == 1) {
                                    mList.clear();
                                    mAdapter.setNewData(itemsBeans);
                                } else {
                                    mAdapter.addData(itemsBeans);
                                }
                                // Worked example with a total of 25: page 1 leaves 10 rows, and 10
                                // < 25, so pageIndex becomes 2. Page 2 leaves 20 rows, so it
                                // becomes 3. Page 3 leaves 25, which is not more than 25, so
                                // loadMoreEnd stops further loading.
                                if (count > mAdapter.getData().size()) {
                                    pageIndex++;
                                    mAdapter.loadMoreComplete();
                                } else {
                                    mAdapter.loadMoreEnd();
                                }
                                mList.addAll(itemsBeans);
                                if (count == 0) {
                                    mAdapter.setEmptyView(emptyView);
                                }
                            } else {
                                toast("获取违章曝光台信息失败");
                                // A failed first page clears the list. A failed later page keeps
                                // the rows already shown, and loadMoreFail lets the user retry
                                // that page.
                                if (pageIndex == 1) {
                                    mList.clear();
                                    mAdapter.setNewData(null);
                                }
                                mAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissDialog();
                            toast("获取违章曝光台信息失败");
                            mAdapter.loadMoreFail();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            mAdapter.loadMoreFail();
        }
    }


    @OnClick({R.id.tv_count_end_date, R.id.tv_count_start_date, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_count_end_date:
                openPickerTime(tvCountEndDate);
                break;
            case R.id.tv_count_start_date:
                openPickerTime(tvCountStartDate);
                break;
            case R.id.tv_search:
                // The dates currently displayed become the stored filter, and loading restarts
                // from page 1.
                pickerStartTime = tvCountStartDate.getText().toString();
                pickerEndTime = tvCountEndDate.getText().toString();
                pageIndex = 1;
                initData();
                break;
        }
    }

    private void openPickerTime(TextView textView) {
        // The picker allows dates from 12 months before to 12 months after today and shows only
        // the year, month and day columns. The chosen date is written into the given TextView and
        // has no effect until search is pressed.
        Calendar minDate = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.MONTH, 12);
        minDate.add(Calendar.MONTH, -12);
        TimePickerView timePicker = new TimePickerBuilder(this, (date, v) -> textView.setText(DateUtil.dateToStr(date, 11))).setDate(Calendar.getInstance()).setRangDate(minDate, maxDate).setType(new boolean[]{true, true, true, false, false, false}).build();
        timePicker.setTitleText("时间选择");
        timePicker.show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Looks up the record in mList at the tapped adapter position and passes its id as the
        // "id" extra to IllegalExposurePlatformDetailActivity.
        startActivity(new Intent(this, IllegalExposurePlatformDetailActivity.class).putExtra("id", mList.get(position).getId()));
    }
}
