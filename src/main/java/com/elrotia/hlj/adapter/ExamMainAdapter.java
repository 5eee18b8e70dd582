/*
 * Binds each pending exam row with its paper name, start and end time labels and pass mark in
 * points. It registers the start button for child clicks, so the adapter's item-child click
 * listener receives taps on it with the row position.
 */
package com.elrotia.hlj.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtefen.api.entity.UnExamBean;
import com.elrotia.hlj.R;

public class ExamMainAdapter extends BaseQuickAdapter<UnExamBean.ItemsBean, BaseViewHolder> {
    public ExamMainAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UnExamBean.ItemsBean item) {
        helper.setText(R.id.tv_exam_title,item.getPapername())
                .setText(R.id.tv_exam_start_time,"开始时间："+item.getStartdate())
                .setText(R.id.tv_exam_end_time,"结束时间："+item.getEnddate())
                .setText(R.id.tv_exam_standard,"合格分数："+item.getStandardscore()+"分")
                .addOnClickListener(R.id.btn_exam_start);


    }
}
