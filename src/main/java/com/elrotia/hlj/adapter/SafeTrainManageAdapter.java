/*
 * Shows safety-training activities with a status badge, name, year, date range, end date and total
 * class time. The badge background depends on the result text.
 */
package com.elrotia.hlj.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtefen.api.entity.SafeTrainManageBean;
import com.elrotia.hlj.R;
import com.elrotia.hlj.util.TimeUtil;

public class SafeTrainManageAdapter extends BaseQuickAdapter<SafeTrainManageBean.RowsBean, BaseViewHolder> {

    public SafeTrainManageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SafeTrainManageBean.RowsBean itemBean) {

       TextView tvStatus = holder.getView(R.id.tv_item_safe_train_manage_status);
       // Only the exact result "未完成" gets the gray background. Every other result, including an
       // empty one, gets orange.
       if(itemBean.getResult().equals("未完成")){
           tvStatus.setBackgroundResource(R.drawable.tv_shape_bg_gray);
       }else{
           tvStatus.setBackgroundResource(R.drawable.tv_shape_bg_orange);
       }

        // The year view shows the year of the current system time, not a date from the item. The
        // range line reads start + "至" + end, and the total time is followed by "分钟".
        holder.setText(R.id.tv_item_safe_train_manage_name, itemBean.getActivityname() + "")
                .setText(R.id.tv_item_safe_train_manage_year, TimeUtil.longDate2Year(System.currentTimeMillis()))
                .setText(R.id.tv_item_safe_train_manage_start_time, "起止时间：" + itemBean.getStartdate() + "至" + itemBean.getEnddate())
                .setText(R.id.tv_item_safe_train_manage_end_time, itemBean.getEnddate()+"")
                .setText(R.id.tv_item_safe_train_manage_status, itemBean.getResult())
                .setText(R.id.tv_item_safe_train_manage_total_time,"培训总课时："+itemBean.getTotaltime()+"分钟");
    }
}
