/*
 * Drives the message-centre screens under Robolectric for several logins and checks both what each
 * list shows and what the backend records afterwards. Each test logs in through AppTestSupport,
 * opens a screen from a click or an intent, then waits with idleUntil for the list size or the
 * progress HUD before asserting. The tap helper waits for the next started activity because
 * opening a message only happens after the read-marking call answers. The message helper queries
 * the backend list again to read one row's is_read flag. The list, open and data helpers are
 * shared with SafetyAccessTest.
 */
package com.elrotia.hlj;

import static com.elrotia.hlj.AppTestSupport.click;
import static com.elrotia.hlj.AppTestSupport.row;
import static com.elrotia.hlj.SafetyAccessTest.data;
import static com.elrotia.hlj.SafetyAccessTest.list;
import static com.elrotia.hlj.SafetyAccessTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotia.hlj.activity.AuditPlanActivity;
import com.elrotia.hlj.activity.IllegalListActivity;
import com.elrotia.hlj.activity.MessageCenterActivity;
import com.elrotia.hlj.activity.WorkMessageListActivity;
import com.elrotia.hlj.activity.appeal.AppealActivity;
import com.elrotia.hlj.activity.messagelist.MessageListActivity;
import com.elrotia.hlj.activity.workdetails.WorkDetailActivity1;
import com.google.gson.JsonElement;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The message centre's lists and 我的违章, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * Walks three lists in one run and switches login between sections while the centre activity
     * stays open, so each list is fetched for whoever is logged in at that point.
     */
    @Test
    public void messagesListAndAreMarkedRead() throws Exception {
        AppTestSupport.loginAs("zhangsan");
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        // The centre's menu is itself a RecyclerView: position 0 opens the work-plan messages and
        // position 1 the audit-plan messages, as the two clicks below rely on.
        RecyclerView menu = list(centre, R.id.rv_message_list);

        // 作业计划消息列表: newest first; a tap marks the message read and opens the plan
        WorkMessageListActivity work = open(WorkMessageListActivity.class, click(centre, menu, 0));
        RecyclerView rows = list(work, R.id.rv_message_list);
        assertEquals(2, data(rows));
        // Row 1 is still unread, shown by its iv_point marker being visible before the tap.
        assertEquals(View.VISIBLE, row(rows, 1).findViewById(R.id.iv_point).getVisibility());
        // Uses tap rather than click because the plan screen is started only once the read call
        // has returned.
        Intent plan = tap(work, rows, 1);
        assertEquals(WorkDetailActivity1.class.getName(), plan.getComponent().getClassName());
        assertEquals("WP001", plan.getStringExtra("workPlanId"));
        // Checks the server side of the tap: the backend now lists message M001 for user id "2"
        // with is_read "1".
        assertEquals("1", message("workPlanInfo", "2", "M001"));

        // 督查计划消息列表 of the supervisor
        AppTestSupport.loginAs("admin");
        // The new login takes effect on this click, so the audit list is loaded for the supervisor
        // even though the centre was built for the previous user.
        AuditPlanActivity audits = open(AuditPlanActivity.class, click(centre, menu, 1));
        rows = list(audits, R.id.rv_message_list);
        assertEquals(2, data(rows));
        assertEquals("督查计划取消", ((TextView) row(rows, 0).findViewById(R.id.tv_message_status)).getText().toString());
        assertEquals("WP004", tap(audits, rows, 0).getStringExtra("workPlanId"));
        assertEquals("1", message("auditPlanInfo", "1", "M005"));

        // 我的违章 from the violation list: ten a page, the next page on scrolling, a row of it opens the appeal
        AppTestSupport.loginAs("zhaoliu");
        IllegalListActivity illegal = open(IllegalListActivity.class, new Intent(centre, IllegalListActivity.class));
        // tv_check_pic on the violation list is what leads to the personal violation list.
        illegal.findViewById(R.id.tv_check_pic).performClick();
        MessageListActivity mine = open(MessageListActivity.class, shadowOf(illegal).getNextStartedActivity());
        RecyclerView violations = list(mine, R.id.rv_message_list);
        // The first page holds ten rows.
        assertEquals(10, data(violations));
        assertTrue(content(violations, 0).contains("申诉状态：申诉驳回，可再次申诉\n驳回理由：照片不能证明已整改"));
        // row is called only for its effect on the list; the wait that follows expects the next
        // page to raise the count from 10 to 11 with the HUD gone.
        row(violations, 0);
        AppTestSupport.idleUntil(() -> data(violations) == 11 && !mine.svProgressHUD.isShowing());
        assertTrue(content(violations, 10).contains("申诉状态：未申诉"));
        // Row 10 lies on the second page; its intent carries both the violation id and the work
        // plan id for the appeal screen.
        Intent appeal = click(mine, violations, 10);
        assertEquals(AppealActivity.class.getName(), appeal.getComponent().getClassName());
        assertEquals("PC111", appeal.getStringExtra("peccancyId"));
        assertEquals("WP004", appeal.getStringExtra("workPlanId"));
    }

    /** 我的违章: rows under appeal or decided only say so; coming back reloads the first page. */
    @Test
    public void violationRowsByAppealStateAndReturning() throws Exception {
        AppTestSupport.loginAs("zhaoliu");
        ActivityController<MessageListActivity> controller = Robolectric.buildActivity(MessageListActivity.class).setup();
        MessageListActivity mine = controller.get();
        RecyclerView violations = list(mine, R.id.rv_message_list);
        AppTestSupport.idleUntil(() -> data(violations) == 10 && !mine.svProgressHUD.isShowing());
        // Row 1's appeal has already passed, so clicking it starts no screen (click returns null)
        // and a toast says why instead.
        assertNull(click(mine, violations, 1));
        assertEquals("申诉通过", ShadowToast.getTextOfLatestToast());

        row(violations, 0);
        AppTestSupport.idleUntil(() -> data(violations) == 11 && !mine.svProgressHUD.isShowing());
        // After paging to 11 rows, pause then resume reloads; the count falling back to exactly 10
        // shows the first page replaced the list rather than being appended.
        controller.pause().resume();
        AppTestSupport.idleUntil(() -> data(violations) == 10 && !mine.svProgressHUD.isShowing());
        assertTrue(content(violations, 0).contains("照片不能证明已整改"));
    }

    /** A user without messages gets the no-data text instead of each list. */
    @Test
    public void noMessages() throws Exception {
        AppTestSupport.loginAs("zhouwu_JT01");
        // The same no-data checks run over three list screens, and the screen's class name is the
        // assertion message so a failure names which one.
        for (Class<? extends Activity> screen : Arrays.asList(AuditPlanActivity.class, WorkMessageListActivity.class, MessageListActivity.class)) {
            Activity messages = open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
            TextView noData = messages.findViewById(R.id.tv_no_data);
            assertEquals(screen.getName(), View.VISIBLE, noData.getVisibility());
            assertEquals("暂无数据", noData.getText().toString());
            // The swipe layout holding the list is hidden entirely, not just left empty.
            assertEquals(View.GONE, messages.findViewById(R.id.swipeLayout).getVisibility());
        }
    }

    /** Taps a message and waits for the screen it opens once haveRead has answered. */
    private static Intent tap(Activity activity, RecyclerView rows, int position) {
        row(rows, position).performClick();
        // peek leaves the started intent queued so the wait can poll it; get below then takes it
        // off the queue so later checks start from an empty queue.
        AppTestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String content(RecyclerView rows, int position) {
        // Reads the message text of the row at position; callers check parts of it with contains.
        return ((TextView) row(rows, position).findViewById(R.id.tv_message_content)).getText().toString();
    }

    /** is_read of a message as the backend now lists it. */
    private static String message(String list, String userId, String id) throws Exception {
        // Posts the form "userId=..." and scans resultValue.rows for the row whose id matches; a
        // message not in the list gives null.
        for (JsonElement row : AppTestSupport.post("/rmcp-service-app/api/message/" + list, "userId=" + userId)
                .getAsJsonObject("resultValue").getAsJsonArray("rows")) {
            if (id.equals(row.getAsJsonObject().get("id").getAsString())) {
                return row.getAsJsonObject().get("is_read").getAsString();
            }
        }
        return null;
    }
}
