/*
 * Shows selectable users with a check icon and a text block of name, work number, ID card, phone
 * and unit. The ID card, and the work number when it has 18 or more characters, are partly masked
 * with "*". Missing values become "未录入" or "暂无".
 */
package com.elrotia.hlj.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtefen.api.entity.SearchUserBean;
import com.elrotia.hlj.R;

public class SearchUserAdapter extends BaseQuickAdapter<SearchUserBean.ItemsBean, BaseViewHolder> {

    public SearchUserAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SearchUserBean.ItemsBean itemsBean) {
        // The icon is reloaded on every bind, so a recycled row shows this item's selection state.
        if (itemsBean.isSelect()) {
            Glide.with(mContext).load(R.drawable.ic_checked_small).into((ImageView) holder.getView(R.id.iv_item_violation_phenomenon_img));
        } else {
            Glide.with(mContext).load(R.drawable.ic_uncheck).into((ImageView) holder.getView(R.id.iv_item_violation_phenomenon_img));
        }

        String iDCard = itemsBean.getCard();
        String workNo = itemsBean.getName();

        if (!TextUtils.isEmpty(iDCard)) {
            // The lookarounds replace each word character that has at least 3 word characters
            // before it and 4 after it. For example, "ABCDEFGHIJ" becomes "ABC***GHIJ".
            iDCard = iDCard.replaceAll("(?<=\\w{3})\\w(?=\\w{4})", "*");
        } else {
            iDCard = "未录入";
        }

        if (!TextUtils.isEmpty(workNo)) {
            // An 18-character work number keeps its first 3 and last 4 characters. Shorter values
            // are shown unmasked.
            if (workNo.length() == 18) {
                workNo = workNo.replaceAll("(?<=\\w{3})\\w(?=\\w{4})", "*");
            } else if (workNo.length() > 18) {
                // Longer values keep the last 9 instead. For example, 20 characters keep 3, mask 8
                // and keep 9.
                workNo = workNo.replaceAll("(?<=\\w{3})\\w(?=\\w{9})", "*");
            }

        } else {
            workNo = "未录入";
        }

        holder.setText(R.id.tv_item_violation_phenomenon_name, "姓名：" + (TextUtils.isEmpty(itemsBean.getFullName())?"暂无":itemsBean.getFullName()) + "\n工号:" + workNo + "\n身份证号：" + iDCard + "\n手机号 : " + (TextUtils.isEmpty(itemsBean.getPhone())?"暂无":itemsBean.getPhone()) + "\n所属单位：" + (!TextUtils.isEmpty(itemsBean.getWorkUnitPath()) ? itemsBean.getWorkUnitPath() : "暂无"));
    }
}
