/*
 * Builds one four-line text block per user: name, work number, phone and unit. Which bean fields
 * fill those lines depends on isInner. Any field that TextUtils.isEmpty treats as empty, null or
 * "", is replaced with "暂无".
 */
package com.elrotia.hlj.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtefen.api.entity.SearchUserScoreInfoBean;
import com.elrotia.hlj.R;

public class SearchScoreUserAdapter extends BaseQuickAdapter<SearchUserScoreInfoBean.ItemsBean, BaseViewHolder> {


    public SearchScoreUserAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SearchUserScoreInfoBean.ItemsBean itemsBean) {
        // Inner users take the name from fullName, the work number from name and the unit from
        // workUnitPath.
        if(itemsBean.isInner()){
            holder.setText(R.id.tv_item_violation_phenomenon_name, "姓名：" + (TextUtils.isEmpty(itemsBean.getFullName())?"暂无":itemsBean.getFullName()) + "\n工号:" + (TextUtils.isEmpty(itemsBean.getName())?"暂无":itemsBean.getName()) + "\n手机号 : " + (TextUtils.isEmpty(itemsBean.getPhone())?"暂无":itemsBean.getPhone()) + "\n所属单位：" + (!TextUtils.isEmpty(itemsBean.getWorkUnitPath()) ? itemsBean.getWorkUnitPath() : "暂无"));
        }
        else{
            // Other users take the name from name, the work number from idCard and the unit from
            // company.
            holder.setText(R.id.tv_item_violation_phenomenon_name, "姓名：" + (TextUtils.isEmpty(itemsBean.getName())?"暂无":itemsBean.getName()) + "\n工号:" + (TextUtils.isEmpty(itemsBean.getIdCard())?"暂无":itemsBean.getIdCard()) + "\n手机号 : " + (TextUtils.isEmpty(itemsBean.getPhone())?"暂无":itemsBean.getPhone()) + "\n所属单位：" + (!TextUtils.isEmpty(itemsBean.getCompany()) ? itemsBean.getCompany() : "暂无"));
        }
    }
}
