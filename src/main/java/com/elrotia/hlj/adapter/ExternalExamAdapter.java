/*
 * Shows an exam paper as a sectioned list in which header rows carry a question-type title and
 * content rows carry a question. Each content row also has its own nested list of answer options.
 * Every content bind builds a fresh AnswerOptionsAdapter over the section's answers and forwards
 * option taps to its setChecked along with the section's type.
 */
package com.elrotia.hlj.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtefen.api.entity.exam.ExamSection;
import com.ixtefen.api.entity.exam.ExamingInfo;
import com.elrotia.hlj.R;

import java.util.List;

public class ExternalExamAdapter extends BaseSectionQuickAdapter<ExamSection, BaseViewHolder> {

    /**
     * Used to build the layout manager of each nested answer list.
     */
    private Context context;

    public ExternalExamAdapter(int layoutResId, int sectionHeadResId, List<ExamSection> data, Context context) {
        super(layoutResId, sectionHeadResId, data);
        this.context = context;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ExamSection item) {
        helper.setText(R.id.question_type, item.header);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExamSection item) {

        ExamingInfo examingInfo = item.t;
        int subjectsubsort = examingInfo.getSubjectsubsort();
        String questioncontent = examingInfo.getQuestioncontent();
        // The sort number and a dot go before the question text, so 3 and "X" become "3.X".
        if (!TextUtils.isEmpty(subjectsubsort + "")) {
            questioncontent = (subjectsubsort + ".") + questioncontent;
        }
        helper.setText(R.id.exam_question, questioncontent);

        // A new inner adapter is made on every bind, so option state lives only in the adapter
        // built for that bind.
        AnswerOptionsAdapter answerOptionsAdapter = new AnswerOptionsAdapter(R.layout.answer_options_item,item.getAnswers());
        RecyclerView mRecyclerView = helper.getView(R.id.answer_rv);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(answerOptionsAdapter);
        mRecyclerView.setHasFixedSize(true);

        // A tap passes the tapped option position and the section's type to setChecked on the
        // inner adapter that received the tap.
        answerOptionsAdapter.setOnItemClickListener((adapter, view, position) -> {
            ((AnswerOptionsAdapter)adapter).setChecked(position,item.getType());
        });
    }
}
