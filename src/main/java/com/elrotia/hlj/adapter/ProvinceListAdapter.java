/*
 * Shows one row per CityStatisticsBean with the unit name, four status counts and their total.
 * Taps on the four count areas are reported through the base adapter's child-click listener.
 */
package com.elrotia.hlj.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrotia.hlj.R;
import com.elrotia.hlj.entity.CityStatisticsBean;

public class ProvinceListAdapter extends BaseQuickAdapter<CityStatisticsBean, BaseViewHolder> {
    public ProvinceListAdapter() {
        super(R.layout.item_province_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CityStatisticsBean bean) {
        // The total is computed here, not read from the bean. For example, dayReport 2, starts 3,
        // perform 4 and cancel 1 show a total of 10. Appending "" turns each number into text.
        holder.setText(R.id.tv_item_province_name, bean.buildUnitName + "")
                .setText(R.id.tv_item_province_total, (bean.dayReport + bean.starts + bean.perform + bean.cancel) + "")
                .setText(R.id.tv_item_province_un_start, bean.dayReport + "")
                .setText(R.id.tv_item_province_progress, bean.starts + "")
                .setText(R.id.tv_item_province_finish, bean.perform + "")
                .setText(R.id.tv_item_province_cancel, bean.cancel + "");

        // Registers the four areas with the base adapter's child-click mechanism, so the owner's
        // handler can tell which count was tapped from the view id.
        holder.addOnClickListener(R.id.ll_item_start);
        holder.addOnClickListener(R.id.ll_item_progress);
        holder.addOnClickListener(R.id.ll_item_finish);
        holder.addOnClickListener(R.id.ll_item_cancel);
    }
}
