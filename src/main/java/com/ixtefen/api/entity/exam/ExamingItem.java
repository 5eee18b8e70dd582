/*
 * Carries one exam paper as three question lists plus examId and generalFlag. Unlike ExamItem, the
 * lists have no initial value and are replaced as a whole through setters. Any getter can
 * therefore return null until a setter or deserializer runs, so callers must check. It is
 * Serializable, so a whole paper with its ExamingInfo elements can be passed in one piece.
 */
package com.ixtefen.api.entity.exam;

import java.io.Serializable;
import java.util.List;

public class ExamingItem implements Serializable {
    private List<ExamingInfo> singleChoiceInfo;
    private List<ExamingInfo> mutipleChoiceInfo;
    private List<ExamingInfo> judgementInfo;
    private String examId;
    private String generalFlag;

    public List<ExamingInfo> getSingleChoiceInfo() {
        return singleChoiceInfo;
    }

    public void setSingleChoiceInfo(List<ExamingInfo> singleChoiceInfo) {
        this.singleChoiceInfo = singleChoiceInfo;
    }

    public List<ExamingInfo> getMutipleChoiceInfo() {
        return mutipleChoiceInfo;
    }

    public void setMutipleChoiceInfo(List<ExamingInfo> mutipleChoiceInfo) {
        this.mutipleChoiceInfo = mutipleChoiceInfo;
    }

    public List<ExamingInfo> getJudgementInfo() {
        return judgementInfo;
    }

    public void setJudgementInfo(List<ExamingInfo> judgementInfo) {
        this.judgementInfo = judgementInfo;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getGeneralFlag() {
        return generalFlag;
    }

    public void setGeneralFlag(String generalFlag) {
        this.generalFlag = generalFlag;
    }
}
