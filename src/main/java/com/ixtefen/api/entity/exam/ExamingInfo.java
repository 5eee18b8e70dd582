/*
 * Holds one exam question and its answer data: text, type, options, standard answer, paper name,
 * two sort numbers, a start date and a score. It is the element type of the question lists in
 * ExamItem and ExamingItem. It is Serializable, so those lists can be passed whole. The accessors
 * only read and write fields. getTestPaperType and setTestPaperType use camel case while the field
 * is testpapertype, so Gson, which maps by field, reads the key "testpapertype", while bean-style
 * tools see the property "testPaperType".
 */
package com.ixtefen.api.entity.exam;

import java.io.Serializable;

public class ExamingInfo implements Serializable {
    /**
     * Starts at 0.0, and only setScore changes it, so a question that was never scored reads as
     * zero.
     */
    private double score = 0.0;//得分
    private String answeroptions;
    private String papername;
    private int typesubsort;
    /**
     * Starts as an empty string, so getQuestioncontent gives "" rather than null unless a setter
     * or a deserializer assigns null.
     */
    private String questioncontent = "";// 问题描述
    private String questiontype;
    private int subjectsubsort;
    private String typename;
    private String testpapertype;
    /**
     * The correct answer for the question, compared against the options in answeroptions.
     */
    private String standardanswer;
    private String startdate;

    public String getStandardanswer() {
        return standardanswer;
    }

    public void setStandardanswer(String standardanswer) {
        this.standardanswer = standardanswer;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getTestPaperType() {
        return testpapertype;
    }

    public void setTestPaperType(String testPaperType) {
        this.testpapertype = testPaperType;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getAnsweroptions() {
        return answeroptions;
    }

    public void setAnsweroptions(String answeroptions) {
        this.answeroptions = answeroptions;
    }

    public String getPapername() {
        return papername;
    }

    public void setPapername(String papername) {
        this.papername = papername;
    }

    public int getTypesubsort() {
        return typesubsort;
    }

    public void setTypesubsort(int typesubsort) {
        this.typesubsort = typesubsort;
    }

    public String getQuestioncontent() {
        return questioncontent;
    }

    public void setQuestioncontent(String questioncontent) {
        this.questioncontent = questioncontent;
    }

    public String getQuestiontype() {
        return questiontype;
    }

    public void setQuestiontype(String questiontype) {
        this.questiontype = questiontype;
    }

    public int getSubjectsubsort() {
        return subjectsubsort;
    }

    public void setSubjectsubsort(int subjectsubsort) {
        this.subjectsubsort = subjectsubsort;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    /**
     * Leaves out standardanswer and startdate, so logged output never shows a question's correct
     * answer.
     */
    @Override
    public String toString() {
        return "ExamingInfo{" +
                "score=" + score +
                ", answeroptions='" + answeroptions + '\'' +
                ", papername='" + papername + '\'' +
                ", typesubsort=" + typesubsort +
                ", questioncontent='" + questioncontent + '\'' +
                ", questiontype='" + questiontype + '\'' +
                ", subjectsubsort=" + subjectsubsort +
                ", typename='" + typename + '\'' +
                ", testpapertype='" + testpapertype + '\'' +
                '}';
    }
}
