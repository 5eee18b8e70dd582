/*
 * Shows plan messages with the work place, a begin-to-end time range, and an unread point driven
 * by is_read.
 */
package com.elrotia.hlj.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtefen.api.entity.WorkPlanBean;
import com.elrotia.hlj.R;

public class WorkPlanMessageAdapter extends BaseQuickAdapter<WorkPlanBean.RowsBean, BaseViewHolder> {


    public WorkPlanMessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WorkPlanBean.RowsBean item) {
        // The point is shown only when is_read equals "0" and is removed otherwise, so is_read
        // must not be null. Missing times print as "null".
        helper.setGone(R.id.iv_point,item.getIs_read().equals("0"));
        helper.setText(R.id.tv_message_content, "作业地点："+item.getWork_place())
                .setText(R.id.tv_message_date,"起止时间："+item.getBegin_time()+" 至 "+item.getEnd_time());

    }
}
