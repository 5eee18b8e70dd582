/*
 * Binds one home-screen function tile by loading its icon with Glide, setting its name and keeping
 * a number badge on the icon in step with the item's count. The badge view is stored as a tag on
 * the icon ImageView under that view's id. A recycled row therefore reuses the badge made earlier
 * instead of building another.
 */
package com.elrotia.hlj.adapter;

import android.view.Gravity;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrotia.hlj.R;
import com.elrotia.hlj.entity.HomeFunctionBean;
import com.elrotia.hlj.view.badgeview.QBadgeView;

public class HomeFunctionAdapter extends BaseQuickAdapter<HomeFunctionBean, BaseViewHolder> {
    public HomeFunctionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeFunctionBean item) {

        ImageView imageView = (ImageView)helper.getView(R.id.iv_item_home_function_img);
        Glide.with(mContext).load(item.getFunctionImg()).into(imageView);

        // A badge is shown only for counts above zero; a count of 0 or less shows none.
        QBadgeView badgeView = (QBadgeView) imageView.getTag(R.id.iv_item_home_function_img);
        if(item.getBadgeCount()>0){
            // On the first bind of this ImageView, the badge is created, attached at the icon's
            // top end corner and saved as the tag so later binds find it.
            if(badgeView == null){
                badgeView = new QBadgeView(mContext);
                badgeView.bindTarget(imageView);
                badgeView.setBadgeGravity(Gravity.TOP|Gravity.END);
                badgeView.setBadgeTextSize(14, true);
                badgeView.setBadgePadding(4, true);
                badgeView.setBadgePadding(0, true);
                imageView.setTag(R.id.iv_item_home_function_img, badgeView);
            }
            // The count is shown as text, so 5 gives "5".
            badgeView.setBadgeText(item.getBadgeCount()+"");
        } else if(badgeView != null){
            // A count of 0 or less on a row that already has a badge sets the badge text to null;
            // the badge view itself stays bound to the icon.
            badgeView.setBadgeText(null);
        }

        helper.setText(R.id.tv_item_home_function_name, item.getFunctionName());
    }
}
