/*
 * Shows an exam question's options after the exam. Options the user checked get the checked image
 * and red text, and options whose isIsreal is true get green text. setChecked updates the checked
 * flags in place with the same single- or multi-choice rule as the exam-time adapter, then redraws
 * every row.
 */
package com.elrotia.hlj.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtefen.api.entity.exam.Answer;
import com.elrotia.hlj.R;

import java.util.List;

//考试结束查看答案时显示问题选项的适配器
public class AnswerShowAdapter extends BaseQuickAdapter<Answer, BaseViewHolder> {

    public AnswerShowAdapter(int layoutResId, @Nullable List<Answer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Answer item) {
        helper.setText(R.id.answer_option, item.getChoiceItem());
        TextView optionView = helper.getView(R.id.answer_option);
        // The view's original text colors are saved once in its tag and restored on every bind, so
        // a recycled row does not keep the red or green of an earlier item.
        if (optionView.getTag(R.id.answer_option) == null) {
            optionView.setTag(R.id.answer_option, optionView.getTextColors());
        }
        optionView.setTextColor((ColorStateList) optionView.getTag(R.id.answer_option));
        if (item.isChecked()) {
            ((ImageView) helper.getView(R.id.answer_option_image)).setImageResource(R.drawable.checked);
            ((TextView) helper.getView(R.id.answer_option)).setTextColor(Color.rgb(178, 34, 34));//红色
        } else {
            ((ImageView) helper.getView(R.id.answer_option_image)).setImageResource(R.drawable.unchecked);
        }
        // This test runs after the red one, so an option that is both checked and flagged isIsreal
        // ends up green.
        if (item.isIsreal()) {
            ((TextView) helper.getView(R.id.answer_option)).setTextColor(Color.rgb(153, 254, 51));//绿色
        }
    }

    /**
     * type 2 toggles the option at position alone, and any other type clears all options and
     * checks only that one. An empty list returns without changes, and a position outside the list
     * makes list.get throw.
     */
    public void setChecked(int position, int type) {
        List<Answer> list = getData();
        if (list.size() < 1) {
            return;
        }
        if (type == 2) {
            Answer answer = list.get(position);
            if (answer.isChecked()) {
                answer.setChecked(false);
            } else {
                answer.setChecked(true);
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                Answer answer = list.get(i);
                if (answer.isChecked()) {
                    answer.setChecked(false);
                }
            }
            list.get(position).setChecked(true);
        }
        notifyDataSetChanged();
    }
}
