/*
 * Lists ViolationPhenomenonBean items, each with a checked or unchecked icon taken from its select
 * flag and a six-line summary of type, nature, clause, situation, points and fine.
 */
package com.elrotia.hlj.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtefen.api.entity.ViolationPhenomenonBean;
import com.elrotia.hlj.R;

public class ViolationPhenomenonAdapter extends BaseQuickAdapter<ViolationPhenomenonBean.ItemsBean, BaseViewHolder> {


    public ViolationPhenomenonAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ViolationPhenomenonBean.ItemsBean item) {
        if (item.isSelect()){
            // Glide loads the drawable into the row's image on every bind, so a reused row always
            // gets the icon for its current item.
            Glide.with(mContext).load(R.drawable.ic_checked_small).into((ImageView) helper.getView(R.id.iv_item_violation_phenomenon_img));
        }else {
            Glide.with(mContext).load(R.drawable.ic_uncheck).into((ImageView) helper.getView(R.id.iv_item_violation_phenomenon_img));
        }
        // Plain string concatenation prints "null" for any missing field. Points end in "分" and
        // the fine ends in "元".
        helper.setText(R.id.tv_item_violation_phenomenon_name,
                "违章类型："+item.getPeccancyType()+"\n"+
                "违章性质："+item.getPeccancyPro()+"\n"+
                "违反条款："+item.getSafetyRegulationsItem()+"\n"+
                "违章现象："+item.getPeccancySituation()+"\n"+
                "扣分: "+item.getPeccancyScore()+"分"+"\n"+
                "罚款："+item.getPeccancyMoney()+"元"
        );

    }

}
