/*
 * Sends the work-details requests and hands their results to the bound view and activity.
 * initWorkDetails and attachment post form parameters with EasyHttp and pick fields out of the
 * JSON reply themselves. postWorkStatus goes through an RxJava call that subscribes on the I/O
 * scheduler and delivers on the main thread. Each request first calls CheckUtil.checkStatus and
 * sends only when it returns 0; any other value shows a message instead. mView, mActivity and
 * addDisposable come from BasePresenter, so both a view and an activity are expected to be set
 * before any call.
 */
package com.elrotia.hlj.activity.workdetails;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.MyHttpResult;
import com.ixtefen.api.entity.ResponseStatus;
import com.ixtefen.api.http.HttpClient;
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

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WorkDetailsPresenter extends BasePresenter<WorkDetailsContract.View> implements WorkDetailsContract.Presenter {

    @Override
    public List<String> getApplyInfo() {
        return null;
    }

    @Override
    public void initInfoItemclickListener(RecyclerView recyclerView) {

    }

    @Override
    public void attachment(String connectId, String userId) {
        // The request is built from IscpUtil.IscpQueryURL applied to this address, not from the
        // raw address itself.
        String updateAttachment = "http://api.example:80/rmcp-service-common/api/attachment/";
        EasyHttp.post(updateAttachment);
        // Only 0 lets the request go ahead; 2 and every other value end in the same toast here.
        int checkStatus = CheckUtil.checkStatus();
        if (checkStatus == 0) {
            // The progress shown here is closed by dismissDialog at the end of onSuccess.
            mActivity.showProgress();
            // Read, write and connect timeouts are each set to 10000.
            PostRequest postRequest = new PostRequest(IscpUtil.IscpQueryURL(updateAttachment)).readTimeOut(10000).writeTimeOut(10000).connectTimeout(10000);
            postRequest.params("connectId", connectId);
            postRequest.params("userId", userId);
            postRequest.params("appFlag", "1");
            postRequest.execute(new SimpleCallBack<String>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onError(ApiException e) {
                    mActivity.showError("网络延迟，请重试！！！");
                }

                @Override
                public void onSuccess(String response) {
                    // The reply is read twice: once into MyHttpResult for the successful flag and
                    // resultHint, and once for its resultValue field, which becomes the ImgInfo
                    // handed to the view.
                    MyHttpResult myHttpResult = JsonUtil.parseJsonToBean(response, MyHttpResult.class);
                    if (myHttpResult.successful) {
                        String resultValue = JsonUtil.getFieldValue(response, "resultValue");
                        ImgInfo imgInfo = JsonUtil.parseJsonToBean(resultValue, ImgInfo.class);
                        mView.showDialogWorkEnd(imgInfo);
                    } else {
                        mActivity.showError(myHttpResult.resultHint);
                    }
                    mActivity.dismissDialog();
                }
            });
        } else if (checkStatus == 2) {
            mActivity.toast("连接错误");
        } else {
            mActivity.toast("连接错误");
        }
    }

    @Override
    public void initWorkDetails(String workPlanId) {
        String workDetailsUrl = "http://api.example:80/rmcp-service-app/api/appInterface/getinformation";
        EasyHttp.post(workDetailsUrl);
        int checkStatus = CheckUtil.checkStatus();
        if (checkStatus == 0) {
            // No timeouts or progress are set for this request; dismissDialog in onSuccess closes
            // whatever dialog is already open.
            PostRequest postRequest = new PostRequest(IscpUtil.IscpQueryURL(workDetailsUrl));
            postRequest.params("workPlanId", workPlanId);
            postRequest.execute(new SimpleCallBack<String>() {

                @Override
                public void onError(ApiException e) {
                    mActivity.showError("网络延迟，请重试！！！");
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String response) {
                    // Every field is read as a string, so successful must be exactly the text
                    // "true" for the details to reach the view; otherwise resultHint is shown.
                    String res = JsonUtil.getFieldValue(response, "resultValue");
                    String resultHint = JsonUtil.getFieldValue(response, "resultHint");
                    String successful = JsonUtil.getFieldValue(response, "successful");
                    // items is nested inside resultValue, and the list is parsed before successful
                    // is checked.
                    String items = JsonUtil.getFieldValue(res, "items");
                    List<WorkInfo> list = JsonUtil.parseJsonToList(items, new TypeToken<List<WorkInfo>>() {
                    }.getType());
                    if (TextUtils.equals(successful, "true")) {
                        // Only the first item reaches the view; an empty items array shows nothing
                        // and gives no message, going straight to dismissDialog.
                        if (list.size() > 0) {
                            mView.details(list.get(0));
                        }
                    } else {
                        mActivity.showError(resultHint);
                    }

                    mActivity.dismissDialog();
                }
            });
        } else if (checkStatus == 2) {
            mActivity.toast("连接错误");
        } else {
            mActivity.toast("连接错误");
        }
    }

    @Override
    public void postWorkStatus(String id, final String excution, String appId) {
        // Unlike the other two requests, status 2 and the remaining non-zero values get different
        // error texts here.
        int checkStatus = CheckUtil.checkStatus();
        if (checkStatus == 0) {
            Api api = HttpClient.getApi(Api.class);
            mActivity.showProgress("加载中...");
            api.postWorkStatus(id, excution, appId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseStatus>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(ResponseStatus responseStatus) {
                            // Both outcomes report the requested excution value to the view, with
                            // true on success and false otherwise.
                            if (responseStatus.isSuccessful()) {
                                mActivity.toast("作业状态修改成功！！");
                                 mView.changeStatus(excution, true);
                            } else {
                                 mView.changeStatus(excution, false);
                                mActivity.toast("作业状态修改失败！！");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // In RxJava onError and onComplete are mutually exclusive, so the
                            // dismissDialog in onComplete runs only after a normal finish.
                            mActivity.showError("网络延迟，请重试！！！");
                        }

                        @Override
                        public void onComplete() {
                            mActivity.dismissDialog();
                        }
                    });
        } else if (checkStatus == 2) {
            mActivity.showError("无网络连接,请联网重试");
        } else {
            mActivity.showError("连接超时");
        }
    }
}
