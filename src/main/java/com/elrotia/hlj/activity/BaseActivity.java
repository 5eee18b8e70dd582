/*
 * Base for the app's activities. It inflates the layout named by getLayoutId, binds views, wires
 * an optional back button and status-bar margins, creates a progress HUD and user preferences, and
 * attaches presenters. It also runs a five-minute timeout through TimeoutService: the timeout is
 * armed when the screen turns off while the app is in the foreground, or when the activity stops
 * with the app in the background, and it is cancelled on resume or when the screen turns on in the
 * foreground. Subclasses override getLayoutId, initPresent and processClick, and they call toast
 * and the progress methods from their network callbacks.
 */
package com.elrotia.hlj.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lvzh.progress.SVProgressHUD;
import com.elrotia.hlj.R;
import com.elrotia.hlj.iview.BaseView;
import com.elrotia.hlj.prefs.UserPrefs;
import com.elrotia.hlj.presenter.BasePresenter;
import com.elrotia.hlj.service.TimeoutService;
import com.elrotia.hlj.util.ActivityListUtil;
import com.elrotia.hlj.util.ClassUtils;
import com.elrotia.hlj.util.LoggerUtil;
import com.elrotia.hlj.util.ScreenObserver;

/**
 * Activity基类，提供公共的交互方法
 */
