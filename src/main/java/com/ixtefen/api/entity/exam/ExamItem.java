/*
 * Holds an exam's three question lists: single choice, mutiple choice and judgement. Each list is
 * created empty with the object and can only be read through a getter. Callers therefore fill a
 * list by adding to the one the getter returns, and they never receive null unless deserialization
 * replaces it.
 */
package com.ixtefen.api.entity.exam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExamItem implements Serializable{
    private List<ExamingInfo> singleChoiceInfo = new ArrayList<>();
    private List<ExamingInfo> mutipleChoiceInfo = new ArrayList<>();
    private List<ExamingInfo> judgementInfo = new ArrayList<>();

    public List<ExamingInfo> getSingleChoiceInfo() {
        return singleChoiceInfo;
    }

    public List<ExamingInfo> getMutipleChoiceInfo() {
        return mutipleChoiceInfo;
    }

    public List<ExamingInfo> getJudgementInfo() {
        return judgementInfo;
    }

}
