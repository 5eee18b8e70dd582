/*
 * Loads an exam paper and one examinee's answers in two chained requests, then shows the paper
 * grouped by question type, with each option marked as chosen and as correct. onCreate reads the
 * user, business and paper-type extras, wires the adapter to mList and starts getPaperAnswer. A
 * successful paper response leads to getUserAnswer. Its answers, or an empty list if that request
 * reports failure, go with the questions into getExamInfoData, and initChoice turns each question
 * into a row with lettered options. One progress dialog stays open across both requests and is
 * closed by the callback that ends the chain.
 */
package com.elrotia.hlj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.exam.Answer;
import com.ixtefen.api.entity.exam.ExamEndInfo;
import com.ixtefen.api.entity.exam.ExamItem;
import com.ixtefen.api.entity.exam.ExamSection;
import com.ixtefen.api.entity.exam.ExamingInfo;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.ExamResultDetailAdapter;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.util.IscpUtil;
import com.elrotia.hlj.util.JsonUtil;
import com.elrotia.hlj.view.HeaderView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试成绩详情：按题型显示试卷，标出考生所选的答案（红色）和正确答案（绿色）
 */
public class ExamResultDetailActivity extends BaseActivity {
    @BindView(R.id.exam_header)
    HeaderView examHeader;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Built with an item layout and a header layout. The rows from getExamInfoData reach it
     * through setNewData.
     */
    private ExamResultDetailAdapter mAdapter;
    private List<ExamSection> mList = new ArrayList<>();
    private String userId;
    private String busId;
    private String testPaperType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_result_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // userId is sent only with the answer request and testPaperType only with the paper
        // request; busId goes with both.
        userId = intent.getStringExtra("userId");
        busId = intent.getStringExtra("busId");
        testPaperType = intent.getStringExtra("testPaperType");
        mAdapter = new ExamResultDetailAdapter(R.layout.external_exam_item, R.layout.exam_ing_item_head, mList, this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        getPaperAnswer();
    }

    // 获取试卷及标准答案
    private void getPaperAnswer() {
        // A successful paper request leaves this dialog open, and getUserAnswer closes it when the
        // chain finishes.
        showProgress();
        // A non-zero connection status stops here, before any request is made.
        if (CheckUtil.checkStatus() != 0) {
            toast("连接错误");
            dismissDialog();
            return;
        }
        // The read, write and connect timeouts are each 10000 ms, here and in getUserAnswer.
        EasyHttp.post(IscpUtil.IscpQueryURL(Api.APP_EXTERNAL_EXAM_PAPER_ANSWER))
                .readTimeOut(10000)
                .writeTimeOut(10000)
                .connectTimeout(10000)
                .params("busId", busId)
                .params("testPaperType", testPaperType)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        dismissDialog();
                        showError("网络延迟，请重试！！！");
                    }

                    @Override
                    public void onSuccess(String res) {
                        String resultValue = JsonUtil.getFieldValue(res, "resultValue");
                        if (TextUtils.equals(JsonUtil.getFieldValue(res, "successful"), "true")) {
                            List<ExamingInfo> infos = JsonUtil.parseJsonToList(JsonUtil.getFieldValue(resultValue, "items"),
                                    new TypeToken<List<ExamingInfo>>() {
                                    }.getType());
                            // The answer request runs only when the paper has at least one
                            // question. getExamInfoData relies on this when it reads the first
                            // item for the header.
                            if (infos.size() > 0) {
                                getUserAnswer(infos);
                            } else {
                                dismissDialog();
                                toast("未获取到相关试卷");
                            }
                        } else {
                            dismissDialog();
                            toast(JsonUtil.getFieldValue(res, "resultHint"));
                        }
                    }

