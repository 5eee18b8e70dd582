/*
 * Application subclass that sets up process-wide services once at startup. It configures the
 * EasyHttp client with a base address and debug logging, starts Bugly crash reporting, and
 * initializes CommonUtil and an IscpUtil helper. It then starts the X5 web engine environment. It
 * also exposes itself as a static Context in mContext, and acts as the ISCP proxy socket callback,
 * whose two hooks have empty bodies.
 */
package com.elrotia.hlj;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.elrotia.hlj.util.CommonUtil;
import com.elrotia.hlj.util.IscpUtil;
import com.sgcc.epri.iscp.ProxySocketImplFactoryCallback;
import com.tencent.bugly.Bugly;
import com.tencent.smtt.sdk.QbSdk;
import com.zhouyou.http.EasyHttp;

public class MyApplication extends Application implements ProxySocketImplFactoryCallback {

    public static Context mContext;
    public static String uri = "http://172.16.100.94:10001/rmcp-service-operation-schedule/api/appInterface/saveCameraByQR";
    public static String uri1 = "http://172.16.100.94:10001";
    @Override
    public void onCreate() {
        super.onCreate();
        // Initialization comes before getInstance() is configured below, so that relative request
        // paths resolve against uri1.
        EasyHttp.init(this);
        mContext = this;
        EasyHttp.getInstance()
                .setBaseUrl(uri1)
                .debug("EasyHttp", true);
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        CommonUtil.init(getApplicationContext());
        // The created instance is not stored; the constructor only receives this application,
        // which is also the ISCP callback.
        new IscpUtil(this);
        //设置非WiFi情况下，主动下载x5内核
        QbSdk.setDownloadWithoutWifi(true);
        // Both callbacks only log the same message, and the boolean telling whether X5 loaded is
        // ignored.
        QbSdk.initX5Environment(this,new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                LogUtils.e("tbs成功");
            }
            @Override
            public void onViewInitFinished(boolean b) {
                LogUtils.e("tbs成功");
            }
        });
    }
    private void initTBS() {
        QbSdk.PreInitCallback pre = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5 ) {
                LogUtils.e( "tbs成功" );
            }
            @Override
            public void onCoreInitFinished() {
                LogUtils.e( "tbs失败" );
            }
        };
        QbSdk.initX5Environment( getApplicationContext(), pre );
    }

    @Override
    public void onIscpLog(String s) {

    }

    @Override
    public void onIscpStop() {

    }
}
