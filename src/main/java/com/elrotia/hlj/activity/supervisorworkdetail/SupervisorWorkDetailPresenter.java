/*
 * Makes the two network calls for the work detail screen. It uses the mActivity and mView fields
 * inherited from BasePresenter. Each method shows progress and checks CheckUtil.checkStatus(). It
 * then posts form parameters to an address passed through IscpUtil.IscpQueryURL. The callback
 * parses the JSON response with JsonUtil and hands the result to the view, or shows the server
 * hint as an error.
 */
package com.elrotia.hlj.activity.supervisorworkdetail;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ixtefen.api.entity.MyHttpResult;
import com.elrotia.hlj.entity.ImgInfo;
import com.elrotia.hlj.presenter.BasePresenter;
import com.elrotia.hlj.presenter.WorkInfo;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.util.IscpUtil;
import com.elrotia.hlj.util.JsonUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.List;

/**
 * 作业计划详情
 */

public class SupervisorWorkDetailPresenter extends BasePresenter<SupervisorWorkDetailContract.View> implements SupervisorWorkDetailContract.Presenter {

    @Override
    public void imgReLook(String fId, String userId) {
        // The progress indicator is shown before the status check, so the early return below has
        // to dismiss it.
        mActivity.showProgress();
        EasyHttp.post("http://service.example:80/rmcp-service-common/api/attachment/");
        // Any non-zero status aborts with a connection toast and sends no request.
        if (CheckUtil.checkStatus() != 0) {
            mActivity.dismissDialog();
            mActivity.toast("连接错误");
            return;
        }
        // Read, write and connect timeouts are each set to 5000; the form carries the attachment
        // id, the user id and appFlag "1".
        PostRequest request = EasyHttp.post(IscpUtil.IscpQueryURL("http://service.example:80/rmcp-service-common/api/attachment/"))
                .readTimeOut(5000L)
                .writeTimeOut(5000L)
                .connectTimeout(5000L)
                .params("connectId", fId)
                .params("userId", userId)
                .params("appFlag", String.valueOf(1));
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                mActivity.showError("网络延迟，请重试！！！");
            }

            @Override
            public void onSuccess(String response) {
                // The whole response is parsed as MyHttpResult to read successful and resultHint.
                // On success, the nested resultValue is parsed a second time into ImgInfo.
                MyHttpResult httpResult = JsonUtil.parseJsonToBean(response, MyHttpResult.class);
                if (httpResult.successful) {
                    String resultValue = JsonUtil.getFieldValue(response, "resultValue");
                    ImgInfo imgInfo = JsonUtil.parseJsonToBean(resultValue, ImgInfo.class);
                    mView.initImgReLook(imgInfo);
                } else {
                    mActivity.showError(httpResult.resultHint);
                }
                // Runs after both the success and the failure branch of a parsed response.
                mActivity.dismissDialog();
            }

            @Override
            public void onStart() {

            }
        });
    }

    @Override
    public void initWorkDetails(String workPlanId, String role) {
        mActivity.showProgress();
        EasyHttp.post("http://service.example:80/rmcp-service-app/api/appInterface/getinformation");
        // Same gate as in imgReLook: progress is dismissed and no request is sent unless the
        // status is 0.
        if (CheckUtil.checkStatus() != 0) {
            mActivity.dismissDialog();
            mActivity.toast("连接错误");
            return;
        }
        PostRequest request = EasyHttp.post(IscpUtil.IscpQueryURL("http://service.example:80/rmcp-service-app/api/appInterface/getinformation"))
                .params("workPlanId", workPlanId)
                .params("role", role);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                e.toString();
                mActivity.showError("网络延迟，请重试！！！");
            }

            @Override
            public void onSuccess(String response) {
                // The fields are read one at a time from the raw JSON. The plan list lies two
                // levels down, in resultValue.items.
                String resultValue = JsonUtil.getFieldValue(response, "resultValue");
                String resultHint = JsonUtil.getFieldValue(response, "resultHint");
                String successful = JsonUtil.getFieldValue(response, "successful");
                String items = JsonUtil.getFieldValue(resultValue, "items");
                List<WorkInfo> workPlanDetails = JsonUtil.parseJsonToList(items, new TypeToken<List<WorkInfo>>() {
                }.getType());
                // "successful" is compared as text to "true", and an empty list is treated as a
                // failure. Only the first WorkInfo is passed to the view; any later items are
                // ignored.
                if (TextUtils.equals(successful, "true") && !workPlanDetails.isEmpty()) {
                    mView.details(workPlanDetails.get(0));
                } else {
                    mActivity.showError(resultHint);
                }
                // Progress is dismissed after either outcome of a parsed response.
                mActivity.dismissDialog();
            }

            @Override
            public void onStart() {

            }
        });
    }
}
