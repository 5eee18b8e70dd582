/*
 * Binds one violation on the exposure platform list. It colors the violation-type label by kind,
 * shows a rectified or not-rectified icon, and fills in the person, work content, place, type,
 * description and time.
 */
package com.elrotia.hlj.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtefen.api.entity.IllegalExposurePlatformBean;
import com.elrotia.hlj.R;

public class IllegalExposurePlatformAdapter extends BaseQuickAdapter<IllegalExposurePlatformBean.ItemsBean, BaseViewHolder> {
    public IllegalExposurePlatformAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, IllegalExposurePlatformBean.ItemsBean item) {
        TextView mTvIllegalType = helper.getView(R.id.tv_illegal_exposure_type);
        // Only the three known types set a color, so a null or any other type keeps whatever color
        // the label had from its last bind.
        if(item.getPeccancyProText()!=null){
            switch (item.getPeccancyProText()) {
                case "一般违章":
                    mTvIllegalType.setTextColor(mContext.getResources().getColor(R.color.weizhang_yiban));
                    break;
                case "事故未遂":
                    mTvIllegalType.setTextColor(mContext.getResources().getColor(R.color.weizhang_guanli));
                    break;
                case "严重违章":
                    mTvIllegalType.setTextColor(mContext.getResources().getColor(R.color.weizhang_yanzhong));
                    break;
            }
        }

        // A getIsRect value of "是" loads icon_weizhang, and any other value loads
        // icon_weizhenggai.
        Glide.with(mContext).load(item.getIsRect().equals("是") ? R.drawable.icon_weizhang:R.drawable.icon_weizhenggai).into((ImageView)helper.getView(R.id.iv_weizhang));
        // Concatenating each field with an empty string turns it into text, so a null field shows
        // as the word "null".
        helper.setText(R.id.tv_illegal_exposure_name, "" + item.getPeccancyPerson())
                .setText(R.id.tv_illegal_exposure_id, "" + item.getWorkContent())
                .setText(R.id.tv_illegal_exposure_phone, "" + item.getWorkPlace())
                .setText(R.id.tv_illegal_exposure_type, "" + item.getPeccancyProText())
                .setText(R.id.tv_illegal_exposure, "" + item.getPeccancyDisp())
                .setText(R.id.tv_illegal_time, "" + item.getPeccancyDatetime());
    }
}
