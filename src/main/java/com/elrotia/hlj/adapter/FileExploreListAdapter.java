/*
 * Lists the attachment files of a company license credential, with one row per attachment showing
 * only its name.
 */
package com.elrotia.hlj.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtefen.api.entity.CompanyLicenseDetailBean;
import com.elrotia.hlj.R;

/**
 * Items are the attachment beans nested inside the license detail response.
 */
public class FileExploreListAdapter extends BaseQuickAdapter<CompanyLicenseDetailBean.ItemsBean.CretendialBean.AnnexListBean, BaseViewHolder> {
    public FileExploreListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CompanyLicenseDetailBean.ItemsBean.CretendialBean.AnnexListBean item) {
        helper.setText(R.id.tv_file_explore_name, item.getAnnexName());
    }
}
