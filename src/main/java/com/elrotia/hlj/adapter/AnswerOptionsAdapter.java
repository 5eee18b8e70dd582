/*
 * Shows an exam question's answer options, each with a checked or unchecked image that follows the
 * item's checked flag. setChecked changes those flags in the adapter's own data and then redraws
 * the whole list.
 */
package com.elrotia.hlj.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtefen.api.entity.exam.Answer;
import com.elrotia.hlj.R;

import java.util.List;

//考试时显示问题选项的适配器
public class AnswerOptionsAdapter extends BaseQuickAdapter<Answer, BaseViewHolder> {
    public AnswerOptionsAdapter(int layoutResId, @Nullable List<Answer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Answer item) {
        helper.setText(R.id.answer_option, item.getChoiceItem());
        if (item.isChecked()) {
            ((ImageView) helper.getView(R.id.answer_option_image)).setImageResource(R.drawable.checked);
        } else {
            ((ImageView) helper.getView(R.id.answer_option_image)).setImageResource(R.drawable.unchecked);
        }
    }

    /**
     * type 2 toggles only the tapped option, so several can be checked; any other type clears
     * every option and checks only the tapped one. An empty list returns at once, and position
     * must be a valid index or list.get throws. For example, with option 1 checked, setChecked(3,
     * 1) leaves only option 3 checked, while setChecked(3, 2) leaves options 1 and 3 checked.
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
