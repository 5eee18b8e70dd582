/*
 * Describes exam papers: a count and a list of papers, each with its name, time limit, pass score,
 * total score and per-type question counts. Only totalScore is numeric, so the other values must
 * be parsed before any arithmetic.
 */
package com.ixtefen.api.entity.exam;

import java.util.List;

public class ExamRule {

    public int itemCount;
    public List<ItemsBean> items;


    public static class ItemsBean {
        public String paperName;
        public String timeLimit; //答题时间限制
        public String passScore; //考试通过分数
        public int totalScore; //总分
        public List<ExamRuleBean> examRule;

        public static class ExamRuleBean {
            public String singleChoiceCount;    //单选
            public String multipleChoiceCount;  //多选
            public String judgementCount;       //是非判断
        }
    }
}
