/*
 * Binds each in-house exam row, showing the title, start and end times and the pass mark. For
 * status 1, 2 or 3 it shows exactly one of three buttons. The start and commit buttons are
 * registered for child clicks.
 */
package com.elrotia.hlj.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtefen.api.entity.ExamInsideBean;
import com.elrotia.hlj.R;

public class ExamInsideAdapter extends BaseQuickAdapter<ExamInsideBean.ItemsBean, BaseViewHolder> {
    public ExamInsideAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExamInsideBean.ItemsBean item) {

        // setGone with true makes a view visible and false hides it, so status 1 shows
        // btn_exam_already, 2 shows btn_exam_start and 3 shows btn_exam_commit. Any other status
        // leaves the buttons as the recycled view had them, and a null status throws.
        switch (item.getStatus()) {
            case "1":
                helper.setGone(R.id.btn_exam_already, true);
                helper.setGone(R.id.btn_exam_start, false);
                helper.setGone(R.id.btn_exam_commit, false);
                break;
            case "2":
                helper.setGone(R.id.btn_exam_already, false);
                helper.setGone(R.id.btn_exam_start, true);
                helper.setGone(R.id.btn_exam_commit, false);
                break;
            case "3":
                helper.setGone(R.id.btn_exam_already, false);
                helper.setGone(R.id.btn_exam_start, false);
                helper.setGone(R.id.btn_exam_commit, true);
                break;
        }

        // Taps on the start and commit buttons go to the item-child click listener set on the
        // adapter, with this row's position.
        helper.setText(R.id.tv_exam_title, item.getPapername())
                .setText(R.id.tv_exam_start_time, "开始时间：" + item.getStartdate())
                .setText(R.id.tv_exam_end_time, "结束时间：" + item.getEnddate())
                .setText(R.id.tv_exam_standard, "合格分数：" + item.getStandardscore() + "分")
                .addOnClickListener(R.id.btn_exam_start)
                .addOnClickListener(R.id.btn_exam_commit);
    }
}
