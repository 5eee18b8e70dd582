/*
 * Drives the app from launch to the first real screen and records what that screen shows. It takes
 * the login screen from LoginTest.start and, if app.user is set, fills both fields and clicks the
 * button. When the click recorded a HomeActivity intent, it builds that screen and lets it load.
 * The current screen is then drawn into a bitmap and saved as a PNG. Its text is printed, followed
 * by the loading dialog's text and the latest toast when they exist.
 */
package com.elrotia.hlj;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elrotia.hlj.activity.BaseActivity;
import com.elrotia.hlj.activity.home.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start against running servers (gateway on system property iscp.gateway.port): MyApplication, then the
 * launcher LoginActivity; with -Dapp.user/-Dapp.pwd it types them and logs in, going on to the home screen. The screen
 * reached is written as a PNG (-Dapp.png, default target/app-screen.png) and its visible text is printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // LoginTest.start has already granted the permissions and waited for the tunnel. The
        // variable is replaced by the home screen only when the login leads there.
        BaseActivity<?> screen = LoginTest.start();
        String user = System.getProperty("app.user");
        // Without a non-empty app.user, the untouched login screen is what gets captured.
        if (user != null && !user.isEmpty()) {
            ((EditText) screen.findViewById(R.id.user_edit)).setText(user);
            ((EditText) screen.findViewById(R.id.pwd_edit)).setText(System.getProperty("app.pwd", ""));
            // The click starts asynchronous requests, so settle must pump the main looper before
            // the started intent is read.
            screen.findViewById(R.id.appCompatButton).performClick();
            settle(screen);
            // Robolectric records started activities instead of launching them, so HomeActivity is
            // built by hand from the recorded intent. A failed login records nothing or another
            // screen, and the login screen is kept.
            Intent home = shadowOf(screen).getNextStartedActivity();
            if (home != null && HomeActivity.class.getName().equals(home.getComponent().getClassName())) {
                screen = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
                settle(screen);
                // The condition turns true only by the clock, so this pumps the looper for a fixed
                // 1.5 s. That gives list requests started after the HUD closed time to fill, and
                // it stays well within idleUntil's default 10 s timeout.
                long lists = System.currentTimeMillis() + 1500;
                AppTestSupport.idleUntil(() -> System.currentTimeMillis() > lists);
            }
        }
        View decor = screen.getWindow().getDecorView();
        // The decor has the size set by the @Config qualifiers: 360x780 dp at xhdpi, 2 px per dp,
        // about 720x1560 px.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Real pixels come out only because the class runs in NATIVE graphics mode.
        decor.draw(new Canvas(bitmap));
        // getAbsoluteFile makes getParentFile non-null even for a bare file name, so mkdirs can
        // create the folder.
        File png = new File(System.getProperty("app.png", "target/app-screen.png")).getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen: " + screen.getClass().getName() + " -> " + png);
        System.out.print(text(decor, new StringBuilder()));
        // The HUD is a dialog with its own window, outside the decor, so its text is read from the
        // latest dialog.
        if (screen.svProgressHUD.isShowing()) {
            System.out.println("[progress] " + text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new StringBuilder()).toString().trim());
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Waits (up to 30 s) until the screen's progress HUD is gone or shows a message instead of 加载中. */
    private static void settle(BaseActivity<?> screen) {
        try {
            // Settled means one of three things: the screen is finishing (a successful login), the
            // HUD is gone, or the HUD's dialog shows any text other than the loading text, such as
            // an error. This assumes the latest dialog is the HUD's.
            AppTestSupport.idleUntil(() -> screen.isFinishing() || !screen.svProgressHUD.isShowing()
                    || !text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new StringBuilder()).toString().trim().equals("加载中"), 30000);
        } catch (AssertionError e) {
            System.out.println("[still loading after 30 s]");
        }
    }

    /** The text of every shown TextView, in layout order, one a line (password fields masked). */
    private static StringBuilder text(View view, StringBuilder out) {
        // isShown also requires every ancestor to be visible, so a hidden group and all its
        // children are skipped.
        if (!view.isShown()) {
            return out;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText();
            // "." does not match line breaks, so a six-character password becomes six bullets.
            if (text.getTransformationMethod() instanceof PasswordTransformationMethod) {
                shown = shown.toString().replaceAll(".", "•");
            }
            if (shown.length() > 0) {
                out.append(shown).append('\n');
            } else if (view instanceof EditText && text.getHint() != null && text.getHint().length() > 0) {
                out.append('[').append(text.getHint()).append("]\n");
            }
        }
        if (view instanceof ViewGroup) {
            // Children are visited in index order, depth first, so the text follows the view tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
