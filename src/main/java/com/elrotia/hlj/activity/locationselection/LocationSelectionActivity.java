/*
 * Shows a form of labelled rows bound by ButterKnife, of which only the ll_marriage row is
 * registered for taps. A tap reaches processClick, which asks the presenter's getCityInfo; the
 * presenter calls straight back into resultCityInfo, which builds an option picker of two fixed
 * city names and shows it.
 */
package com.elrotia.hlj.activity.locationselection;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.elrotia.hlj.R;
import com.elrotia.hlj.activity.BaseActivity;
import com.elrotia.hlj.util.DialogUtil;
import com.elrotia.hlj.util.EventHelper;

/**
 * getLayoutId and initPresent override BaseActivity to supply this screen's layout and presenter.
 */
public class LocationSelectionActivity extends BaseActivity<LocationSelectionPresenter> implements LocationSelectionContract.View {
    /**
     * Each tv_ field has a matching ll_ container; LocationSelectionActivity_ViewBinding assigns
     * them and nulls them again on unbind.
     */
    @BindView(R.id.tv_real_name)
    TextView mTvRealName;

    /**
     * 婚姻状况
     */
    @BindView(R.id.tv_marriage)
    TextView mTvMarriage;
    @BindView(R.id.ll_marriage)
    LinearLayout mLlMarriage;
    /**
     * 现居地
     */
    @BindView(R.id.tv_xian)
    TextView mTvXian;
    @BindView(R.id.ll_xian)
    LinearLayout mLlXian;
    /**
     * 入职时间
     */
    @BindView(R.id.tv_begin_time)
    TextView mTvBeginTime;
    @BindView(R.id.ll_begin_time)
    LinearLayout mLlBeginTime;
    /**
     * 人职时长
     */
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.ll_end_time)
    LinearLayout mLlEndTime;
    /**
     * 用工性质
     */
    @BindView(R.id.tv_job_nature)
    TextView mTvJobNature;
    @BindView(R.id.ll_job_nature)
    LinearLayout mLlJobNature;
    /**
     * 工作票种
     */
    @BindView(R.id.tv_work_ticket_type)
    TextView mTvWorkTicketType;
    @BindView(R.id.ll_work_ticket_type)
    LinearLayout mLlWorkTicketType;
    /**
     * 最大风险等级
     */
    @BindView(R.id.tv_risk_level)
    TextView mTvRiskLevel;
    @BindView(R.id.ll_risk_level)
    LinearLayout mLlRiskLevel;
    /**
     * 工作地点范围
     */
    @BindView(R.id.tv_work_location_range)
    TextView mTvWorkLocationRange;
    @BindView(R.id.ll_work_location_range)
    LinearLayout mLlWorkLocationRange;
    /**
     * 工作人数
     */
    @BindView(R.id.tv_number_of_workers)
    TextView mTvNumberOfWorkers;
    @BindView(R.id.ll_number_of_workers)
    LinearLayout mLlNumberOfWorkers;
    /**
     * 工种
     */
    @BindView(R.id.tv_job_type)
    TextView mTvJobType;
    @BindView(R.id.ll_job_type)
    LinearLayout mLlJobType;
    /**
     * 所在施工单位
     */
    @BindView(R.id.tv_construction_unit)
    TextView mTvConstructionUnit;
    @BindView(R.id.ll_construction_unit)
    LinearLayout mLlConstructionUnit;
    /**
     * 上岗状态
     */
    @BindView(R.id.tv_job_status)
    TextView mTvJobStatus;
    @BindView(R.id.ll_job_status)
    LinearLayout mLlJobStatus;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_location_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only mLlMarriage is passed to EventHelper.click, and processClick likewise handles only
        // R.id.ll_marriage.
        EventHelper.click(this, mLlMarriage);
    }

    @Override
    protected LocationSelectionPresenter initPresent() {
        return new LocationSelectionPresenter();
    }

    @Override
    protected void processClick(View v) {
        // Any other id falls through unhandled.
        switch (v.getId()) {
            case R.id.ll_marriage:
                mPresenter.getCityInfo();
                break;
        }
    }

    /**
     * Called back by the presenter's getCityInfo, so a new picker is built on every tap.
     */
    @Override
    public void resultCityInfo() {
        // Labels and ids are parallel arrays: index 0 pairs 沈阳 with "1", index 1 pairs 鞍山 with
        // "0".
        String[] stringItems = new String[]{"沈阳", "鞍山"};
        String[] stringItemIds = new String[]{"1", "0"};

        // DialogUtil.initPicker supplies the shared picker setup; the items are set afterwards.
        OptionPicker picker = DialogUtil.initPicker(this);
        picker.setItems(stringItems);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {

            @Override
            public void onOptionPicked(int index, String item) {

            }
        });
        picker.show();
    }
}
