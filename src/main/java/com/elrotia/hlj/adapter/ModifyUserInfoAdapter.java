/*
 * Binds each function entry by loading its image with Glide into the row's image view and setting
 * its name text.
 */
package com.elrotia.hlj.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrotia.hlj.R;
import com.elrotia.hlj.entity.HomeFunctionBean;

public class ModifyUserInfoAdapter extends BaseQuickAdapter<HomeFunctionBean, BaseViewHolder> {
    public ModifyUserInfoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeFunctionBean item) {
        ImageView img = holder.getView(R.id.iv_modify_info_img);

        // Glide resolves whatever getFunctionImg returns, such as a resource id or a path, and
        // ties the request to mContext.
        Glide.with(mContext).load(item.getFunctionImg()).into(img);
        holder.setText(R.id.tv_modify_info_name, item.getFunctionName());
    }
}
