/*
 * Shows a training document stored in the app's internal cache inside an embedded TbsReaderView,
 * and lets the user hand the same file to an external office app. onCreate sets up the title bar
 * and may draw a watermark. It then builds the reader view, adds it to the content frame and
 * passes the cached file path to displayFile. Tapping tv_work_plan_date calls openFile with the
 * same path. Both paths join savePath with the fileName intent extra, so the file must already sit
 * in that cache folder. The reader view is created in onCreate and stopped in onDestroy.
 */
package com.elrotia.hlj.activity.traingdetail;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrotia.hlj.R;
import com.elrotia.hlj.activity.BaseActivity;
import com.elrotia.hlj.util.Watermark;
import com.elrotia.hlj.view.TitleBar;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

public class FileExploreActivity extends BaseActivity implements TbsReaderView.ReaderCallback {

    @BindView(R.id.toolbar)
    TitleBar titleBar;

    @BindView(R.id.fl_content)
    FrameLayout flContent;

    @BindView(R.id.tv_work_plan_date)
    TextView tv_work_plan_date;

    private TbsReaderView mTbsReaderView;
    private String tbsReaderTemp;
    /**
     * Folder the shown file is read from; the fileName extra is appended with no separator added,
     * e.g. 'plan.docx' gives '<cache>/hlj/anjian/train/plan.docx'.
     */
    private String savePath = PathUtils.getInternalAppCachePath()+"/hlj/anjian/train/";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();

        // The watermark is drawn whenever the 'water' extra is present; its value itself is never
        // read.
        if (getIntent().getStringExtra("water") != null) {
            Watermark.getInstance().show(this, "示例能源集团"+getResources().getString(R.string.app_name));
        }
        // Null when the extra is absent; string concatenation then puts the text 'null' into both
        // file paths below.
        String fileName=getIntent().getStringExtra("fileName");

        // X5内核控件
        mTbsReaderView = new TbsReaderView(FileExploreActivity.this,FileExploreActivity.this);
        // Scratch folder handed to the reader as tempPath; displayFile creates it if it is
        // missing.
        tbsReaderTemp = PathUtils.getInternalAppCachePath() + "/hlj/train/Temp/";

        //添加视图控件显示文件内容
        flContent.addView(mTbsReaderView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        //加载文件
        displayFile(savePath+fileName,fileName);
        // The listener captures fileName, so a tap opens the same file the reader is showing.
        tv_work_plan_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFile(savePath + fileName);
            }
        });
    }
    /**
     * Builds an explicit VIEW intent for one fixed external package and activity, with its
     * open-mode options as extras. Returns false when the file is missing or the target activity
     * is not installed, and true once startActivity succeeds.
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
        // A missing file ends the call with false before any Uri is built or any activity is
        // launched.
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
        // Read permission lets the receiving app open the content Uri it is given.
        localIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        localIntent.setData(localUri);
        localIntent.putExtras(localBundle);
        try
        {
            startActivity(localIntent);
            return true;
        }
        catch (ActivityNotFoundException localActivityNotFoundException)
        {
            // Reached when the target package or activity is not installed; the user is told to
            // install it and the method returns false.
            ToastUtils.showLong("未安装WPS，请去应用商店下载");
            localActivityNotFoundException.printStackTrace();
        }
        return false;
    }

    void initToolbar(){
        titleBar = (TitleBar) findViewById(R.id.toolbar);
        //设置toolbar
        titleBar.setTitleText("查看材料");
        // The back arrow only finishes the activity; nothing is reported or saved here.
        titleBar.setNavigationOnClickListener(view -> finish());
    }

    /**
     * Reader callbacks are accepted and ignored.
     */
    @Override
    public void onCallBackAction(Integer actionType, Object arg1, Object arg2) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_explore;
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the reader view created in onCreate; the null check covers a destroy that comes
        // before it was assigned.
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
    }



    /**
     * Makes sure the temp folder exists, then calls preOpen to ask the reader whether it supports
     * the extension from getFileType. It opens the file with filePath and tempPath in the bundle.
     * When preOpen says no, the WebView cache is cleared first. openFile runs in both cases.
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
            QbSdk.clearAllWebViewCache(FileExploreActivity.this, true);
            localBundle.putString("filePath", filePath);
            localBundle.putString("tempPath", tbsReaderTemp);
            mTbsReaderView.openFile(localBundle);
        }
        if (canOpen) {
            mTbsReaderView.openFile(localBundle);
        }
    }
    /**
     * Returns the text after the last dot, e.g. 'plan.v2.docx' gives 'docx'. Null, empty and
     * dot-free names give '', and so does a trailing dot as in 'plan.'.
     */
    private String getFileType(String paramString) {
        String str = "";

        if (TextUtils.isEmpty(paramString)) {
            return str;
        }

        int i = paramString.lastIndexOf('.');
        // lastIndexOf returns -1 when there is no dot.
        if (i <= -1) {
            return str;
        }

        str = paramString.substring(i + 1);
        return str;
    }


}