                    @Override
                    public void onStart() {

                    }
                });
    }

    // 获取考生答案，答案按交卷时的题目顺序（单选、多选、判断）排列
    private void getUserAnswer(List<ExamingInfo> infos) {
        EasyHttp.post(IscpUtil.IscpQueryURL(Api.APP_EXTERNAL_EXAM_PAPER_USER_ANSWER))
                .readTimeOut(10000)
                .writeTimeOut(10000)
                .connectTimeout(10000)
                .params("userId", userId)
                .params("busId", busId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        dismissDialog();
                        showError("网络延迟，请重试！！！");
                    }

                    @Override
                    public void onSuccess(String res) {
                        // Starts empty, so a failed answer response still shows the paper, just
                        // with no option marked as chosen.
                        List<ExamEndInfo> answers = new ArrayList<>();
                        if (TextUtils.equals(JsonUtil.getFieldValue(res, "successful"), "true")) {
                            String resultValue = JsonUtil.getFieldValue(res, "resultValue");
                            answers = JsonUtil.parseJsonToList(JsonUtil.getFieldValue(resultValue, "items"),
                                    new TypeToken<List<ExamEndInfo>>() {
                                    }.getType());
                        } else {
                            toast(JsonUtil.getFieldValue(res, "resultHint"));
                        }
                        // Runs on both branches and replaces the adapter's rows with the built
                        // sections.
                        mAdapter.setNewData(getExamInfoData(infos, answers));
                        dismissDialog();
                    }

                    @Override
                    public void onStart() {

                    }
                });
    }

    /**
     * Sorts the questions into single-choice (type 1), multiple-choice (2) and true/false (3)
     * lists. Each list follows its header row, and a header is added even when its list is empty.
     * A question of any other type is dropped, and a type that is not an integer makes parseInt
     * throw.
     */
    private List<ExamSection> getExamInfoData(List<ExamingInfo> info, List<ExamEndInfo> answers) {
        ExamItem item = new ExamItem();
        List<ExamSection> temp = new ArrayList<>();
        // For example, a paper named X of paper type A gets the header "X(A)卷".
        examHeader.setHeadText(info.get(0).getPapername() + "(" + info.get(0).getTestPaperType() + ")" + "卷");
        for (ExamingInfo testInfo : info) {
            if (Integer.parseInt(testInfo.getQuestiontype()) == 1) {
                item.getSingleChoiceInfo().add(testInfo);
            } else if (Integer.parseInt(testInfo.getQuestiontype()) == 2) {
                item.getMutipleChoiceInfo().add(testInfo);
            } else if (Integer.parseInt(testInfo.getQuestiontype()) == 3) {
                item.getJudgementInfo().add(testInfo);
            }
        }
        temp.add(new ExamSection(true, "单选题"));
        initChoice(temp, item.getSingleChoiceInfo(), 1, answers);
        temp.add(new ExamSection(true, "多选题"));
        initChoice(temp, item.getMutipleChoiceInfo(), 2, answers);
        temp.add(new ExamSection(true, "判断题"));
        initChoice(temp, item.getJudgementInfo(), 3, answers);
        return temp;
    }

    /**
     * type also equals the number of header rows already in list: section 1 follows one header,
     * section 2 two and section 3 three.
     */
    private void initChoice(List<ExamSection> list, List<ExamingInfo> info, int type, List<ExamEndInfo> answers) {
        for (ExamingInfo examingInfo : info) {
            // 第n道题（不含标题行）对应考生的第n个答案
            int index = list.size() - type;
            // A question whose index is past the end of answers gets no user answer, so none of
            // its options is marked as chosen.
            String userAnswer = index < answers.size() ? answers.get(index).userAnswer : null;
            String standardAnswer = examingInfo.getStandardanswer();
            List<Answer> ll = new ArrayList<>();
            // Line breaks and opening tags are removed, and closing tags become a marker.
            // "<p>x</p><p>y</p>" becomes "x%&%#···y%&%#···", which split turns into two options,
            // dropping the trailing empty piece.
            String s = examingInfo.getAnsweroptions().replace("\r\n", "").
                    replace("<p>", "").replace("</p>", "%&%#···");
            String[] split = s.split("%&%#···");
            for (int i = 0; i < split.length; i++) {
                // Options are lettered by position: index 0 is A, 1 is B, and so on.
                String choice = String.valueOf((char) ('A' + i));
                Answer answer = new Answer();
                answer.setChoice(choice);
                answer.setChoiceItem(split[i]);
                // Marking works by containment, so a user answer of "AC" checks A and C, and a
                // null answer checks nothing. The standard answer is matched the same way.
                answer.setChecked(userAnswer != null && userAnswer.contains(choice));
                answer.setIsreal(standardAnswer != null && standardAnswer.contains(choice));
                ll.add(answer);
            }
            list.add(new ExamSection(examingInfo, type, ll));
        }
    }
}
