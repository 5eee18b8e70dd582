/*
 * Shows exam results grouped by question type. Header sections show the type text, and each
 * question item shows its numbered text above a nested list of its answers. Each bind builds a new
 * AnswerShowAdapter over that item's answers and puts it on the row's inner RecyclerView. The
 * inner list uses a LinearLayoutManager made from the context stored at construction.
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

public class ExamResultDetailAdapter extends BaseSectionQuickAdapter<ExamSection, BaseViewHolder> {

    /**
     * Used to build the inner lists' layout managers on every bind.
     */
    private Context context;

    public ExamResultDetailAdapter(int layoutResId, int sectionHeadResId, List<ExamSection> data,Context context) {
        super(layoutResId, sectionHeadResId, data);
        this.context = context;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ExamSection item) {
        helper.setText(R.id.question_type, item.header);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExamSection item) {
        ExamingInfo info = item.t;
        int subjectsubsort = info.getSubjectsubsort();
        String questioncontent = info.getQuestioncontent();
        // The sort number is turned into a string, which is never empty for an int, so the number
        // is always put in front; sort 3 with content Q reads 3.Q.
        helper.setText(R.id.exam_question, TextUtils.isEmpty(subjectsubsort + "") ? questioncontent
                : (subjectsubsort + "." + questioncontent));

        // A new inner adapter is made per bind, so a recycled row never shows the answers of the
        // question it held before.
        AnswerShowAdapter adapter = new AnswerShowAdapter(R.layout.answer_options_item,item.getAnswers());
        RecyclerView recyclerView = helper.getView(R.id.answer_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);

    }
}
