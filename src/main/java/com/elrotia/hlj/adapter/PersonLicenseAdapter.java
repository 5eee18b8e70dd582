/*
 * Binds a person's name, ID card, company and build unit, showing "暂无" for null or empty values.
 * It also picks an access icon from the access state.
 */
package com.elrotia.hlj.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtefen.api.entity.PersonLicenseBean;
import com.elrotia.hlj.R;

public class PersonLicenseAdapter extends BaseQuickAdapter<PersonLicenseBean,BaseViewHolder> {
    public PersonLicenseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PersonLicenseBean item) {


        holder.setText(R.id.tv_item_user_name, (TextUtils.isEmpty(item.name)?"暂无":item.name))
                .setText(R.id.tv_item_user_id_card, (TextUtils.isEmpty(item.idCard)?"暂无":item.idCard))
                .setText(R.id.tv_item_user_company, (TextUtils.isEmpty(item.companyName)?"暂无":item.companyName))
                .setText(R.id.tv_item_user_unit, (TextUtils.isEmpty(item.buildUnit)?"暂无":item.buildUnit));

        // Only the exact code "01" shows the enter icon. Null, empty or any other code, such as
        // "02", shows the no-enter icon. Setting the image in both branches means a recycled row
        // never keeps the icon of an earlier item.
        if ("01".equals(item.accessState)){
            ImageView ivType = holder.getView(R.id.img_type);
            ivType.setImageResource(R.drawable.icon_access_enter);
        } else {
            ImageView ivType = holder.getView(R.id.img_type);
            ivType.setImageResource(R.drawable.icon_access_no_enter);
        }

    }
}
