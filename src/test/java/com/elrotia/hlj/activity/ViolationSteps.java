package com.elrotia.hlj.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrotia.hlj.AppTestSupport;
import com.luck.picture.lib.PictureSelectorActivity;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Steps the violation tests take on the screens: open, click, pick, answer a started screen. */
final class ViolationSteps {

    private ViolationSteps() {
    }

    /** Builds the screen and waits until its first requests are answered. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        if (activity instanceof BaseActivity) {
            AppTestSupport.idleUntil(() -> !((BaseActivity) activity).svProgressHUD.isShowing());
        }
        return activity;
    }

    static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        return intent;
    }

    /** A click as the user makes it (ButterKnife ignores a second click until the looper has run). */
    static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        if (activity instanceof BaseActivity) {
            AppTestSupport.idleUntil(() -> !((BaseActivity) activity).svProgressHUD.isShowing());
        }
    }

    /** Opens the row's option list and takes the item. */
    static void pick(Activity activity, int row, int item) {
        click(activity, row);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses a button of the dialog on top (the time picker's OK, a confirmation). */
    static void press(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Hands what the started screen returned back to its caller. */
    static void answer(Activity caller, Intent request, Activity started) {
        shadowOf(caller).receiveResult(request, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
    }

    static void clickRow(Activity activity, int list, int position) {
        RecyclerView view = activity.findViewById(list);
        view.scrollToPosition(position);
        AppTestSupport.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return view.findViewHolderForAdapterPosition(position) != null;
        });
        view.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> rows(Activity activity, int list) {
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) activity.findViewById(list)).getAdapter()).getData();
    }

    /** The position of the first row whose text matches. */
    static <T> int find(List<T> rows, java.util.function.Predicate<T> match) {
        for (int i = 0; i < rows.size(); i++) {
            if (match.test(rows.get(i))) {
                return i;
            }
        }
        throw new AssertionError("no such row");
    }

    /** Taps the photo grid's add cell and picks a photo. */
    static void pickPhoto(Activity caller, int grid) throws Exception {
        clickRow(caller, grid, ((RecyclerView) caller.findViewById(grid)).getAdapter().getItemCount() - 1);
        answerPicker(caller, next(caller));
    }

    /** The picker (stand-in) started by the request: takes a photo from the app's pictures folder. */
    static void answerPicker(Activity caller, Intent request) throws Exception {
        File pictures = caller.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Files.copy(new File("stubs/data/files/violation.png").toPath(), new File(pictures, "violation.png").toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request).setup().get();
        View root = picker.getWindow().getDecorView();
        ((GridView) find(root, GridView.class, null)).performItemClick(null, 0, 0);
        find(root, TextView.class, "完成").performClick();
        answer(caller, request, picker);
    }

    private static View find(View view, Class<?> type, String prefix) {
        if (type.isInstance(view) && (prefix == null || ((TextView) view).getText().toString().startsWith(prefix))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String enc(String value) throws Exception {
        return URLEncoder.encode(value, "UTF-8");
    }
}
