/*
 * Shows each CheckIllegalFileEntity as a row holding its file name, in the layout passed to the
 * constructor.
 */
package com.elrotia.hlj.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtefen.api.entity.CheckIllegalFileEntity;
import com.elrotia.hlj.R;

public class CheckIllegalAnnexAdapter extends BaseQuickAdapter<CheckIllegalFileEntity, BaseViewHolder> {

    public CheckIllegalAnnexAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CheckIllegalFileEntity item) {
        // The layout passed in must contain tv_item_safe_train_list_name, since that is the only
        // view this row fills.
        helper.setText(R.id.tv_item_safe_train_list_name, item.fileName);
    }
}