public class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements
        View.OnClickListener , BaseView {

    /**
     * Created in onCreate after the content view is set; subclasses use it to read the current
     * user's details.
     */
    public UserPrefs userPrefs;
    /**
     * Presenter returned by initPresent, attached with this activity as both view and context.
     */
    public T mPresenter;
    private Unbinder unbinder;
    public SVProgressHUD svProgressHUD;
    public Context mContext;
    /**
     * Presenter returned by ClassUtils.getT(this, 0); unlike mPresenter, this one is disposed and
     * detached in onDestroy.
     */
    T presenter;
    private ScreenObserver mScreenObserver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mContext = this;

        // A layout id of 0 skips setContentView; ButterKnife binds only after this, so bound
        // fields can be found.
        if (getLayoutId() != 0) setContentView(getLayoutId());

        unbinder = ButterKnife.bind(this);

        // back1 and toolbar are both optional; in full-screen mode each gets a top margin equal to
        // the status bar height so that it sits below the bar.
        View back = findViewById(R.id.back1);
        View toolbar = findViewById(R.id.toolbar);
        if (back != null) {
            back.setOnClickListener(this);
            if (ScreenUtils.isFullScreen(this)) {
                BarUtils.addMarginTopEqualStatusBarHeight(back);
            }
        }
        if (toolbar != null && ScreenUtils.isFullScreen(this)) {
            BarUtils.addMarginTopEqualStatusBarHeight(toolbar);
        }
        ActivityListUtil.getInstance().addActivityToList(this);

        svProgressHUD = new SVProgressHUD(this);
        userPrefs = new UserPrefs(mContext);

        presenter = (T) ClassUtils.getT(this, 0);
        if (presenter != null) presenter.attachView(this);
        mScreenObserver = new ScreenObserver(this);
        mScreenObserver.requestScreenStateUpdate(new ScreenObserver.ScreenStateListener() {

            @Override
            public void onScreenOn() {
                // A screen-on event in the foreground only cancels the timeout, while a screen-off
                // event cancels it and arms it again, so every screen-off restarts the countdown.
                if (!ScreenObserver.isApplicationBroughtToBackground(BaseActivity.this))
                    cancelAlarmManager();
            }

            @Override
            public void onScreenOff() {
                if (!ScreenObserver.isApplicationBroughtToBackground(BaseActivity.this)) {
                    cancelAlarmManager();
                    setAlarmManager();
                }
            }
        });


        mPresenter = initPresent();
        if (mPresenter != null) {
            mPresenter.attachView(this,this);
        }

    }

    private void setAlarmManager() {
        // Five minutes in milliseconds: 1000 * 60 * 5 = 300000, and the long factor makes the
        // product a long.
        final long timeout = 1000 * 60 * 5l;
        LoggerUtil.d("isTimeOutMode=yes,timeout=" + timeout);
        Intent intent = new Intent(this, TimeoutService.class);
        intent.putExtra("action", "timeout");
        // Request code 1024 with an intent for the same TimeoutService lets cancelAlarmManager
        // rebuild an equal PendingIntent; intent extras are not compared for that equality, so
        // cancel still matches.
        PendingIntent operation = PendingIntent.getService(this, 1024,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // RTC_WAKEUP is measured against wall-clock time and wakes the device when it fires.
        manager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + timeout, operation);
        LoggerUtil.d("----->设置定时器");

        System.out.println();
    }


    private void cancelAlarmManager() {
        AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent service = new Intent(this, TimeoutService.class);
        PendingIntent operation = PendingIntent.getService(this, 1024, service, PendingIntent.FLAG_UPDATE_CURRENT);

        manager.cancel(operation);
        LoggerUtil.d("----->取消定时器");
    }

    /**
     * Subclasses return their presenter here; the default of null means no presenter is attached.
     */
    protected T initPresent() {
        return null;
    }

    protected int getLayoutId() {
        return 0;
    }


    protected void processClick(View v) {

    }

    @Override
    public void onClick(View v) {
        // back1 finishes the activity, and every other clicked view goes to processClick.
        if (v.getId() == R.id.back1) {
            super.finish();
        } else {
            processClick(v);
        }
    }

    public void toast(String msg) {
        Toast.makeText(BaseActivity.this, msg, Toast.LENGTH_SHORT).show();
    }


    public void toastLong(String msg) {
        Toast.makeText(BaseActivity.this, msg, Toast.LENGTH_LONG).show();
    }

    public void showProgress() {
        if (svProgressHUD != null) {
            svProgressHUD.showWithStatus("加载中");
        }
    }

    public void showProgress(String pageName) {
        if (svProgressHUD == null) {
            svProgressHUD = new SVProgressHUD(this);
        }
        svProgressHUD.showWithStatus(pageName);
    }


    public void dismissDialog() {
        svProgressHUD.dismiss();
    }

    @Override
    public void showLoading() {
      showProgress();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void showErrorMsg(String msg) {
        showError(msg);
    }


    /**
     * Replaces the HUD text with the message, then dismisses the HUD after a delay.
     */
    public void showError(String msg) {
        svProgressHUD.setText(msg);
        svProgressHUD.dismissDelay();
    }

    public void showMsgProgress(String msg) {
        svProgressHUD.showWithStatus(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to any activity cancels a pending timeout.
        cancelAlarmManager();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Arms the timeout only when ScreenObserver reports the app in the background, cancelling
        // any earlier one before setting it again.
        if (ScreenObserver.isApplicationBroughtToBackground(this)) {
            cancelAlarmManager();
            setAlarmManager();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the getT presenter is released here, and the screen observer and view bindings are
        // released after it.
        if (presenter != null) {
            presenter.dispose();
            presenter.detachView();
        }
        mScreenObserver.stopScreenStateUpdate();
        unbinder.unbind();
    }

    @Override
    public void onErrorCode() {

    }


    public int getLableWidth(int num) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Splits the screen width evenly: 1080 px with num 4 gives 270, and num 0 throws
        // ArithmeticException.
        return dm.widthPixels / num;
    }


    public void startActivity(Class activity) {
        startActivity(new Intent(this, activity));
    }

    @Override
    public Resources getResources() {//还原字体大小
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // Forcing fontScale to 1 on every call keeps the system font-size setting from scaling
        // this activity's text.
        configuration.fontScale = 1;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    public Context getContext() {
        return this;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is swallowed while the HUD is showing, so pressing back does not leave a screen
            // while a request is loading.
            if (svProgressHUD != null && svProgressHUD.isShowing()){
                return true;
            }
            return super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

}
