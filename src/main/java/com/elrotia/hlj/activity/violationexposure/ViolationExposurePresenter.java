/*
 * Serves the two uploads of the exposure screen. sendImage posts a prepared body through
 * Api.sendImage and maps an unsuccessful result to an error, so the outcome reaches the view's
 * success, error or onComplete callback. createViolation builds a multipart form from the media,
 * the violation fields, workPlanId and type "15", posts it through Api.createViolation, and
 * reports through the activity's dialog and toasts. Both requests run only when
 * CheckUtil.checkStatus returns 0, and both register their subscription with addDisposable.
 */
package com.elrotia.hlj.activity.violationexposure;

import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.HttpResultBean;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.entity.Media;
import com.elrotia.hlj.presenter.BasePresenter;
import com.elrotia.hlj.util.CheckUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.ResourceObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

class ViolationExposurePresenter extends BasePresenter<ViolationExposureContact.View> implements ViolationExposureContact.Presenter {
    @Override
    public void sendImage(RequestBody json) {
        // sendImage does not show progress itself, since createPostImage does before calling it. A
        // status of 1 or any other non-zero value only toasts, with no view callback.
        final int status = CheckUtil.checkStatus();
        if (status == 0) {
            HttpClient.getApi(Api.class)
                    .sendImage(json)
                    .map(new Function<HttpResultBean<String>, String>() {
                        @Override
                        public String apply(HttpResultBean<String> result) throws Exception {
                            // Throwing here routes a failed result into onError and so to
                            // mView.error. A successful result's hint becomes the single onNext
                            // value.
                            if (!result.isSuccessful()) {
                                throw new Exception(result.getResultHint());
                            }
                            return result.getResultHint();
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The subscription is handed to addDisposable as soon as it starts.
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(String result) {
                            // The emitted hint text is ignored; only the fact of success reaches
                            // the view.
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
        } else if (status == 1) {
            mActivity.toast("网络连接超时");
        } else {
            mActivity.toast("无网络，请检查");
        }
    }

    @Override
    public void createViolation(String workPlanId, String violationId, String substationName, String unitName, String description, List<Media> list, String id) {
        mActivity.showProgress();

        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("multipart/form-data");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        for (Media listDatum : list) {
            // Each Media path is used as is, and its filename becomes the part's filename.
            builder.addFormDataPart("files", new File(listDatum.getPath()).getName(), RequestBody.create(MEDIA_TYPE_MARKDOWN, new File(listDatum.getPath())));
        }
        builder.addFormDataPart("violationID", violationId);
        builder.addFormDataPart("id", id);
        builder.addFormDataPart("substationName", substationName);
        builder.addFormDataPart("unitName", unitName);
        builder.addFormDataPart("description", description);
        // The login name, role and user id come from the activity's userPrefs.
        builder.addFormDataPart("loginName", mActivity.userPrefs.getName());
        builder.addFormDataPart("role", mActivity.userPrefs.getRoleType());
        builder.addFormDataPart("workPlanId", workPlanId);
        builder.addFormDataPart("userId", mActivity.userPrefs.getUserId());
        // Type "15" marks this as an exposure, while the create screen's presenter sends "14".
        builder.addFormDataPart("type", "15");
        final int status = CheckUtil.checkStatus();
        if (status == 0) {
            HttpClient.getApi(Api.class)
                    .createViolation(builder.build())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResourceObserver<HttpResultBean<String>>() {
                        @Override
                        protected void onStart() {
                            // A ResourceObserver is itself a Disposable, so the observer registers
                            // itself when the subscription starts.
                            addDisposable(this);
                        }

                        @Override
                        public void onNext(HttpResultBean<String> result) {
                            String value = result.getResultValue();
                            // On success the dialog is left to onComplete to dismiss.
                            if (result.isSuccessful()) {
                                mView.success();
                            } else {
                                mActivity.toast(result.getResultHint());
                                mActivity.dismissDialog();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mActivity.dismissDialog();
                            mActivity.toast("即时曝光失败");
                        }

                        @Override
                        public void onComplete() {
                            mActivity.dismissDialog();
                        }
                    });
        } else if (status == 1) {
            // Progress was shown before this check, so it is dismissed even though no request is
            // made.
            mActivity.dismissDialog();
            mActivity.toast("网络连接超时");
        } else {
            mActivity.dismissDialog();
            mActivity.toast("无网络，请检查");
        }
    }
}
