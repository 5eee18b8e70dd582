/*
 * Shows one finished exam per row with a pass or fail icon, start and end time labels, the paper
 * name and the score followed by the points unit.
 */
package com.elrotia.hlj.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtefen.api.entity.ExamAccessScoreBean;
import com.elrotia.hlj.R;

public class ExamAccessScoreAdapter extends BaseQuickAdapter<ExamAccessScoreBean, BaseViewHolder> {
    public ExamAccessScoreAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExamAccessScoreBean item) {

        ImageView ivScore = helper.getView(R.id.iv_score);
        // Only the exact text for passed picks the success icon; any other value shows the fail
        // icon, and a null value throws.
        if (item.upStandard.equals("合格")) {
            ivScore.setImageResource(R.drawable.exam_success);
        } else {
            ivScore.setImageResource(R.drawable.exam_fail);
        }

        // Concatenating the empty string turns a null paper name into the text null.
        helper.setText(R.id.tv_exam_start_time, "开始时间：" + item.startDate)
                .setText(R.id.tv_exam_end_time, "结束时间：" + item.endDate)
                .setText(R.id.tv_exam_subject, item.papername + "")
                .setText(R.id.tv_exam_score, item.score + "分");
    }
}
