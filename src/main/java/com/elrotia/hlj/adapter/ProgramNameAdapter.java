/*
 * Binds each project item to a row: the project name as it is, and the project content after the
 * "项目内容：" label.
 */
package com.elrotia.hlj.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtefen.api.entity.ProgramNameBean;
import com.elrotia.hlj.R;

public class ProgramNameAdapter extends BaseQuickAdapter<ProgramNameBean.ItemsBean, BaseViewHolder> {
    public ProgramNameAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ProgramNameBean.ItemsBean itemsBean) {
        // setText returns the holder, so both views are filled in one chained call.
        holder.setText(R.id.tv_program_name, itemsBean.getProjectName())
                .setText(R.id.tv_program_content, "项目内容：" + itemsBean.getProjectContent());
    }
}
