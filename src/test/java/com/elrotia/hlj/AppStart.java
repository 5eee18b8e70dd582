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
        BaseActivity<?> screen = LoginTest.start();
        String user = System.getProperty("app.user");
        if (user != null && !user.isEmpty()) {
            ((EditText) screen.findViewById(R.id.user_edit)).setText(user);
            ((EditText) screen.findViewById(R.id.pwd_edit)).setText(System.getProperty("app.pwd", ""));
            screen.findViewById(R.id.appCompatButton).performClick();
            BaseActivity<?> login = screen;
            AppTestSupport.idleUntil(() -> !login.svProgressHUD.isShowing(), 30000);
            Intent home = shadowOf(login).getNextStartedActivity();
            if (home != null && HomeActivity.class.getName().equals(home.getComponent().getClassName())) {
                screen = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
                BaseActivity<?> shown = screen;
                AppTestSupport.idleUntil(() -> !shown.svProgressHUD.isShowing(), 30000);
                long settle = System.currentTimeMillis() + 1500;
                AppTestSupport.idleUntil(() -> System.currentTimeMillis() > settle);
            }
        }
        View decor = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("app.png", "target/app-screen.png"));
        if (png.getAbsoluteFile().getParentFile() != null) {
            png.getAbsoluteFile().getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen: " + screen.getClass().getName() + " -> " + png.getAbsolutePath());
        printText(decor);
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The text of every shown TextView, in layout order (password fields masked). */
    private static void printText(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText();
            if (text.getTransformationMethod() instanceof PasswordTransformationMethod) {
                shown = shown.toString().replaceAll(".", "•");
            }
            if (shown.length() > 0) {
                System.out.println(shown);
            } else if (text.getHint() != null && text.getHint().length() > 0 && view instanceof EditText) {
                System.out.println("[" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printText(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
