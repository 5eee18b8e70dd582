/*
 * Runs a timed exam screen: onCreate reads the exam id, user kind (type), time limit in minutes
 * and safety type from the intent, then getPaperInfo fetches the paper, starts the countdown and
 * fills the list with sections built by getExamInfoData and initChoice. Both the submit button and
 * the timer running out lead to submitExam, which posts the answers that arrangeAnswer leaves in
 * selectedOptions, along with mStartDate and testPaperType captured while loading. The request
 * parameters are saved to shared preferences before sending and cleared only on a successful
 * reply. Back key presses open a leave-confirmation dialog.
 */
package com.elrotia.hlj.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.ixtefen.api.entity.exam.Answer;
import com.ixtefen.api.entity.exam.ExamItem;
import com.ixtefen.api.entity.exam.ExamSection;
import com.ixtefen.api.entity.exam.ExamingInfo;
import com.elrotia.hlj.R;
import com.elrotia.hlj.adapter.ExternalExamAdapter;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.util.IscpUtil;
import com.elrotia.hlj.util.JsonUtil;
import com.elrotia.hlj.util.SPUtil;
import com.elrotia.hlj.view.HeaderView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamExternalActivity extends BaseActivity {
    @BindView(R.id.exam_header)
    HeaderView examHeader;
    @BindView(R.id.count_dowm_time)
    TextView countDowmTime;
    @BindView(R.id.count_dowm_time_li)
    LinearLayout countDowmTimeLi;
    @BindView(R.id.exainint_top)
    RelativeLayout exainintTop;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private ExternalExamAdapter mAdapter;
    private AlertDialog alertDialog;
    /**
     * Start date of the first question in the loaded paper, set by getExamInfoData and sent as
     * startDate; stays empty if the paper had no items.
     */
    private String mStartDate = "";
    /**
     * JSON list holding one string of checked letters per question, in list order; written by
     * arrangeAnswer and read by submitExam.
     */
    private String selectedOptions = "";
    /**
     * Letter being assigned in initChoice; as a field it keeps its last value between options and
     * between questions.
     */
    private String choiceStr = "";
    /**
     * 1 selects the logged-in user's id, the inside submit endpoint and the insideAnswer key; any
     * other value uses the stored external user id, the external endpoint and outsideAnswer, and 2
     * also adds unit and user type.
     */
    private int type = 0;
    private String testPaperType = "";
    /**
     * Exam length in minutes; 0 when the intent has no extra, which makes the countdown finish at
     * once.
     */
    private int time = 0;
    private String examId;
    private String safetytype;
    private List<ExamSection> mList = new ArrayList<>();
    private CountDownTimer countDownTimer;
    /**
     * Set only when the countdown ends, so submitExam rebuilds selectedOptions itself instead of
     * relying on a prior button press.
     */
    private boolean isAutoCommit = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_external;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        time = intent.getIntExtra("time", 0);
        examId = intent.getStringExtra("examId");
        safetytype = intent.getStringExtra("safetytype");
        // The adapter is built over mList; loaded sections reach it later through setNewData.
        mAdapter = new ExternalExamAdapter(R.layout.external_exam_item, R.layout.exam_ing_item_head, mList, this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        getPaperInfo();
    }
    private void getPaperInfo() {
        showProgress();
        EasyHttp.get("http://exam-server.example:80/rmcp-service-app/api/exam/getTestPaper");
        // A non-zero status aborts before any request, so no timer starts and the list stays
        // empty.
        int resultcode = CheckUtil.checkStatus();
        if (resultcode != 0) {
            toast("连接错误");
            dismissDialog();
            return;
        }
        // The user id follows the same type rule as submitExam, so the paper fetched and the
        // answers posted belong to one user.
        EasyHttp.get(IscpUtil.IscpQueryURL("http://exam-server.example:80/rmcp-service-app/api/exam/getTestPaper"))
                .readTimeOut(10000)
                .writeTimeOut(10000)
                .connectTimeout(10000)
                .params("userId", type == 1 ? userPrefs.getUserId() : (String) SPUtil.get("externalUserID", ""))
                .params("examId", examId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        dismissDialog();
                        showError("网络延迟，请重试！！！");
                    }

                    @Override
                    public void onSuccess(String res) {
                        // The reply can arrive after the screen has closed; returning here keeps
                        // it from starting a timer or touching released views.
                        if (isDestroyed()) {
                            return;
                        }
                        // time is in minutes; for example 90 gives 90 × 60 × 1000 = 5,400,000 ms,
                        // ticking once per second.
                        countDownTimer = new CountDownTimer(time * 60 * 1000, 1000) {
                            public void onTick(long millisUntilFinished) {
                                // Splits the remaining milliseconds into units; with 5,399,000
                                // left, days = 0, hours = 1, minutes = 29, seconds = 59, shown as
                                // 1, 29, 59; days are computed but never displayed.
                                long days = millisUntilFinished / (1000 * 60 * 60 * 24);
                                long hours = (millisUntilFinished - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                                long minutes = (millisUntilFinished - days * (1000 * 60 * 60 * 24) -
                                        hours * (1000 * 60 * 60)) / (1000 * 60);
                                long seconds = (millisUntilFinished - days * (1000 * 60 * 60 * 24) -
                                        hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / (1000);

                                countDowmTime.setText(hours + "小时" + minutes + "分钟" + seconds + "秒");
                            }

                            public void onFinish() {
                                isAutoCommit = true;
                                submitExam();
                            }
                        };
                        countDownTimer.start();
                        // The countdown is already running when the reply is checked; on a failed
                        // reply finish() is called and onDestroy cancels the timer.
                        String successful = JsonUtil.getFieldValue(res, "successful");
                        String resultHint = JsonUtil.getFieldValue(res, "resultHint");
                        String resultValue = JsonUtil.getFieldValue(res, "resultValue");
                        if (TextUtils.equals(successful, "true")) {
                            List<ExamingInfo> infos = JsonUtil.parseJsonToList(JsonUtil.getFieldValue(resultValue, "items"),
                                    new TypeToken<List<ExamingInfo>>() {
                                    }.getType());
                            // An empty item list keeps the screen open with a notice and no
                            // questions, while the timer keeps running.
                            if (infos.size() > 0) {
                                mAdapter.setNewData(getExamInfoData(infos));
                            } else {
                                toast("未获取到相关试卷");
                            }
                            dismissDialog();
                        } else {
                            dismissDialog();
                            toast(resultHint);
                            finish();
                        }
                    }

                    @Override
                    public void onStart() {

                    }
                });
    }

    @OnClick(R.id.submit_exam)
    public void onViewClicked() {
        // Any empty string means a question with no checked option; the warning dialog still lets
        // the user submit early.
        List<String> answers = arrangeAnswer();
        for (String answer : answers) {
            if (TextUtils.isEmpty(answer)) {
                showDialog("试题还未答完，是否提前交卷");
                return;
            }
        }
        showDialog(getResources().getString(R.string.submit_exam_dialog_message));
    }

    @NonNull
    private ArrayList<String> arrangeAnswer() {
        // Builds one answer string per question from the adapter's current data, which reflects
        // the user's checks.
        List<ExamSection> data = mAdapter.getData();
        ArrayList<String> temp = new ArrayList<>();
        for (ExamSection examSection : data) {
            // Sections of type -1 add no entry, so the list holds only question answers, in
            // display order.
            if (examSection.getType() == -1) continue;
            List<Answer> answers = examSection.getAnswers();
            StringBuilder sb = new StringBuilder();
            if (answers != null)
                for (Answer a : answers) {
                    // Checked letters are joined in option order, e.g. A and C checked gives "AC";
                    // an unanswered question gives "".
                    if (a.isChecked()) sb.append(a.getChoice());
                }
            temp.add(sb.toString());
            // Rewritten on each pass, so after the loop it is the JSON of the whole list; if no
            // section qualifies it keeps its previous value.
            selectedOptions = JsonUtil.parseListToJson(temp);
        }
        return temp;
    }

    /**
     * The button labelled cancel calls dismissDialog and the one labelled confirm submits; the
     * dialog cannot be cancelled by tapping outside it.
     */
    private void showDialog(String hintText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.submit_exam_dialog_title));
        builder.setMessage(hintText);
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.cancel),
                (dialog, which) -> dismissDialog());
        builder.setNegativeButton(getResources().getString(R.string.confirm),
                (dialog, which) -> submitExam());
        // alertDialog is overwritten each time, so onDestroy dismisses only the most recently
        // created dialog.
        alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog and cancelling the timer here keeps either from firing into a
        // destroyed activity.
        if (alertDialog != null) alertDialog.dismiss();
        if (countDownTimer != null) countDownTimer.cancel();
    }

    /**
     * Groups the fetched questions by type and flattens them into the section list the adapter
     * shows; an empty input yields an empty list and leaves the header text and saved fields
     * untouched.
     */
    public List<ExamSection> getExamInfoData(List<ExamingInfo> info) {
        ExamItem item = new ExamItem();
        List<ExamSection> temp = new ArrayList<>();
        if (info.size() > 0) {
            // Paper name, type and start date are taken from the first item alone.
            String papername = info.get(0).getPapername() + "(" + info.get(0).getTestPaperType() + ")" + "卷";
            mStartDate = info.get(0).getStartdate();
            examHeader.setHeadText(papername);
            testPaperType = info.get(0).getTestPaperType();
            for (ExamingInfo testInfo : info) {
                // questiontype is parsed as an integer, so non-numeric text throws
                // NumberFormatException; values other than 1, 2 and 3 are dropped.
                if (Integer.parseInt(testInfo.getQuestiontype()) == 1) {
                    item.getSingleChoiceInfo().add(testInfo);
                } else if (Integer.parseInt(testInfo.getQuestiontype()) == 2) {
                    item.getMutipleChoiceInfo().add(testInfo);
                } else if (Integer.parseInt(testInfo.getQuestiontype()) == 3) {
                    item.getJudgementInfo().add(testInfo);
                }
            }
            // Groups are laid out as single choice, multiple choice, then judgement; each group's
            // heading is added even when that group has no questions.
            initChoice(temp, item.getSingleChoiceInfo(), 1);
            initChoice(temp, item.getMutipleChoiceInfo(), 2);
            initChoice(temp, item.getJudgementInfo(), 3);

        }
        return temp;
    }

    private void initChoice(List<ExamSection> list, List<ExamingInfo> info, int type) {
        switch (type) {
            case 1:
                list.add(new ExamSection(true, "单选题"));
                break;
            case 2:
                list.add(new ExamSection(true, "多选题"));
                break;
            case 3:
                list.add(new ExamSection(true, "判断题"));
                break;
        }
        for (ExamingInfo examingInfo : info) {
            List<Answer> ll = new ArrayList<>();
            // Each closing paragraph tag becomes a separator; for example "<p>x</p>\r\n<p>y</p>"
            // becomes "x" sep "y" sep, and split drops the trailing empty piece, giving ["x",
            // "y"].
            String s = examingInfo.getAnsweroptions().replace("\r\n", "").
                    replace("<p>", "").replace("</p>", "%&%#···");
            String[] split = s.split("%&%#···");
            for (int i = 0; i < split.length; i++) {
                Answer answer = new Answer();
                // Options 0 to 6 get letters A to G; an eighth option or later matches no case and
                // keeps the letter last assigned.
                switch (i) {
                    case 0:
                        choiceStr = "A";
                        break;
                    case 1:
                        choiceStr = "B";
                        break;
                    case 2:
                        choiceStr = "C";
                        break;
                    case 3:
                        choiceStr = "D";
                        break;
                    case 4:
                        choiceStr = "E";
                        break;
                    case 5:
                        choiceStr = "F";
                        break;
                    case 6:
                        choiceStr = "G";
                        break;
                }
                answer.setChoice(choiceStr);
                answer.setChoiceItem(split[i]);
                ll.add(answer);
            }
            // The section keeps the question, its group type and its lettered options, which
            // arrangeAnswer later reads back.
            list.add(new ExamSection(examingInfo, type, ll));
        }
    }

    /**
     * Sends selectedOptions as computed by the last arrangeAnswer call; when called from the
     * dialog that is the list built in onViewClicked.
     */
    private void submitExam() {
        if (isAutoCommit) arrangeAnswer();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("busId", examId);
        paramsMap.put("userId", type == 1 ? userPrefs.getUserId() : (String) SPUtil.get("externalUserID", ""));
        paramsMap.put("submitAnswer", selectedOptions);
        paramsMap.put("startDate", mStartDate);
        paramsMap.put("testPaperType", testPaperType);
        paramsMap.put("safetyType", safetytype);
        if (type == 2) {
            paramsMap.put("registerUnit", SPUtils.getInstance().getString("externalUnitId"));
            paramsMap.put("userType", SPUtils.getInstance().getString("userType"));
        }
        // The parameters are saved before the request, so a copy stays in preferences if the app
        // stops mid-send.
        if (type == 1) {
            SPUtils.getInstance().put("insideAnswer", JsonUtil.parseMapToJson(paramsMap));
        } else {
            SPUtils.getInstance().put("outsideAnswer", JsonUtil.parseMapToJson(paramsMap));
        }
        showProgress();
        if (type == 1) {
            EasyHttp.post("http://exam-server.example:80/rmcp-service-app/api/exam/appGetSubmitAnswer");
        } else {
            EasyHttp.post("http://exam-server.example:80/rmcp-service-app/api/exam/externalPersonnelGetSubmitAnswer");
        }
        // On a failed status check the saved parameters remain in preferences without an end date.
        int resultcode = CheckUtil.checkStatus();
        if (resultcode != 0) {
            toast("连接错误");
            dismissDialog();
            return;
        }
        (type == 1 ? EasyHttp.post(IscpUtil.IscpQueryURL("http://exam-server.example:80/rmcp-service-app/api/exam/appGetSubmitAnswer")) : EasyHttp.post(IscpUtil.IscpQueryURL("http://exam-server.example:80/rmcp-service-app/api/exam/externalPersonnelGetSubmitAnswer")))
                .readTimeOut(20000)
                .writeTimeOut(20000)
                .connectTimeout(20000)
                .params(paramsMap)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // On a network error the saved copy is rewritten with an endDate set to
                        // the current time in yyyy-MM-dd HH:mm:ss.
                        @SuppressLint("SimpleDateFormat") String nowTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").
                                format(new Date());
                        paramsMap.put("endDate", nowTime);
                        if (type == 1) {
                            SPUtils.getInstance().put("insideAnswer", JsonUtil.parseMapToJson(paramsMap));
                        } else {
                            SPUtils.getInstance().put("outsideAnswer", JsonUtil.parseMapToJson(paramsMap));
                        }
                        showError("网络延迟，请重试！！！");
                    }

                    @Override
                    public void onSuccess(String res) {
                        String successful = JsonUtil.getFieldValue(res, "successful");
                        String resultHint = JsonUtil.getFieldValue(res, "resultHint");
                        // Only a reply with successful equal to "true" clears the saved copy and
                        // closes the screen; a rejected reply is stored with an endDate like a
                        // network error.
                        if (TextUtils.equals(successful, "true")) {
                            toast("答案提交成功！");
                            if (type == 1) {
                                SPUtils.getInstance().put("insideAnswer", "");
                            } else {
                                SPUtils.getInstance().put("outsideAnswer", "");
                            }
                            finish();
                        } else {
                            @SuppressLint("SimpleDateFormat") String nowTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").
                                    format(new Date());
                            paramsMap.put("endDate", nowTime);
                            if (type == 1) {
                                SPUtils.getInstance().put("insideAnswer", JsonUtil.parseMapToJson(paramsMap));
                            } else {
                                SPUtils.getInstance().put("outsideAnswer", JsonUtil.parseMapToJson(paramsMap));
                            }
                            toast(resultHint);
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onStart() {

                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialogToast();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        showDialogToast();
        super.onBackPressed();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back-key presses are consumed here on ACTION_DOWN, so the key does not reach onKeyDown
        // and each press opens the leave dialog once.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showDialogToast();
            return true;
        } else
            return super.dispatchKeyEvent(event);
    }

    /**
     * Confirming closes the screen without submitting; cancel only calls dismissDialog and the
     * exam continues.
     */
    private void showDialogToast() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.submit_exam_dialog_title));
        builder.setMessage("现在退出将无考试成绩，是否退出？");
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.cancel),
                (dialog, which) -> dismissDialog());
        builder.setNegativeButton(getResources().getString(R.string.confirm),
                (dialog, which) -> finish());
        alertDialog = builder.create();
        alertDialog.show();
    }
}
