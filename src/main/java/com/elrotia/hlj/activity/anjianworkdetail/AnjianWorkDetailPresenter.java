/*
 * Loads one work record and one attachment record for the work-detail screen over HTTP POST and
 * hands the parsed results to the attached view. Both requests follow the same sequence: show
 * progress, stop early with a toast if CheckUtil.checkStatus() is non-zero, post parameters to a
 * URL rewritten by IscpUtil.IscpQueryURL, then parse the JSON reply in the success callback. A
 * reply flagged unsuccessful shows its resultHint as an error, and the progress dialog is
 * dismissed at the end of each success callback and on the early exit.
 */
package com.elrotia.hlj.activity.anjianworkdetail;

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

import java.util.ArrayList;
import java.util.List;

public class AnjianWorkDetailPresenter extends BasePresenter<AnJianWorkDetailContract.View>
        implements AnJianWorkDetailContract.Presenter {

    /**
     * Expects a reply whose successful field is the string "true" and whose resultValue object
     * holds an items array of WorkInfo; only the first item is shown. Example: items with two
     * records calls details with the first one, while an empty or absent list calls nothing but
     * still dismisses the dialog.
     */
    @Override
    public void initWorkDetails(String workPlanId,String role) {
        mActivity.showProgress();
        String workURL = "http://rmcp.example:80/rmcp-service-app/api/appInterface/getinformation";
        EasyHttp.post(workURL);
        // A non-zero status skips the request entirely, so the dialog must be closed here because
        // no callback will run.
        if (CheckUtil.checkStatus()!=0){
            mActivity.toast("连接错误");
            mActivity.dismissDialog();
            return;
        }
        // workPlanId and role are sent as request parameters to the rewritten endpoint.
        new PostRequest(IscpUtil.IscpQueryURL(workURL))
                .params("workPlanId", workPlanId)
                .params("role", role)
                .execute(new SimpleCallBack<String>() {
                             @Override
                             public void onError(ApiException e) {
                                 e.toString();
                                 // Network or server failures show a retry message in place of
                                 // details.
                                 mActivity.showError("网络延迟，请重试！！！");
                             }

                             @Override
                             public void onStart() {

                             }
                             @Override
                             public void onSuccess(String s) {
                                 // resultValue comes back as a raw JSON string and is parsed again
                                 // for items, because the record list sits one level down.
                                 String resultValue = JsonUtil.getFieldValue(s, "resultValue");
                                 String resultHint = JsonUtil.getFieldValue(s, "resultHint");
                                 String successful = JsonUtil.getFieldValue(s, "successful");
                                 String items = JsonUtil.getFieldValue(resultValue, "items");
                                 ArrayList<WorkInfo> workInfos = (ArrayList<WorkInfo>) JsonUtil.parseJsonToList(items, new TypeToken<List<WorkInfo>>() {
                                 }.getType());

                                 // TextUtils.equals returns false when successful is null, so a
                                 // reply lacking the field takes the error branch and shows
                                 // resultHint.
                                 if (TextUtils.equals(successful, "true")) {
                                     if (workInfos != null && !workInfos.isEmpty()) {
                                         mView.details(workInfos.get(0));
                                     }
                                 } else {
                                     mActivity.showError(resultHint);
                                 }
                                 // Runs after both branches, so a success reply always closes the
                                 // progress dialog.
                                 mActivity.dismissDialog();
                             }
                         }
                );
    }

    @Override
    public void imgReLook(String connectId, String userId) {
        mActivity.showProgress();
        String queryURL = "http://rmcp.example:80/rmcp-service-common/api/attachment/";
        EasyHttp.post(queryURL);
        if (CheckUtil.checkStatus()!=0){
            mActivity.toast("连接错误");
            mActivity.dismissDialog();
            return;
        }
        // Read, write and connect timeouts are each set to 10000 ms (10 s) on this request only;
        // initWorkDetails leaves them at their defaults.
        new PostRequest(IscpUtil.IscpQueryURL(queryURL)).readTimeOut(10000L).writeTimeOut(10000L).connectTimeout(10000L)
                .params("connectId", connectId)
                .params("userId", userId)
                .params("appFlag", "1")
                .execute(new SimpleCallBack<String>() {
                             @Override
                             public void onError(ApiException e) {
                                 mActivity.showError("网络延迟，请重试！！！");
                             }

                             @Override
                             public void onStart() {
                             }

                             @Override
                             public void onSuccess(String s) {
                                 // Unlike initWorkDetails, success here is read from the boolean
                                 // successful field of MyHttpResult rather than compared as a
                                 // string. On success, resultValue is parsed as a single ImgInfo
                                 // object, not a list.
                                 MyHttpResult httpResult = JsonUtil.parseJsonToBean(s, MyHttpResult.class);
                                 if (httpResult.successful) {
                                     String resultValue = JsonUtil.getFieldValue(s, "resultValue");
                                     ImgInfo imgInfo = JsonUtil.parseJsonToBean(resultValue, ImgInfo.class);
                                     mView.initImgReLook(imgInfo);

                                 } else {
                                     // The hint is taken from the already parsed MyHttpResult, so
                                     // the reply is not scanned a second time.
                                     mActivity.showError(httpResult.resultHint);
                                 }
                                 mActivity.dismissDialog();
                             }
                         }
                );
    }

}
