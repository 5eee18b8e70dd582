/*
 * Fills a monthly plan row with the plan name, time range, place and work content of each entry.
 */
package com.elrotia.hlj.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtefen.api.entity.MonthlyPlanListBean;
import com.elrotia.hlj.R;

public class MonthlyPlanListAdapter extends BaseQuickAdapter<MonthlyPlanListBean, BaseViewHolder> {
    public MonthlyPlanListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MonthlyPlanListBean item) {
        // The time shows begin and end joined by "——", so begin "08:00" and end "17:00" give
        // "08:00——17:00". A null end prints "null".
        holder.setText(R.id.tv_item_plan_unit,item.workplanname)
                .setText(R.id.tv_item_plan_time,item.begintime+"——"+item.endtime)
                .setText(R.id.tv_item_plan_loc,item.workplace)
                .setText(R.id.tv_item_plan_content,item.workcontent);
    }
}
