/*
 * Shows selectable violation entries with a check icon and a six-line text block of type, nature,
 * clause, situation, score and fine.
 */
package com.elrotia.hlj.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtefen.api.entity.SearchViolationBean;
import com.elrotia.hlj.R;

public class SearchViolationAdapter extends BaseQuickAdapter<SearchViolationBean.ItemsBean, BaseViewHolder> {

    public SearchViolationAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SearchViolationBean.ItemsBean itemsBean) {
        // Both branches load an icon, so recycled rows never keep another item's check state.
        if (itemsBean.isSelect()) {
            Glide.with(mContext).load(R.drawable.ic_checked_small).into((ImageView) holder.getView(R.id.iv_item_violation_phenomenon_img));
        } else {
            Glide.with(mContext).load(R.drawable.ic_uncheck).into((ImageView) holder.getView(R.id.iv_item_violation_phenomenon_img));
        }
        // There are no empty checks here, so a null field prints as "null". The score is followed
        // by "分" and the fine by "元".
        holder.setText(R.id.tv_item_violation_phenomenon_name,
                "违章类型：" + itemsBean.getPeccancyType() + "\n违章性质：" + itemsBean.getPeccancyPro() + "\n违反条款：" + itemsBean.getSafetyRegulationsItem() + "\n违章现象：" + itemsBean.getPeccancySituation() + "\n扣分: " + itemsBean.getPeccancyScore() + "分\n罚款：" + itemsBean.getPeccancyMoney() + "元");
    }
}
