/*
 * Fills a negative-list row with the person's name, inclusion condition, release date and
 * negative-list date.
 */
package com.elrotia.hlj.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtefen.api.entity.PersonalNegativeBean;
import com.elrotia.hlj.R;

public class PersonalNegativeAdapter extends BaseQuickAdapter<PersonalNegativeBean.ItemsBean,BaseViewHolder> {
    public PersonalNegativeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PersonalNegativeBean.ItemsBean item) {

        // Values are passed to setText unchanged. The release date and the list date use separate
        // view ids.
        holder.setText(R.id.tv_user_name,item.getName())
                .setText(R.id.tv_user_content,item.getInclusionCondition())
                .setText(R.id.tv_user_release_date,item.getReleaseDate())
                .setText(R.id.negativelistrel_date,item.getNegativelistrelDate());
    }
}
