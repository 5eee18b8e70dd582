/*
 * Binds one exam sign-up row. It enables or disables the commit button from the applied flag and
 * fills in the title, dates and pass mark. Taps on the button are not handled here; they go out
 * through the adapter's item-child click listener.
 */
package com.elrotia.hlj.adapter;

import android.widget.Button;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtefen.api.entity.ExamSignInBean;
import com.elrotia.hlj.R;

public class ExamSignInAdapter extends BaseQuickAdapter<ExamSignInBean.ItemsBean, BaseViewHolder> {
    public ExamSignInAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExamSignInBean.ItemsBean item) {
        Button btnExamCommit = helper.getView(R.id.btn_exam_commit);
        // An isapply of 0 means not yet applied, so the button reads "考试报名" and is enabled. Any
        // other value, such as 1, shows "已报名" and disables the button.
        if (item.getIsapply() == 0) {
            btnExamCommit.setText("考试报名");
            btnExamCommit.setClickable(true);
            btnExamCommit.setEnabled(true);
        } else {
            btnExamCommit.setText("已报名");
            btnExamCommit.setClickable(false);
            btnExamCommit.setEnabled(false);
        }

        // addOnClickListener registers the button as a child view, so its taps reach whoever set
        // the adapter's item-child click listener.
        helper.setText(R.id.tv_exam_title, item.getPapername()).setText(R.id.tv_exam_start_time, "开始时间：" + item.getStartdate()).setText(R.id.tv_exam_end_time, "结束时间："+item.getEnddate())
                .setText(R.id.tv_exam_standard, "合格分数：" + item.getStandardscore() + "分").addOnClickListener(R.id.btn_exam_commit);

    }
}
