/*
 * Shows a training document the same way FileExploreActivity does, and also reports a viewing
 * session for a training activity to the server. onCreate records startTime and reads actID,
 * actName, fileName and totaltime from the intent, then loads the file into an embedded
 * TbsReaderView. postTimeRequest sends a report in three places. After a successful hand-off to
 * the external office app, endTime is projected as now plus totaltime minutes. On the title bar's
 * back arrow or the back key, endTime is the current time. Reports go out only when
 * CheckUtil.checkStatus() returns 0, and their replies are ignored.
 */
package com.elrotia.hlj.activity.traingdetail;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.HttpResultBean;
import com.ixtefen.api.entity.SafeTrainTimeBean;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.R;
import com.elrotia.hlj.activity.BaseActivity;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.util.TimeUtil;
import com.elrotia.hlj.util.Watermark;
import com.elrotia.hlj.view.TitleBar;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class SafeTrainDetailActivity extends BaseActivity implements TbsReaderView.ReaderCallback {

    @BindView(R.id.toolbar)
    TitleBar titleBar;

    @BindView(R.id.fl_content)
    FrameLayout flContent;

    @BindView(R.id.tv_work_plan_date)
    TextView tv_work_plan_date;

    private TbsReaderView mTbsReaderView;
    private String tbsReaderTemp;
    private String savePath = PathUtils.getInternalAppCachePath()+"/hlj/anjian/train/";
    /**
     * Sent as startDate; set once in onCreate and reused by every report.
     */
    private String startTime = "";
    /**
     * Sent as endDate; rewritten before each report.
     */
    private String endTime = "";
    private String actID;
    private String actName;
    //文件的观看时长（分钟）
    private int mTotaltime = 10;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();

        Intent intent = getIntent();
        if (getIntent().getStringExtra("water") != null) {
            // The watermark is drawn whenever the 'water' extra is present; its value is not read.
            Watermark.getInstance().show(this, "示例能源集团"+getResources().getString(R.string.app_name));
        }

        //保存开始时间：获取当前系统时间作为任务开始时间
        startTime = TimeUtil.currentTime();

        actID = intent.getStringExtra("actID");
        actName = intent.getStringExtra("actName");
        String fileName=intent.getStringExtra("fileName");
        // A missing extra yields 0, which replaces the default of 10, so the projected endTime
        // then equals the launch time.
        mTotaltime = intent.getIntExtra("totaltime",0);

        // X5内核控件
         mTbsReaderView = new TbsReaderView(SafeTrainDetailActivity.this,SafeTrainDetailActivity.this);
         // Scratch folder passed to the reader as tempPath; displayFile creates it if it is
         // missing.
         tbsReaderTemp = PathUtils.getInternalAppCachePath() + "/hlj/train/Temp/";

         //添加视图控件显示文件内容
        flContent.addView(mTbsReaderView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        //加载文件
        displayFile(savePath+fileName,fileName);

        // This tap is the only path that projects an end time instead of using the current time.
        tv_work_plan_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回是否进行了跳转
                openFile(savePath + fileName);

            }
        });
    }
    /**
     * Launches the same explicit external VIEW intent as FileExploreActivity.openFile, and reports
     * the session after a successful start. Returns false with no report when the file is missing
     * or the target activity is not installed.
     */
    public boolean openFile(String paramString) {
        Intent localIntent = new Intent();
        Bundle localBundle = new Bundle();
        localBundle.putString("OpenMode", "Normal");
        localBundle.putBoolean("EnterReviseMode", true);
        localBundle.putBoolean("SendCloseBroad", true);
        localBundle.putBoolean("SendSaveBroad", true);
        localBundle.putBoolean("HomeKeyDown", true);
        localBundle.putBoolean("BackKeyDown", true);
        localBundle.putBoolean("SavePath", true);
        localBundle.putString("ThirdPackage", "cn.wps.moffice_eng");
        localIntent.addFlags(268435456);
        localIntent.setAction("android.intent.action.VIEW");
        localIntent.setClassName("cn.wps.moffice_eng", "cn.wps.moffice.documentmanager.PreStartActivity2");
        File localFile = new File(paramString);
        if (!localFile.exists())
        {
            System.out.println("文件为空或者不存在");
            return false;
        }

        /**
         * android系统版本7.0，targetSdkVersion>=24，使用FileProvider将文件路径转为Uri
         */
        Uri localUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            localUri = FileProvider.getUriForFile(getContext(),
                    getPackageName()+".fileProvider" , localFile);
        }
        else{
            localUri = Uri.fromFile(localFile);
        }
        localIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        localIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        localIntent.setData(localUri);
        localIntent.putExtras(localBundle);
        try
        {
            startActivity(localIntent);
            LogUtils.e("startTime",startTime);
            //跳转时以当前系统时间加上传入时长计算结束时间
            endTime = TimeUtils.millis2String(TimeUtils.getNowMills()+mTotaltime*60*1000);
            LogUtils.e("endTime",endTime);
            // The report goes out as soon as the external app starts. A later back press here
            // sends another report that uses the current time.
            postTimeRequest(actID, actName, startTime, endTime);
            return true;
        }
        catch (ActivityNotFoundException localActivityNotFoundException)
        {
            // Reached when the target package or activity is not installed; no session is reported
            // in this case.
            ToastUtils.showLong("未安装WPS，请去应用商店下载");
            localActivityNotFoundException.printStackTrace();
        }
        return false;
    }

    void initToolbar(){
        titleBar = (TitleBar) findViewById(R.id.toolbar);
        //设置toolbar
        titleBar.setTitleText("培训课件列表");
        // Reports the session with the current time as its end before closing. actID and actName
        // are null if those extras were absent.
        titleBar.setNavigationOnClickListener(view -> {
            endTime = TimeUtil.currentTime();
            postTimeRequest(actID, actName, startTime, endTime);

            finish();
        });
    }

    @Override
    public void onCallBackAction(Integer actionType, Object arg1, Object arg2) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe_train_detail;
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTbsReaderView != null) {
            // Stops the reader view created in onCreate; the null check covers a destroy that
            // comes before it was assigned.
            mTbsReaderView.onStop();
        }
    }



    /**
     * Makes sure the temp folder exists, calls preOpen with the extension from getFileType, then
     * opens filePath with tempPath. When preOpen says no, the WebView cache is cleared first.
     * openFile runs in both cases.
     */
    private void displayFile(String filePath, String filename){
        // 若tbsReaderTemp 不存在创建
        String tbsReaderTemp = this.tbsReaderTemp;
        File tbsReaderTempFile = new File(tbsReaderTemp);
        if (!tbsReaderTempFile.exists()) {
            tbsReaderTempFile.mkdirs();
        }

        Bundle localBundle = new Bundle();
        //设置路径
        localBundle.putString("filePath", filePath);
        //设置存放word的路径
        localBundle.putString("tempPath", this.tbsReaderTemp);
        boolean canOpen = mTbsReaderView.preOpen(getFileType(filename), false);
        if (!canOpen) { // 加载
            QbSdk.clearAllWebViewCache(SafeTrainDetailActivity.this, true);
            localBundle.putString("filePath", filePath);
            localBundle.putString("tempPath", tbsReaderTemp);
            mTbsReaderView.openFile(localBundle);
        }
        if (canOpen) {
            mTbsReaderView.openFile(localBundle);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here. The session is reported and the activity finished without
        // the default back handling, so the key and the title-bar arrow behave alike.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            endTime = TimeUtil.currentTime();

            postTimeRequest(actID, actName, startTime, endTime);

            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns the text after the last dot, e.g. 'notes.pdf' gives 'pdf'. Null, empty, dot-free and
     * trailing-dot names give ''.
     */
    private String getFileType(String paramString) {
        String str = "";

        if (TextUtils.isEmpty(paramString)) {
            return str;
        }

        int i = paramString.lastIndexOf('.');
        if (i <= -1) {
            return str;
        }

        str = paramString.substring(i + 1);
        return str;
    }

    //接口调用
    private void postTimeRequest(String activityId, String activityName, String startDate, String endDate) {
        // The JSON body combines the stored user id and full name with the training activity id
        // and name and the two time strings, sent as UTF-8 JSON.
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("userId", userPrefs.getUserId());
        bodyMap.put("principal", userPrefs.getFullName());
        bodyMap.put("trainingActivityId", activityId);
        bodyMap.put("trainingActivityName", activityName);
        bodyMap.put("startDate", startDate);
        bodyMap.put("endDate", endDate);
        JSONObject jsonObject = new JSONObject(bodyMap);
        String body = jsonObject.toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body);
        // When checkStatus() returns anything other than 0, the report is dropped without notice.
        if (CheckUtil.checkStatus() == 0) {
        // The request runs on an io thread and delivers on the main thread. Every callback is
        // empty, so neither the response nor an error is acted on, and no Disposable is kept.
        HttpClient.getApi(Api.class).postTrainTime(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResultBean<SafeTrainTimeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResultBean<SafeTrainTimeBean> trainTimeHttpResultBean) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        }
    }
}
