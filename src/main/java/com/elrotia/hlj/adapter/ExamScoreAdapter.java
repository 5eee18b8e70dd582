/*
 * Binds one exam result row. It picks a pass or fail icon from the result text and fills in the
 * start time, end time, paper name and score labels.
 */
package com.elrotia.hlj.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtefen.api.entity.ExamScoreBean;
import com.elrotia.hlj.R;

public class ExamScoreAdapter extends BaseQuickAdapter<ExamScoreBean.ItemsBean, BaseViewHolder> {
    public ExamScoreAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExamScoreBean.ItemsBean item) {

        ImageView mImgStatus = helper.getView(R.id.iv_score);

        // Only the exact result "不及格" shows exam_fail. Every other result, including an empty
        // string, shows exam_success.
        if (!item.getResult().equals("不及格")) {
            mImgStatus.setImageResource(R.drawable.exam_success);
        } else {
            mImgStatus.setImageResource(R.drawable.exam_fail);
        }

        // The score gets a "分" suffix, so a score of 85 reads "85分".
        helper.setText(R.id.tv_exam_start_time, "开始时间：" + item.getStartDate()).setText(R.id.tv_exam_end_time, "结束时间："+item.getEndDate())
                .setText(R.id.tv_exam_subject, "" + item.getPapername()).setText(R.id.tv_exam_score, item.getScore()+"分");

    }
}
