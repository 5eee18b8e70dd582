/*
 * Binds each safety-event item's code, unit, time, type, grade, title and duty fields to text
 * views in one row.
 */
package com.elrotia.hlj.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtefen.api.entity.CompanySafeEventBean;
import com.elrotia.hlj.R;

public class SafeEventAdapter extends BaseQuickAdapter<CompanySafeEventBean.ItemsBean, BaseViewHolder> {

    public SafeEventAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CompanySafeEventBean.ItemsBean itemsBean) {
        // Each field has "" appended, so non-string values become text and a null field shows as
        // "null".
        holder.setText(R.id.tv_event_number, itemsBean.accidentcode + "")//编号
                .setText(R.id.tv_event_company, itemsBean.accidentcorp + "")//单位
                .setText(R.id.tv_event_time, itemsBean.accidentTime + "")//时间
                .setText(R.id.tv_event_type, itemsBean.accidenttype + "")//事故类型
                .setText(R.id.tv_event_level, itemsBean.accidentgrade + "")//级别
                .setText(R.id.tv_event_title, itemsBean.title + "")//标题
                .setText(R.id.tv_event_response_type,itemsBean.duty+"");//责任类型
    }
}
