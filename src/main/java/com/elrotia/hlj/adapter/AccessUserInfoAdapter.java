/*
 * Fills each row of a name and value list from an ItemWorkDetailBean. A value containing the text
 * 点击查看 is drawn in the main color and every other value in the splite_line1 color. The star view
 * is visible only when isShowLocation is true.
 */
package com.elrotia.hlj.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrotia.hlj.R;
import com.elrotia.hlj.entity.ItemWorkDetailBean;

public class AccessUserInfoAdapter extends BaseQuickAdapter<ItemWorkDetailBean, BaseViewHolder> {
    public AccessUserInfoAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ItemWorkDetailBean item) {
        TextView layout = helper.getView(R.id.tv_item_access_value);
        // The default color is reset on every bind because a recycled row may still carry the main
        // color from an earlier item.
        layout.setTextColor(mContext.getResources().getColor(R.color.splite_line1));
        if (item.getItemValue() != null) {
            if (item.getItemValue().contains("点击查看")) {
                layout.setTextColor(mContext.getResources().getColor(R.color.main_color));
            }
        }
        helper.setText(R.id.tv_item_access_name, item.getItemName())
                .setText(R.id.tv_item_access_value, item.getItemValue())
                .setGone(R.id.tv_item_access_star, item.isShowLocation());
    }
}
