/*
 * Holds one exam item: paper name and type, a question's content, type and options, a score, a
 * type name and two integer sort keys. Each has a getter and setter that store and return the
 * value unchanged.
 */
package com.ixtefen.api.entity;

/**
 * 外来人员考试
 */
public class ExternalExamBean {
    private String testpapertype;
    /**
     * Starts at 0, so an item whose score is never set reads as 0.0.
     */
    private double score = 0;
    private String answeroptions;
    private String papername;
    private int typesubsort;
    /**
     * This is the only String field with a starting value. It reads as an empty string until set,
     * while the other String fields read as null.
     */
    private String questioncontent="";
    private String questiontype;
    private int subjectsubsort;
    private String typename;

    /**
     * This accessor pair is named TestPaperType in camel case, while the field it reads is all
     * lower case.
     */
    public String getTestPaperType() {
        return testpapertype;
    }

    public void setTestPaperType(String testpapertype) {
        this.testpapertype = testpapertype;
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
}
