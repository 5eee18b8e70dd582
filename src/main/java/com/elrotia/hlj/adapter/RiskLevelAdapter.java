/*
 * Shows risk levels as name/value rows and colors each value by whether it is positive. Taps on a
 * row's ll_item_risk area go to the base adapter's child-click listener.
 */
package com.elrotia.hlj.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrotia.hlj.R;
import com.elrotia.hlj.entity.RiskLevelBean;

public class RiskLevelAdapter extends BaseQuickAdapter<RiskLevelBean, BaseViewHolder> {

    public RiskLevelAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RiskLevelBean riskLevelBean) {
        TextView tvValue = holder.getView(R.id.tv_risk_level_value);

        // Both branches set a color, so a recycled row never keeps the previous item's color. For
        // example, a value of 3 shows as #59CAF4, while 0 or less shows as #333333.
        if (riskLevelBean.riskLevelValue > 0) {
            tvValue.setTextColor(Color.parseColor("#59CAF4"));
        }else{
            tvValue.setTextColor(Color.parseColor("#333333"));
        }

        // The numeric value is turned into text by appending "".
        holder.setText(R.id.tv_risk_level_name, riskLevelBean.riskLevelName)
                .addOnClickListener(R.id.ll_item_risk)
                .setText(R.id.tv_risk_level_value, riskLevelBean.riskLevelValue + "");
    }
}
