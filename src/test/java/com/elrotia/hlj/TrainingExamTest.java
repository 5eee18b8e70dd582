/*
 * Drives the training, staff exam, score and outside-personnel exam screens end to end under
 * Robolectric, against the backend that AppTestSupport reaches. Each test logs in or connects,
 * then walks the screens the way a user would. It clicks rows, reads the Intent each screen starts
 * and opens that Intent with open(), so every step checks where the app navigated. Waits on the
 * main looper or on the progress HUD let network replies land before anything is asserted. The
 * private helpers at the bottom hide how rows, dialogs, pickers, the picture selector and the
 * document viewer are reached inside the view tree.
 */
package com.elrotia.hlj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.elrotia.hlj.activity.BaseActivity;
import com.elrotia.hlj.activity.ExamAccessScoreListActivity;
import com.elrotia.hlj.activity.ExamExternalActivity;
import com.elrotia.hlj.activity.ExamInsideActivity;
import com.elrotia.hlj.activity.ExamLoginActivity;
import com.elrotia.hlj.activity.ExamMainActivity;
import com.elrotia.hlj.activity.ExamModifyInfoActivity;
import com.elrotia.hlj.activity.ExamRegisterActivity;
import com.elrotia.hlj.activity.ExamResultDetailActivity;
import com.elrotia.hlj.activity.ExamScoreListActivity;
import com.elrotia.hlj.activity.ExamScoreSearchActivity;
import com.elrotia.hlj.activity.ExamSignInActivity;
import com.elrotia.hlj.activity.SimplePlayer;
import com.elrotia.hlj.activity.TrainExamActivity;
import com.elrotia.hlj.activity.TrainingRecordActivity;
import com.elrotia.hlj.activity.examscore.ExamScoreActivity;
import com.elrotia.hlj.activity.traingdetail.FileExploreActivity;
import com.elrotia.hlj.activity.traingdetail.SafeTrainDetailActivity;
import com.elrotia.hlj.activity.training.SafeTrainingActivity;
import com.elrotia.hlj.activity.trainmanage.SafeTrainManageActivity;
import com.luck.picture.lib.PictureSelectorActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Training, staff exams and scores, outside-personnel exams, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TrainingExamTest {

    /**
     * One ID number is used three ways: as the ID field when registering, as the password field
     * when logging in, and as the userId when asking the backend for the person's details.
     */
    private static final String ID = "230102198808081235";

    @Test
    public void staffTrainsOnADocumentAndTheTimeIsRecorded() throws Exception {
        // The record count is read after logging in and before any training runs, so that the
        // later wait can look for exactly two new records.
        AppTestSupport.loginAs("zhangsan");
        int recorded = itemCount("safeAccess/getTrainingResult", "userId=2");
        // setup() runs the menu through create, start and resume, so its RecyclerView is populated
        // before rows are clicked.
        TrainExamActivity menu = Robolectric.buildActivity(TrainExamActivity.class).setup().get();
        RecyclerView grid = menu.findViewById(R.id.rv_train_exam);
        // 安全培训, 警示教育, 安全交底: one list per training type
        String[][] types = {{"0", "安全培训列表", "年度安全工作规程培训"}, {"3", "警示教育列表", "典型违章案例警示教育"},
                {"4", "安全交底列表", "作业现场安全交底"}};
        // Stays null until the loop runs; after the loop it holds the list from the last type,
        // which the rest of the test uses.
        SafeTrainManageActivity list = null;
        // Each entry is {grid position, expected list title, expected first row name}. Grid
        // positions 0, 3 and 4 each open their own SafeTrainManageActivity.
        for (String[] type : types) {
            row(grid, Integer.parseInt(type[0])).performClick();
            list = open(SafeTrainManageActivity.class, shadowOf(menu).getNextStartedActivity());
            assertEquals(type[1], title(list));
            RecyclerView rows = list.findViewById(R.id.rv_safe_training_manage);
            assertEquals(type[2], text(row(rows, 0), R.id.tv_item_safe_train_manage_name));
        }
        // 安全交底 is not done yet: open it, then its document
        RecyclerView rows = list.findViewById(R.id.rv_safe_training_manage);
        // Checked before the document is opened, so the later "已完成" proves the status changed
        // during this test.
        assertEquals("未完成", text(row(rows, 0), R.id.tv_item_safe_train_manage_status));
        row(rows, 0).performClick();
        SafeTrainingActivity docs = open(SafeTrainingActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("作业现场安全交底", text(docs, R.id.tv_safe_train_name));
        RecyclerView docRows = docs.findViewById(R.id.rv_safety_training);
        assertEquals("安全交底.pdf", text(row(docRows, 0), R.id.tv_item_safe_train_list_name));
        row(docRows, 0).performClick();
        // Opening a document starts the next screen only after a request completes, so the test
        // polls with peek (which leaves the Intent queued) before taking it.
        AppTestSupport.idleUntil(() -> shadowOf(docs).peekNextStartedActivity() != null);
        Intent detailIntent = shadowOf(docs).getNextStartedActivity();
        assertEquals("安全交底.pdf", detailIntent.getStringExtra("fileName"));
        SafeTrainDetailActivity detail = open(SafeTrainDetailActivity.class, detailIntent);
        assertTrue(reader(detail).startsWith("安全交底.pdf"));
        // The back key finishes the detail screen, and the assertNull that follows shows no other
        // screen was started on the way out.
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(detail.isFinishing());
        assertNull(shadowOf(docs).getNextStartedActivity());

        // the video goes through OkGo to the player, which records the time when it closes
        row(docRows, 1).performClick();
        // The video row also starts its screen asynchronously, after the download, so the same
        // peek-then-take wait is needed.
        AppTestSupport.idleUntil(() -> shadowOf(docs).peekNextStartedActivity() != null);
        Intent video = shadowOf(docs).getNextStartedActivity();
        assertEquals(SimplePlayer.class.getName(), video.getComponent().getClassName());
        // The player receives a local file path, and a non-empty file shows the download finished
        // before the player was started.
        assertTrue(new File(video.getStringExtra("fileName")).length() > 0);
        // Destroying the player straight after setup is the close that triggers the time record.
        Robolectric.buildActivity(SimplePlayer.class, video).setup().destroy();

        // the same file from another screen's list: the viewer, and WPS through the FileProvider
        FileExploreActivity explore = open(FileExploreActivity.class, new Intent(docs, FileExploreActivity.class)
                .putExtra("water", "1").putExtra("fileName", "安全交底.pdf"));
        assertTrue(reader(explore).startsWith("安全交底.pdf"));
        // The started Intent targets an external package and carries a content URI instead of a
        // file path.
        explore.findViewById(R.id.tv_work_plan_date).performClick();
        Intent wps = shadowOf(explore).getNextStartedActivity();
        assertEquals("cn.wps.moffice_eng", wps.getComponent().getPackageName());
        assertEquals("content", wps.getData().getScheme());

        // the time is recorded (document and video): the list says done, and the person's training records show it
        AppTestSupport.idleUntil(() -> itemCount("safeAccess/getTrainingResult", "userId=2") == recorded + 2);
        // Reopening with the list's own Intent builds a fresh screen, which fetches the statuses
        // again.
        SafeTrainManageActivity again = open(SafeTrainManageActivity.class, list.getIntent());
        assertEquals("已完成", text(row(again.findViewById(R.id.rv_safe_training_manage), 0), R.id.tv_item_safe_train_manage_status));
        TrainingRecordActivity records = open(TrainingRecordActivity.class,
                new Intent(menu, TrainingRecordActivity.class).putExtra("userId", "2"));
        View record = row(records.findViewById(R.id.rv_exam_user_list), 0);
        assertEquals("作业现场安全交底", text(record, R.id.tv_record_name));
        assertEquals("完成", text(record, R.id.tv_record_result));
    }

    @Test
    public void staffSignsUpTakesAnExamAndFindsTheScore() throws Exception {
        // Runs as a second account, so its sign-up and score do not mix with the training results
        // of the first test.
        AppTestSupport.loginAs("lisi");
        TrainExamActivity menu = Robolectric.buildActivity(TrainExamActivity.class).setup().get();
        RecyclerView grid = menu.findViewById(R.id.rv_train_exam);
        // Grid position 1 opens the internal exam list.
        row(grid, 1).performClick();
        ExamInsideActivity exams = open(ExamInsideActivity.class, shadowOf(menu).getNextStartedActivity());
        RecyclerView rows = exams.findViewById(R.id.rv_exam_sign_in);
        assertEquals("年度安规考试", text(row(rows, 0), R.id.tv_exam_title));
        // sign up (testRegistration), then start
        row(rows, 0).findViewById(R.id.btn_exam_commit).performClick();
        // Waiting for the HUD to hide means the sign-up request has answered, so the toast and the
        // newly shown start button can be checked.
        AppTestSupport.idleUntil(() -> !exams.svProgressHUD.isShowing());
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.btn_exam_start).getVisibility());
        Thread.sleep(1100); // Utils.isFastClick
        row(rows, 0).findViewById(R.id.btn_exam_start).performClick();
        // The start button first shows a confirmation, and only its positive button starts the
        // exam.
        prompt().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's click handler start the exam screen before the Intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent examIntent = shadowOf(exams).getNextStartedActivity();
        // The Intent carries type 1 for this internal exam (the outsider test expects 2) and a
        // time of 30.
        assertEquals(1, examIntent.getIntExtra("type", 0));
        assertEquals(30, examIntent.getIntExtra("time", 0));
        // a paper left before it arrives leaves no running timer behind to hand it in empty
        ExamExternalActivity left = Robolectric.buildActivity(ExamExternalActivity.class, examIntent).setup().destroy().get();
        ExamExternalActivity paper = open(ExamExternalActivity.class, examIntent);
        // single choice C (right), multiple choice A only (wrong), true/false A (right): 40 + 30
        answer(paper, 1, 2);
        answer(paper, 3, 0);
        answer(paper, 5, 0);
        paper.findViewById(R.id.submit_exam).performClick();
        // The submission is confirmed with the framework dialog's negative button, not the
        // androidx one.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.idleUntil(paper::isFinishing);
        assertEquals("答案提交成功！", ShadowToast.getTextOfLatestToast());
        // countDownTimer is read by reflection. Either it was never created, or CountDownTimer's
        // internal mCancelled flag shows it was cancelled when the screen was destroyed.
        CountDownTimer timer = ReflectionHelpers.getField(left, "countDownTimer");
        assertTrue(timer == null || ReflectionHelpers.<Boolean>getField(timer, "mCancelled"));

        // the score: the staff member's own list, and the score search by name
        exams.findViewById(R.id.tv_check_result).performClick();
        ExamScoreActivity scores = open(ExamScoreActivity.class, shadowOf(exams).getNextStartedActivity());
        View score = row(scores.findViewById(R.id.rv_exam_result), 0);
        assertEquals("年度安规考试", text(score, R.id.tv_exam_subject));
        // 40 for the right single choice plus 30 for the right true/false gives 70; the wrong
        // multiple choice adds nothing.
        assertEquals("70分", text(score, R.id.tv_exam_score));
        assertEquals("姓名：李四", text(scores, R.id.tv_name));
        // Grid position 2 on the same menu opens the score search.
        row(grid, 2).performClick();
        ExamScoreSearchActivity search = open(ExamScoreSearchActivity.class, shadowOf(menu).getNextStartedActivity());
        ((TextView) search.findViewById(R.id.cet_user_info)).setText("李四");
        search.findViewById(R.id.tv_search).performClick();
        // The search results arrive over the network, so the first row is read only after the HUD
        // hides.
        AppTestSupport.idleUntil(() -> !search.svProgressHUD.isShowing());
        row(search.findViewById(R.id.rv_exam_user_list), 0).performClick();
        ExamScoreListActivity list = open(ExamScoreListActivity.class, shadowOf(search).getNextStartedActivity());
        assertEquals("70分", text(row(list.findViewById(R.id.rv_exam_list), 0), R.id.tv_exam_score));

        // the safety-access score list and its answer sheet
        ExamAccessScoreListActivity access = open(ExamAccessScoreListActivity.class,
                new Intent(menu, ExamAccessScoreListActivity.class).putExtra("userId", "3"));
        row(access.findViewById(R.id.rv_exam_list), 0).performClick();
        ExamResultDetailActivity sheet = open(ExamResultDetailActivity.class, shadowOf(access).getNextStartedActivity());
        // 多选 (AC): the chosen A is marked, C is not chosen but shown as the right answer
        RecyclerView multiple = row(sheet.findViewById(R.id.rv_list), 3).findViewById(R.id.answer_rv);
        assertEquals(R.drawable.checked, image(row(multiple, 0), R.id.answer_option_image));
        assertEquals(R.drawable.unchecked, image(row(multiple, 2), R.id.answer_option_image));
        // The unchosen right answer C is shown by the text color rgb(153, 254, 51) rather than by
        // the check image.
        assertEquals(Color.rgb(153, 254, 51), ((TextView) row(multiple, 2).findViewById(R.id.answer_option)).getCurrentTextColor());
    }

    @Test
    public void outsiderRegistersSignsUpTakesAnExamAndSeesTheResult() throws Exception {
        // The outsider screens are used without logging in as staff, so only the connection is set
        // up.
        AppTestSupport.connectTunnel(RuntimeEnvironment.getApplication());
        ExamLoginActivity login = Robolectric.buildActivity(ExamLoginActivity.class).setup().get();
        // 注册: the form, its pickers and three photos
        login.findViewById(R.id.tv_exam_register).performClick();
        ExamRegisterActivity register = open(ExamRegisterActivity.class, shadowOf(login).getNextStartedActivity());
        ((TextView) register.findViewById(R.id.et_exam_register_name)).setText("赵磊");
        ((TextView) register.findViewById(R.id.et_exam_register_id)).setText(ID);
        ((TextView) register.findViewById(R.id.et_exam_register_phone)).setText("13912345678");
        ((TextView) register.findViewById(R.id.et_exam_register_company)).setText("华电建设工程有限公司");
        register.findViewById(R.id.rb_exam_register_male).performClick();
        // Index 1 of each picker is chosen. The modify screen later shows these two choices back.
        pick(register, R.id.tv_exam_register_user_type, 1);
        pick(register, R.id.tv_exam_register_profess, 1);
        photos(register);
        register.findViewById(R.id.btn_register).performClick();
        // The register screen finishes itself once the backend accepts the form, and the toast is
        // read only after that.
        AppTestSupport.idleUntil(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        // 登录 with the unit, the name and the ID number
        pick(login, R.id.tv_user_location, 1);
        ((TextView) login.findViewById(R.id.et_exam_user_name)).setText("赵磊");
        ((TextView) login.findViewById(R.id.et_exam_user_pwd)).setText(ID);
        login.findViewById(R.id.btn_exam_login).performClick();
        // Login starts the main screen after a request completes, hence the peek wait before
        // taking the Intent.
        AppTestSupport.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        ExamMainActivity main = open(ExamMainActivity.class, shadowOf(login).getNextStartedActivity());
        // The no-data view is visible because the newly registered person has not yet signed up
        // for any exam.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_no_data).getVisibility());

        // 报名 for the outside exam, which then waits in the main list
        main.findViewById(R.id.btn_exam_register).performClick();
        ExamSignInActivity signIn = open(ExamSignInActivity.class, shadowOf(main).getNextStartedActivity());
        TextView apply = row(signIn.findViewById(R.id.rv_exam_sign_in), 0).findViewById(R.id.btn_exam_commit);
        assertEquals("考试报名", apply.getText().toString());
        apply.performClick();
        // The button text changes only after the sign-up reply, so the row is looked up again on
        // each poll instead of holding an earlier view.
        AppTestSupport.idleUntil(() -> "已报名".equals(((TextView) row(signIn.findViewById(R.id.rv_exam_sign_in), 0)
                .findViewById(R.id.btn_exam_commit)).getText().toString()));
        // Reopening the main screen with its own Intent reloads the list, which now holds the exam
        // just signed up for.
        ExamMainActivity pending = open(ExamMainActivity.class, main.getIntent());
        RecyclerView rows = pending.findViewById(R.id.rv_exam_sign_in);
        assertEquals("外来人员安全准入考试", text(row(rows, 0), R.id.tv_exam_title));
        Thread.sleep(1100); // Utils.isFastClick
        row(rows, 0).findViewById(R.id.btn_exam_start).performClick();
        prompt().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent examIntent = shadowOf(pending).getNextStartedActivity();
        // Type 2 marks the outside exam, while the internal exam in the staff test carried 1.
        assertEquals(2, examIntent.getIntExtra("type", 0));
        ExamExternalActivity paper = open(ExamExternalActivity.class, examIntent);
        // all right: A, ABD, B
        for (int[] option : new int[][]{{1, 0}, {3, 0}, {3, 1}, {3, 3}, {5, 1}}) {
            answer(paper, option[0], option[1]);
        }
        paper.findViewById(R.id.submit_exam).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the finishing of the paper is awaited here; the score is checked further down.
        AppTestSupport.idleUntil(paper::isFinishing);

        // 修改信息
        pending.findViewById(R.id.tv_modify_info).performClick();
        ExamModifyInfoActivity modify = open(ExamModifyInfoActivity.class, shadowOf(pending).getNextStartedActivity());
        assertEquals("赵磊", text(modify, R.id.txt_name));
        // These values come from index 1 of the two pickers used during registration.
        assertEquals("外来施工人员", text(modify, R.id.tv_user_type));
        assertEquals("输电", text(modify, R.id.tv_user_major));
        ((TextView) modify.findViewById(R.id.et_user_phone)).setText("13987654321");
        modify.findViewById(R.id.btn_user_modify).performClick();
        // The modify screen finishes after the update is accepted, and only then is the backend
        // queried.
        AppTestSupport.idleUntil(modify::isFinishing);
        // The new phone number is read back from the backend itself, not from the screen, which
        // proves the update was stored.
        assertEquals("13987654321", AppTestSupport.post("/rmcp-service-app/api/exam/getExternalPersonnelInfo", "userId=" + ID)
                .getAsJsonObject("resultValue").getAsJsonArray("items").get(0).getAsJsonObject().get("phone").getAsString());

        // 查看成绩 (ExamResultActivity, that is ExamScoreListActivity for this person)
        pending.findViewById(R.id.btn_exam_check_result).performClick();
        ExamScoreListActivity result = open(ExamScoreListActivity.class, shadowOf(pending).getNextStartedActivity());
        assertEquals("姓名：赵磊", text(result, R.id.tv_name));
        assertEquals("注册单位：华电建设工程有限公司", text(result, R.id.tv_company));
        View score = row(result.findViewById(R.id.rv_exam_list), 0);
        assertEquals("外来人员安全准入考试", text(score, R.id.tv_exam_subject));
        // Every question was answered correctly, so the full 100 is shown along with the pass
        // image.
        assertEquals("100分", text(score, R.id.tv_exam_score));
        assertEquals(R.drawable.exam_success, image(score, R.id.iv_score));
    }

    @Test
    public void scoreSearchByIdNumberListsTheOutsiderAndOpensTheScoresOfThatNumber() throws Exception {
        AppTestSupport.loginAs("zhangsan");
        ExamScoreSearchActivity search = open(ExamScoreSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExamScoreSearchActivity.class));
        ((Spinner) search.findViewById(R.id.spinner_choose)).setSelection(1);
        // Idling lets the spinner's selection callback run before the search text is entered.
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) search.findViewById(R.id.cet_user_info)).setText("320102199001011234");
        search.findViewById(R.id.tv_search).performClick();
        AppTestSupport.idleUntil(() -> !search.svProgressHUD.isShowing());
        View person = row(search.findViewById(R.id.rv_exam_user_list), 0);
        // One TextView holds all four fields, separated by newlines, so the whole block is
        // compared as a single string.
        assertEquals("姓名：刘强\n工号:320102199001011234\n手机号 : 13800000011\n所属单位：华电建设工程有限公司",
                text(person, R.id.tv_item_violation_phenomenon_name));
        person.performClick();
        // The score screen for this person is opened with the ID number itself as userId.
        assertEquals("320102199001011234", shadowOf(search).getNextStartedActivity().getStringExtra("userId"));
    }

    @Test
    public void answersSentWithoutNetworkAreKeptResubmittedAndGraded() throws Exception {
        AppTestSupport.loginAs("zhangsan");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamInsideActivity.class);
        ExamInsideActivity exams = open(ExamInsideActivity.class, intent);
        // No sign-up happens here; the exam is started straight from the list.
        Thread.sleep(1100); // Utils.isFastClick
        row(exams.findViewById(R.id.rv_exam_sign_in), 0).findViewById(R.id.btn_exam_start).performClick();
        prompt().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ExamExternalActivity paper = open(ExamExternalActivity.class, shadowOf(exams).getNextStartedActivity());
        // Only the single-choice question is answered, with A, while the staff test shows C is
        // right. The result is 0 points.
        answer(paper, 1, 0);
        ConnectivityManager connectivity = (ConnectivityManager) paper.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is saved so it can be restored after the offline submission.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the submission fails, and the answers are kept on the device.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        paper.findViewById(R.id.submit_exam).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("连接错误", ShadowToast.getTextOfLatestToast());

        // back online, the exam list offers to send the kept answers
        shadowOf(connectivity).setActiveNetworkInfo(network);
        ExamInsideActivity again = open(ExamInsideActivity.class, intent);
        prompt().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Both the success toast and a hidden HUD are awaited, so the resend has fully finished
        // before storage is checked.
        AppTestSupport.idleUntil(() -> "答案提交成功！".equals(ShadowToast.getTextOfLatestToast()) && !again.svProgressHUD.isShowing());
        // An empty string under "insideAnswer" shows the kept answers were removed after the
        // resend.
        assertEquals("", SPUtils.getInstance().getString("insideAnswer"));
        // graded against the pass mark: this one failed (0 of 60), the earlier one passed
        ExamAccessScoreListActivity access = open(ExamAccessScoreListActivity.class,
                new Intent(again, ExamAccessScoreListActivity.class).putExtra("userId", "2"));
        RecyclerView scores = access.findViewById(R.id.rv_exam_list);
        assertEquals("年度安规考试", text(row(scores, 0), R.id.tv_exam_subject));
        // Row 0 is this new submission, marked failed. Row 1, marked passed, shows that the
        // grading depends on the score.
        assertEquals(R.drawable.exam_fail, image(row(scores, 0), R.id.iv_score));
        assertEquals(R.drawable.exam_success, image(row(scores, 1), R.id.iv_score));
    }

    @Test
    public void outsiderLoginAndRegistrationRefuseIncompleteOrUnknownData() throws Exception {
        AppTestSupport.connectTunnel(RuntimeEnvironment.getApplication());
        ExamLoginActivity login = Robolectric.buildActivity(ExamLoginActivity.class).setup().get();
        // click() idles first, so the debounced login button accepts the click even straight after
        // setup.
        click(login, R.id.btn_exam_login);
        // With nothing filled in, the missing unit is reported first.
        assertEquals("请先选择准入单位", ShadowToast.getTextOfLatestToast());
        pick(login, R.id.tv_user_location, 1);
        ((TextView) login.findViewById(R.id.et_exam_user_name)).setText("刘强");
        ((TextView) login.findViewById(R.id.et_exam_user_pwd)).setText("32010219900101123");
        click(login, R.id.btn_exam_login);
        assertEquals("请输入考试人正确身份证号", ShadowToast.getTextOfLatestToast());
        ((TextView) login.findViewById(R.id.et_exam_user_pwd)).setText("230102199003154569");
        click(login, R.id.btn_exam_login);
        // A well-formed ID does reach the backend, so the test waits for the HUD before reading
        // the toast.
        AppTestSupport.idleUntil(() -> !login.svProgressHUD.isShowing());
        assertEquals("姓名或身份证号不正确，请先报名", ShadowToast.getTextOfLatestToast());
        // An unknown person gets only the toast; no next screen is started.
        assertNull(shadowOf(login).getNextStartedActivity());

        ExamRegisterActivity register = open(ExamRegisterActivity.class, new Intent(login, ExamRegisterActivity.class));
        ((TextView) register.findViewById(R.id.et_exam_register_name)).setText("孙敏");
        ((TextView) register.findViewById(R.id.et_exam_register_id)).setText("230102199003154569");
        ((TextView) register.findViewById(R.id.et_exam_register_phone)).setText("13912345678");
        ((TextView) register.findViewById(R.id.et_exam_register_company)).setText("立信电力安装有限公司");
        register.findViewById(R.id.rb_exam_register_female).performClick();
        // The register form reports the missing photos before the missing person type.
        click(register, R.id.btn_register);
        assertEquals("图片尚未添加，请先添加图片", ShadowToast.getTextOfLatestToast());
        photos(register);
        click(register, R.id.btn_register);
        assertEquals("请选择人员类别", ShadowToast.getTextOfLatestToast());
        // The screen stays open after a rejected form.
        assertFalse(register.isFinishing());
    }

    /** resultValue.itemCount of a backend list. */
    private static int itemCount(String path, String form) {
        try {
            // Any failure, including a missing field in the reply, becomes an AssertionError, so
            // callers (the polling lambda among them) need no throws clause.
            return AppTestSupport.post("/rmcp-service-app/api/" + path, form).getAsJsonObject("resultValue").get("itemCount").getAsInt();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A click that ButterKnife's debouncing lets through (it drops clicks until the main looper ran). */
    private static void click(Activity activity, int id) {
        // Idling first runs any queued main-looper work before the click, so the click is
        // accepted.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /** Opens the picker behind the view and picks the item at index. */
    private static void pick(BaseActivity<?> activity, int id, int index) {
        // Some pickers first load their items from the backend. The wait below covers both that
        // load and the dialog showing.
        click(activity, id);
        AppTestSupport.idleUntil(() -> !activity.svProgressHUD.isShowing() && ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog latest = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // clickOnItem acts on the latest framework AlertDialog, so index is its position in that
        // dialog's list.
        latest.clickOnItem(index);
    }

    /** Adds the ID card's front and back and the personal photo through the picture picker. */
    private static void photos(ExamRegisterActivity register) throws Exception {
        // Copying one PNG into the app's external pictures folder gives the picture selector an
        // image to list. REPLACE_EXISTING lets the copy run again when the file is already there.
        File picture = new File(register.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "id.png");
        Files.copy(new File("stubs/data/files/site-survey.png").toPath(), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Each of the three photo slots opens its own selector, and its result must come back
        // before the next slot is clicked.
        for (int slot : new int[]{R.id.tv_exam_register_id_front, R.id.tv_exam_register_id_back, R.id.tv_exam_register_user_img}) {
            click(register, slot);
            // The Intent sent for a result is captured, so the selector can be run with it and its
            // result passed back under the same request.
            ShadowActivity.IntentForResult choose = shadowOf(register).getNextStartedActivityForResult();
            PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, choose.intent).setup().get();
            ViewGroup pickerRoot = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
            ((GridView) pickerRoot.getChildAt(1)).performItemClick(null, 0, 0);
            ((ViewGroup) pickerRoot.getChildAt(0)).getChildAt(2).performClick();
            // The selector's result code and Intent are delivered back to the register screen as
            // if the selector had returned.
            shadowOf(register).receiveResult(choose.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        }
        // The selector Intents are cleared, so later getNextStartedActivity calls see only screens
        // the app itself starts.
        shadowOf(register).clearNextStartedActivities();
    }

    /** Taps option `option` of the question in row `position` of the exam paper. */
    private static void answer(ExamExternalActivity paper, int position, int option) {
        // Each question row holds its own RecyclerView of options, and row() is used for both, so
        // the question and then the option are laid out before the tap.
        RecyclerView options = row(paper.findViewById(R.id.rv_list), position).findViewById(R.id.answer_rv);
        row(options, option).performClick();
    }

    /** The last AlertDialog that DialogUtil showed. */
    private static AlertDialog prompt() {
        // The shown dialogs are searched from the newest back, so the most recent androidx
        // AlertDialog wins even if other dialogs were shown after it. With none found, the test
        // fails.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog) {
                return (AlertDialog) shown.get(i);
            }
        }
        throw new AssertionError("no dialog");
    }

    private static int image(View view, int id) {
        // The shadow reports the resource id the drawable was created from, which is compared with
        // R.drawable ids such as exam_success and exam_fail.
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity activity, int id) {
        return AppTestSupport.text(activity, id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The text the TBS reader stand-in shows. */
    private static String reader(Activity activity) {
        // The viewer is the first child of fl_content. Its first child group holds, as its first
        // child, the TextView whose text begins with the file name.
        ViewGroup reader = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.fl_content)).getChildAt(0);
        return ((TextView) ((ViewGroup) reader.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    /** The TitleBar's title label. */
    private static String title(Activity activity) {
        ViewGroup bar = activity.findViewById(R.id.toolbar);
        // The search runs from the last child back, so the title is the last TextView in the
        // toolbar; null is returned if it has none.
        for (int i = bar.getChildCount() - 1; i >= 0; i--) {
            if (bar.getChildAt(i) instanceof TextView) {
                return ((TextView) bar.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling and then idling lays the row out, so a view holder exists for the position
        // before it is looked up.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Starts the screen the intent names, with that intent, and lets its first requests finish. */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Checking the Intent's target class first makes a wrong navigation fail here with both
        // class names, instead of starting the wrong screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return AppTestSupport.open(screen, intent);
    }
}
