/*
 * Talks to the work-plan service for the sign-in screen. GPSUpload posts the location first. On a
 * successful reply it either saves the day's work content through modifyReason, reports success,
 * or asks the view to build photos that come back through sendData as a multipart body. Each
 * request checks CheckUtil.checkStatus first and goes on only when it returns 0. Results reach the
 * screen through the inherited mView and mActivity, which also show and close the progress dialog.
 */
package com.elrotia.hlj.activity.signin;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.HttpResultBean;
import com.ixtefen.api.entity.MyHttpResult;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.presenter.BasePresenter;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.util.IscpUtil;
import com.elrotia.hlj.util.JsonUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.ProgressResponseCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;

import okhttp3.RequestBody;

public class SignInPresenter extends BasePresenter<SignInContract.View> implements SignInContract.Presenter {

    /**
     * Posts one file under "files" plus every entry of the map. Success ends the screen through
     * the view, and failure shows a short toast. A nonzero status returns with no message.
     */
    public void sendFileData(File file,HashMap<String, String>map) {
        new PostRequest("http://service.example:80/rmcp-service-app/api/appInterface/upload");
        //1.获取服务器域名状态，成功才发起请求
        int statusCode = CheckUtil.checkStatus();
        if (statusCode != 0) {
            return;
        }
        PostRequest request = new PostRequest(IscpUtil.IscpQueryURL("http://service.example:80/rmcp-service-app/api/appInterface/upload"));
        request.params("files", file,
                new ProgressResponseCallBack() {//如果不想显示进度，请不要写这个方法
                    @Override
                    public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {
                    }
                }
        ).params(map).
                execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showShort("上传失败，请稍后再试");
                    }
                    @Override
                    public void onSuccess(String s) {
                        mView.success();
                    }

                });
    }

    @Override
    public void sendData(RequestBody multipartBody) {
        int statusCode = CheckUtil.checkStatus();
        if (statusCode != 0) {
            mActivity.toast("连接错误");
            mActivity.dismissDialog();
            return;
        }
        // The map step turns an unsuccessful result into an exception that carries its hint, so
        // both a refusal and a network failure end in the view's error.
        HttpClient.getApi(Api.class).sendImage(multipartBody).map(new Function<HttpResultBean<String>, String>() {
            @Override
            public String apply(HttpResultBean<String> result) throws Exception {
                if (!result.isSuccessful()) {
                    throw new Exception(result.getResultHint());
                }
                return result.getResultHint();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to addDisposable so it is tracked with the
                        // presenter's other subscriptions.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String ret) {
                        mView.success();

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.error();
                    }

                    @Override
                    public void onComplete() {
                        mView.onComplete();
                    }
                });
    }


    //4. 上传GPS位置
    @Override
    public void GPSUpload(String workPlanId, String longtitude, String latitude, String type, String address, String userId, String phoneNum, String realName,String flag, String workContent) {
        // Progress starts before the status check, and each failure exit below dismisses it.
        mActivity.showProgress();
        EasyHttp.post("http://service.example:80/rmcp-service-app/api/appInterface/saveLongAndLat");
        //1.获取服务器域名状态，成功才发起请求
        int statusCode = CheckUtil.checkStatus();
        if (statusCode == 0) {
            PostRequest url = EasyHttp.post(IscpUtil.IscpQueryURL("http://service.example:80/rmcp-service-app/api/appInterface/saveLongAndLat"));
            // Read, write and connect timeouts are 10,000 ms each, for this request only.
            url.readTimeOut(10 * 1000)//局部定义读超时
                    .writeTimeOut(10 * 1000)
                    .connectTimeout(10 * 1000)
                    .params("workPlanId", workPlanId)
                    .params("longtitude", longtitude)
                    .params("latitude", latitude)
                    .params("type", type)
                    .params("address", address)
                    .params("userId", userId)
                    .params("phoneNum", phoneNum)
                    .params("realName", realName)
                    .params("flag", flag)
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            mActivity.toast("网络延迟，请重试！！！");
                            mActivity.dismissDialog();
                        }

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(String s) {
                            // The reply is read as JSON text. successful must be the exact string
                            // "true", so a missing field counts as a failure and shows resultHint.
                            String resultHint = JsonUtil.getFieldValue(s, "resultHint");
                            String isSuccessful = JsonUtil.getFieldValue(s, "successful");
                            if (TextUtils.equals(isSuccessful, "true")) {
                                // type "1" with flag "0" or "1" ends here with no photo upload;
                                // flag "0" first saves the day's work content. Every other
                                // combination calls sendImg with the same type. Both values must
                                // be non-null or equals throws.
                                if (type.equals("1") && flag.equals("0")) {
                                    // step is sent as "1" and the last argument is empty, so only
                                    // todayWorkContent is added next to the plan id.
                                    modifyReason(workPlanId, "1", workContent, "");
                                } else if (type.equals("1") && flag.equals("1")) {
                                    // 本日作业和退场时无需进行图像回传
                                    mView.success();
                                } else {
                                    mView.sendImg(type);
                                }
                            } else {
                                mActivity.toast(resultHint);
                                mActivity.dismissDialog();
                            }
                        }
                    });
        } else {
            mActivity.toast("连接错误");
            mActivity.dismissDialog();
        }
    }


    /**
     * blockId is sent as todayWorkContent and siteName as cancelReson, and each is omitted when
     * empty. A successful result ends the screen as a success; a refusal shows its hint.
     */
    private void modifyReason(String mWorkPlanID, String reason, String blockId, String siteName) {
        // blockId is sent as todayWorkContent and siteName as cancelReson, and each is left out
        // when empty. A successful result ends the screen as a success; a refusal shows its hint.
        mActivity.showProgress();
        HashMap<String, String> map = new HashMap<>();
        map.put("workPlanId", mWorkPlanID);
        map.put("step", reason);
        if (!TextUtils.isEmpty(blockId)) {
            map.put("todayWorkContent", blockId);
        }
        if (!TextUtils.isEmpty(siteName)) {
            map.put("cancelReson", siteName);
        }
        int statusCode = CheckUtil.checkStatus();
        if (statusCode == 0) {
            HttpClient.getApi(Api.class)
                    .modifyWorkInformation(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyHttpResult<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(MyHttpResult<String> result) {
                            // onComplete runs after onNext and dismisses the dialog, so it closes
                            // on both outcomes.
                            if (result.successful) {
                                mView.success();
                            } else {
                                mActivity.toast(result.resultHint);
                                mActivity.dismissDialog();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network failure closes the dialog first, then shows the generic
                            // connection message.
                            mActivity.dismissDialog();
                            mActivity.toast("网络连接异常，请稍后再试");
                        }

                        @Override
                        public void onComplete() {
                            mActivity.dismissDialog();
                        }
                    });
        }


    }
}
