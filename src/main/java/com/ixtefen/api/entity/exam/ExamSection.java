/*
 * Section entry for a sectioned list, built on SectionEntity. One constructor makes a header; the
 * other wraps an ExamingInfo with a type and its answers.
 */
package com.ixtefen.api.entity.exam;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

/**
 * 试题分组：标题行（题型）或一道题及其选项
 */
public class ExamSection extends SectionEntity<ExamingInfo> {

    private int type;
    private List<Answer> answers;

    public ExamSection(boolean isHeader, String header) {
        super(isHeader, header);
        // -1 marks a header row, and its answers stay null.
        this.type = -1;
    }

    public ExamSection(ExamingInfo info, int type, List<Answer> answers) {
        super(info);
        this.type = type;
        this.answers = answers;
    }

    public int getType() {
        return type;
    }

    public List<Answer> getAnswers() {
        return answers;
    }
}
