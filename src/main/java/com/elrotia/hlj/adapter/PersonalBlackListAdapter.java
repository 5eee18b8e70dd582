/*
 * Fills a blacklist row with the person's name, inclusion condition, blacklist date and effective
 * date.
 */
package com.elrotia.hlj.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtefen.api.entity.PersonalBlackListBean;
import com.elrotia.hlj.R;

public class PersonalBlackListAdapter extends BaseQuickAdapter<PersonalBlackListBean.ItemsBean,BaseViewHolder> {


    public PersonalBlackListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PersonalBlackListBean.ItemsBean bean) {

        // The blacklist date and the effective date go to separate views. Every value is passed to
        // setText unchanged.
        holder.setText(R.id.tv_user_name,bean.getName())
                .setText(R.id.tv_user_content,bean.getInclusionCondition())
                .setText(R.id.blacklistrel_date,bean.getBlacklistrelDate())
                .setText(R.id.tv_user_release_date,bean.getEffectiveDate());
    }


}
