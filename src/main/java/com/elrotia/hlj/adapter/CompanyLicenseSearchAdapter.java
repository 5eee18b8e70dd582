/*
 * Binds each blacklist search result to a row showing the site name, inclusion condition,
 * effective date and blacklist release date. All four values are set in one chained call on every
 * bind, so a recycled row shows only the current item.
 */
package com.elrotia.hlj.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtefen.api.entity.CompanyBlackListBean;
import com.elrotia.hlj.R;

public class CompanyLicenseSearchAdapter extends BaseQuickAdapter<CompanyBlackListBean.ItemsBean, BaseViewHolder> {
    public CompanyLicenseSearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CompanyBlackListBean.ItemsBean item) {
        helper.setText(R.id.tv_work_company, item.getSiteinfoName())
                .setText(R.id.inclusioncondition,item.getInclusionCondition())
                .setText(R.id.tv_work_company_release_date, item.getEffectiveDate())
                .setText(R.id.blacklistreldate,item.getBlacklistrelDate());
    }
}
