/*
 * Fills one company license row per item, copying the company name, type, registering unit, state,
 * contact phone and installation text into six text views in one chained call. The adapter keeps
 * no state of its own, and the item layout comes from the resource id passed to the constructor.
 */
package com.elrotia.hlj.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtefen.api.entity.CompanyLicenseBean;
import com.elrotia.hlj.R;

public class CompanyLicenseAdapter extends BaseQuickAdapter<CompanyLicenseBean.ItemsBean, BaseViewHolder> {
    public CompanyLicenseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CompanyLicenseBean.ItemsBean item) {
        helper.setText(R.id.tv_company_name, item.getCompanyName())
                .setText(R.id.tv_company_type, item.getCompanyType())
                .setText(R.id.tv_company_register, item.getRegisterUnit())
                .setText(R.id.tv_company_status, item.getState())
                .setText(R.id.tv_company_phone, item.getContactPhone())
                .setText(R.id.tv_company_license, item.getInstallation());
    }
}
