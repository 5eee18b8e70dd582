/*
 * Drives the approval screens end to end, starting from two violations posted straight to the
 * backend under a unit name unique to this run. The approval list and the exposure board stay open
 * throughout and are searched again after each change. record reads the stored state back after
 * every approve, reject and appeal step. The steps must run in this order: the reject step finds
 * the second violation only after the first has left the pending list, and the appeal review needs
 * the first violation to be published.
 */
package com.elrotia.hlj.activity;

import static com.elrotia.hlj.activity.ViolationJobTest.record;
import static com.elrotia.hlj.activity.ViolationJobTest.value;
import static com.elrotia.hlj.activity.ViolationSteps.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import com.elrotia.hlj.AppTestSupport;
import com.elrotia.hlj.R;
import com.elrotia.hlj.activity.home.HomeActivity;
import com.elrotia.hlj.entity.ItemWorkDetailBean;
import com.elrotia.hlj.view.marqueeview.MarqueeView;
import com.ixtefen.api.entity.IllegalProgressListEntity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Approval (files, approve, reject, appeal review) and the exposure board. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")   // a phone screen: the lists sit under their search forms
public class IllegalApprovalJobTest {

    @Test
    public void violationsAreApprovedRejectedWithdrawnAndExposed() throws Exception {
        // two violations an inspector reported, their unit named after this run
        String unit = "A8-" + System.nanoTime();
        // Both violations use the run's unit as peccancyDepart, and their ids are that unit plus
        // "a" and "b", so a later search on the unit matches only these two.
        for (String k : new String[]{"a", "b"}) {
            AppTestSupport.post("/rmcp-service-app/api/peccancy/peccancyRecord", "id=" + unit + k
                    + "&type=14&userId=2&peccancyPersonId=4&peccancyPerson=" + enc("王五") + "&peccancyDepart=" + unit
                    + "&peccancyDatetime=" + enc("2026-12-16 10:00:00") + "&peccancyDisp=" + enc("未设置安全围栏")
                    + "&peccancyItem=" + enc("《安规》7.2.1 条") + "&penaltyScore=3&forfeit=200&peccancyPro=1&peccancyCategory=1"
                    + "&pecancyZyglbm=1&illegalParties=1&peccancyPersonType=2");
        }
        AppTestSupport.loginAs("admin");
        HomeActivity home = open(HomeActivity.class, new Intent());
        clickRow(home, R.id.rv_home_function, 4);   // 流程审批, after process/getAuthority
        // next(home) is read only after the progress HUD closes, once the request behind the click
        // has finished.
        AppTestSupport.idleUntil(() -> !home.svProgressHUD.isShowing());
        IllegalProgressApprovalActivity approval = open(IllegalProgressApprovalActivity.class, next(home));
        type(approval, R.id.et_search, unit);
        pick(approval, R.id.tv_check_pic, 1);   // 待审核
        AppTestSupport.idleUntil(() -> !approval.svProgressHUD.isShowing());
        // The count is exactly two because nanoTime makes the unit unique, so no earlier run's
        // records match.
        assertEquals("共 2 条", text(approval, R.id.tv_total_count));

        // the first: a photo added to its files, then approved and published
        List<IllegalProgressListEntity.ItemsBean> pending = rows(approval, R.id.rv_illegal_exposure);
        // The rows can come back in any order, so the first violation is found by its id rather
        // than by its position.
        clickRow(approval, R.id.rv_illegal_exposure, find(pending, row -> row.id.equals(unit + "a")));
        IllegalProgressApprovalDetailActivity detail = open(IllegalProgressApprovalDetailActivity.class, next(approval));
        List<ItemWorkDetailBean> lines = rows(detail, R.id.rv_illegal_detail);
        assertEquals("王五", value(lines, "违章人姓名："));
        // The files row is counted from the end of the detail list, so it stays correct however
        // many lines come before it.
        clickRow(detail, R.id.rv_illegal_detail, lines.size() - 4);   // 违章附件
        // The intent is kept so the files screen can be opened again, which reloads it and shows
        // whether the attachment was stored.
        Intent filesIntent = next(detail);
        CheckIllegalAnnexActivity files = open(CheckIllegalAnnexActivity.class, filesIntent);
        assertEquals(0, rows(files, R.id.rv_list).size());
        pickPhoto(files, R.id.recycler);
        // On this screen tv_reject submits the picked photo, which the 新增附件成功 toast confirms.
        click(files, R.id.tv_reject);
        AppTestSupport.idleUntil(files::isFinishing);
        assertEquals("新增附件成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(open(CheckIllegalAnnexActivity.class, filesIntent), R.id.rv_list).size());
        click(detail, R.id.tv_approval);
        press(DialogInterface.BUTTON_NEGATIVE);   // the button labelled 确定
        AppTestSupport.idleUntil(detail::isFinishing);
        assertEquals("已发布", record(unit + "a").get("state").getAsString());

        // the second: rejected
        click(approval, R.id.tv_search);
        // The search keeps the 待审核 filter, and the approved violation has now left it, so the
        // single row left, row 0, is the "b" violation.
        assertEquals("共 1 条", text(approval, R.id.tv_total_count));
        clickRow(approval, R.id.rv_illegal_exposure, 0);
        IllegalProgressApprovalDetailActivity second = open(IllegalProgressApprovalDetailActivity.class, next(approval));
        click(second, R.id.tv_reject);
        press(DialogInterface.BUTTON_NEGATIVE);
        AppTestSupport.idleUntil(second::isFinishing);
        assertEquals("已驳回", ShadowToast.getTextOfLatestToast());
        // Both the toast and the stored state are checked, so a toast shown without the backend
        // changing would still fail the test.
        assertEquals("已驳回", record(unit + "b").get("state").getAsString());

        // the exposure board, from the home marquee, shows the published one
        MarqueeView marquee = home.findViewById(R.id.marqueeView);
        // The first marquee child opens the exposure board, which is searched by the unit like the
        // approval list.
        marquee.getChildAt(0).performClick();
        IllegalExposurePlatformActivity board = open(IllegalExposurePlatformActivity.class, next(home));
        type(board, R.id.et_search, unit);
        click(board, R.id.tv_search);
        // Only the approved violation appears on the board, and the rejected one does not.
        assertEquals("共 1 条违章", text(board, R.id.tv_total_count));
        clickRow(board, R.id.rv_illegal_exposure, 0);
        IllegalExposurePlatformDetailActivity shown = open(IllegalExposurePlatformDetailActivity.class, next(board));
        List<ItemWorkDetailBean> shownLines = rows(shown, R.id.rv_illegal_detail);
        assertEquals(18, shownLines.size());
        assertEquals("未设置安全围栏", value(shownLines, "违章现象："));
        assertEquals("2026-12-16 10:00:00", value(shownLines, "督查时间："));

        // the violator appeals; the appeal review agrees and the violation is withdrawn from the board
        AppTestSupport.post("/zuul/rmcp-service-app/api/peccancy/peccancyAppeal", "peccancyManageId=" + unit
                + "a&userId=4&type=16&appealReasons=" + enc("围栏已设置，照片拍于拆除后"));
        // Under the 已发布 filter, row 0 is the appealed violation, because it is the only one of
        // this unit that was published.
        pick(approval, R.id.tv_check_pic, 2);   // 已发布
        AppTestSupport.idleUntil(() -> !approval.svProgressHUD.isShowing());
        clickRow(approval, R.id.rv_illegal_exposure, 0);
        IllegalProgressApprovalDetailActivity appealed = open(IllegalProgressApprovalDetailActivity.class, next(approval));
        assertEquals("围栏已设置，照片拍于拆除后", value(rows(appealed, R.id.rv_illegal_detail), "申诉理由："));
        click(appealed, R.id.tv_appeal_approval);
        ShenSuShenHeActivity review = open(ShenSuShenHeActivity.class, next(appealed));
        click(review, R.id.tv_reject);   // the submit button, with 通过 checked
        press(DialogInterface.BUTTON_NEGATIVE);
        // The test waits only for the HUD to close before reading the toast.
        AppTestSupport.idleUntil(() -> !review.svProgressHUD.isShowing());
        assertEquals("申诉审核完成", ShadowToast.getTextOfLatestToast());
        // An appeal review that passes moves the violation from 已发布 to 已撤销.
        assertEquals("已撤销", record(unit + "a").get("state").getAsString());
        pick(approval, R.id.tv_check_pic, 3);   // 已撤销
        AppTestSupport.idleUntil(() -> !approval.svProgressHUD.isShowing());
        assertEquals("共 1 条", text(approval, R.id.tv_total_count));
        click(board, R.id.tv_search);
        // Searching the open board again shows that a withdrawn violation no longer counts among
        // the exposed ones.
        assertEquals("共 0 条违章", text(board, R.id.tv_total_count));
    }
}
