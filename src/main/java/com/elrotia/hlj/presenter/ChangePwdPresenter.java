/*
 * Sends a password-change request for a key and an old and new password, then reports the result
 * to the change-password activity. A connectivity check runs first, and only status 0 starts the
 * request. The request runs on the IO scheduler and delivers on the main thread. Its subscription
 * is added to the base presenter's disposable set, so dispose cancels it.
 */
package com.elrotia.hlj.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.MyHttpResult;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.activity.ChangePwdActivity;
import com.elrotia.hlj.util.CheckUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChangePwdPresenter extends BasePresenter {

    private ChangePwdActivity changePwdActivity;

    public ChangePwdPresenter(ChangePwdActivity changePwdActivity) {
        super();
        this.changePwdActivity = changePwdActivity;
    }

    public void getData(String key , String oldPassWord, String newPassWord){
        int checkStatus = CheckUtil.checkStatus();
        // Any other status skips the network call: 2 shows the no-network message, and every other
        // value shows the timeout message.
        if(checkStatus == 0){
            HttpClient.getApi(Api.class)
                    .changePwd(key , oldPassWord,newPassWord)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MyHttpResult<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(MyHttpResult<String> result) {
                            // A response flagged unsuccessful is shown as a short toast of its
                            // hint and is not passed to the activity.
                            if(result.successful){
                                changePwdActivity.processData(result.resultValue);
                            }else {
                                ToastUtils.showShort(result.resultHint);
                            }

                        }
                        @Override
                        public void onError(Throwable e) {
                            changePwdActivity.showError(e.getMessage());
                        }
                        @Override
                        public void onComplete() {
                            // The dialog is dismissed only on normal completion; on error the
                            // activity gets showError with the exception message instead.
                            changePwdActivity.dismissDialog();
                        }
                    });
        }else {
            if(checkStatus == 2){
                changePwdActivity.showError("无网络连接,请联网重试");
            }else{
                changePwdActivity.showError("连接超时");
            }
        }
    }
}
