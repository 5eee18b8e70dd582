/*
 * Binds one PersonLicenseBean per row into a training record layout, filling the name, start and
 * end dates, result and duration, and showing a status icon that depends on the result text.
 */
package com.elrotia.hlj.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtefen.api.entity.PersonLicenseBean;
import com.elrotia.hlj.R;

public class TrainingRecordAdapter extends BaseQuickAdapter<PersonLicenseBean, BaseViewHolder> {

    public TrainingRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PersonLicenseBean item) {
        // When scopeObject is null the status icon is hidden. Otherwise it shows only for exactly
        // "完成".
        if (item.scopeObject != null) {
            // setVisible uses INVISIBLE rather than GONE, so a hidden icon still keeps its space
            // in the row.
            helper.setVisible(R.id.iv_status, item.scopeObject.equals("完成"));
        } else {
            helper.setVisible(R.id.iv_status, false);
        }
        // Each text field falls back to "暂无" when its value is null or empty, and scopeObject
        // feeds both the icon and the result text.
        helper.setText(R.id.tv_record_name, TextUtils.isEmpty(item.activityName) ? "暂无" : item.activityName)
                .setText(R.id.tv_record_start_time, TextUtils.isEmpty(item.startDate) ? "暂无" : item.startDate)
                .setText(R.id.tv_record_end_time, TextUtils.isEmpty(item.endDate) ? "暂无" : item.endDate)
                .setText(R.id.tv_record_result, TextUtils.isEmpty(item.scopeObject) ? "暂无" : item.scopeObject)
                .setText(R.id.tv_record_total_time, TextUtils.isEmpty(item.scopeDuration) ? "暂无" : item.scopeDuration);
    }
}
