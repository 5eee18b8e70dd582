/*
 * Shows name/value rows for a work detail, highlighting the value of any row whose name contains
 * "抢修单". Because rows are recycled, the value view's original text colors are kept in its own tag,
 * so non-matching rows can get them back.
 */
package com.elrotia.hlj.adapter;

import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrotia.hlj.R;
import com.elrotia.hlj.entity.ItemWorkDetailBean;

public class RepairTaskDetailAdapter extends BaseQuickAdapter<ItemWorkDetailBean, BaseViewHolder> {

    public RepairTaskDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ItemWorkDetailBean itemWorkDetailBean) {
        TextView tvName = holder.getView(R.id.tv_work_detail_item_name);
        TextView tvValue = holder.getView(R.id.tv_work_detail_item_value);

        // The tag is keyed by the value view's own id. The first bind of each view finds it null
        // and saves the layout's colors before anything changes them.
        ColorStateList defaultColors = (ColorStateList) tvValue.getTag(R.id.tv_work_detail_item_value);
        if (defaultColors == null) {
            defaultColors = tvValue.getTextColors();
            tvValue.setTag(R.id.tv_work_detail_item_value, defaultColors);
        }

        // Any row whose name contains "抢修单" gets its value drawn in btn_geen_light. Other rows
        // get the layout's original value color back.
        if (itemWorkDetailBean.getItemName().contains("抢修单")) {
            tvValue.setTextColor(mContext.getResources().getColor(R.color.btn_geen_light));
        } else {
            // Without this restore, a recycled row that once showed a "抢修单" item would keep the
            // highlight color.
            tvValue.setTextColor(defaultColors);
        }

        tvName.setText(itemWorkDetailBean.getItemName());
        tvValue.setText(itemWorkDetailBean.getItemValue());
    }
}
