/*
 * Fills each repair-task row with the item's unit name, place, begin time, end time and work
 * content.
 */
package com.elrotia.hlj.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtefen.api.entity.RepairTaskEntity;
import com.elrotia.hlj.R;

public class RepairTaskAdapter extends BaseQuickAdapter<RepairTaskEntity.ItemsBean, BaseViewHolder> {

    public RepairTaskAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RepairTaskEntity.ItemsBean bean) {
        // Fields go straight through with no formatting, and begin and end times go to two
        // separate views.
        holder.setText(R.id.tv_item_plan_loc, bean.buildUnitName)
                .setText(R.id.tv_plan_place, bean.workPlace)
                .setText(R.id.tv_item_plan_start_time, bean.beginTime)
                .setText(R.id.tv_item_plan_end_time, bean.endTime)
                .setText(R.id.tv_item_plan_content, bean.workContent);
    }
}
