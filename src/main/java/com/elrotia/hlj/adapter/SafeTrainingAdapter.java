/*
 * Shows each training file's name, with its upload time after the "上传时间：" label.
 */
package com.elrotia.hlj.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtefen.api.entity.SafeTrainingBean;
import com.elrotia.hlj.R;

public class SafeTrainingAdapter extends BaseQuickAdapter<SafeTrainingBean.ItemsBean, BaseViewHolder> {

    public SafeTrainingAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SafeTrainingBean.ItemsBean itemsBean) {
        // The upload time is concatenated as given, with no date formatting.
        holder.setText(R.id.tv_item_safe_train_list_name, itemsBean.getFileName())
                .setText(R.id.tv_item_safe_train_list_time, "上传时间："+itemsBean.getUploadTime());
    }
}
