/*
 * Walks the home screen after loginAs has written a staff user's preferences and connected the
 * tunnel. That must happen before HomeActivity is built, since the screen reads them when it
 * starts. The test checks the header, the marquee and both risk lists against counts fetched
 * straight from the gateway. It then clicks rows and grid cells; each started intent is consumed
 * so that the next click's intent is the next one read. It logs in a second user while the screen
 * stays open, to see the approval entry change. Two back presses end the run.
 */
package com.elrotia.hlj;

import static com.elrotia.hlj.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrotia.hlj.activity.IllegalProgressApprovalActivity;
import com.elrotia.hlj.activity.ModifyUserInfoActivity;
import com.elrotia.hlj.activity.SceneControlActivity;
import com.elrotia.hlj.activity.TrainExamActivity;
import com.elrotia.hlj.activity.WorkPlanDetailForCheckActivity;
import com.elrotia.hlj.activity.WorkPlanManageActivity;
import com.elrotia.hlj.activity.home.HomeActivity;
import com.elrotia.hlj.view.marqueeview.MarqueeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home screen after a staff login, with the stand-ins' data. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void homeShowsUserViolationsRisksAndOpensItsScreens() throws Exception {
        AppTestSupport.loginAs("zhangsan");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> !home.svProgressHUD.isShowing());
        assertEquals("欢迎您：张三", text(home, R.id.tv_user_name));
        assertEquals("国网黑龙江省电力有限公司", text(home, R.id.tv_user_unit_name));

        // homePage/breakShow: the published violations, newest first
        MarqueeView marquee = home.findViewById(R.id.marqueeView);
        // At least one marquee child must exist; the first one's text starts with the violator
        // label.
        assertTrue(marquee.getChildCount() > 0);
        assertTrue(((TextView) marquee.getChildAt(0)).getText().toString().startsWith("违章人:"));

        // the two risk tabs: homePage/getWorkPlanWorkRisk for work and grid risks of the user's unit
        ViewPager pager = home.findViewById(R.id.vp_home);
        for (int tab = 0; tab < 2; tab++) {
            // This relies on the ViewPager holding both pages as children in tab order.
            RecyclerView list = pager.getChildAt(tab).findViewById(R.id.rv_home_list);
            // The total comes from the gateway, independent of the app. userId=2 is the id the
            // login stores for this user, as LoginTest asserts. Requests use pageSize 5, so the
            // list keeps paging until every row is loaded.
            int total = AppTestSupport.post("/rmcp-service-app/api/homePage/getWorkPlanWorkRisk",
                    "userId=2&pageIndex=1&pageSize=5&riskType=" + (tab == 0 ? "work" : "grid"))
                    .getAsJsonObject("resultValue").get("itemCount").getAsInt();
            // all pages loaded: the rows plus the "no more" footer
            AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == total + 1);
        }
        RecyclerView work = pager.getChildAt(0).findViewById(R.id.rv_home_list);
        // Row 0 exists because the activity was set up and laid out, so its holder can be found
        // without scrolling.
        work.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(WorkPlanDetailForCheckActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("day", detail.getStringExtra("weekType"));
        // open fails if the detail screen finishes itself, i.e. if it rejects the intent.
        open(WorkPlanDetailForCheckActivity.class, detail);

        // the function grid
        Class<?>[] screens = {WorkPlanManageActivity.class, SceneControlActivity.class, TrainExamActivity.class,
                SecurityGroupActivity.class};
        RecyclerView grid = home.findViewById(R.id.rv_home_function);
        // Grid positions 0 to 3 must open these screens in this order.
        for (int i = 0; i < screens.length; i++) {
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            open(screens[i], intent);
        }
        // 流程审批 after process/getAuthority: zhangsan may not approve, admin may
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        AppTestSupport.idleUntil(() -> !home.svProgressHUD.isShowing());
        assertEquals("对不起，您没有审批权限！", ShadowToast.getTextOfLatestToast());
        // loginAs rewrites the preferences and reconnects the tunnel while home stays open. The
        // next click therefore asks with the second user's id.
        AppTestSupport.loginAs("admin");
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        // peek leaves the intent in place, so the getNextStartedActivity below still finds it.
        AppTestSupport.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(IllegalProgressApprovalActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // the user name opens the personal centre
        home.findViewById(R.id.tv_user_name).performClick();
        assertEquals(ModifyUserInfoActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // back twice leaves
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A first back press only warns; a second one close behind it finishes the screen. Only
        // ACTION_DOWN events are sent.
        assertFalse(home.isFinishing());
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    /** Starts the screen with the intent it was given and lets its first requests finish. */
    private static void open(Class<?> screen, Intent intent) {
        // asSubclass throws ClassCastException for a non-Activity. The cast below assumes every
        // screen passed in extends BaseActivity.
        Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
        AppTestSupport.idleUntil(() -> !((com.elrotia.hlj.activity.BaseActivity<?>) activity).svProgressHUD.isShowing());
        assertFalse(activity.isFinishing());
    }
}
