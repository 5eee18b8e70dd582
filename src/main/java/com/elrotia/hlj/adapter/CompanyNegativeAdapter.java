/*
 * Binds each negative-list entry to a row showing the organization name, inclusion condition,
 * release date and negative-list release date. Every value is set on each bind through chained
 * setText calls, and the adapter keeps no state.
 */
package com.elrotia.hlj.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtefen.api.entity.CompanyNegativeBean;
import com.elrotia.hlj.R;

public class CompanyNegativeAdapter extends BaseQuickAdapter<CompanyNegativeBean.ItemsBean, BaseViewHolder> {
    public CompanyNegativeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CompanyNegativeBean.ItemsBean item) {

        helper.setText(R.id.org_name, item.getOrgName())
                .setText(R.id.inclusioncondition, item.getInclusionCondition())
                .setText(R.id.releasedate, item.getReleaseDate())
                .setText(R.id.negativelistreldate, item.getNegativelistrelDate());

    }
}
