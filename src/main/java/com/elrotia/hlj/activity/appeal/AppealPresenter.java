/*
 * Sends the appeal as a multipart upload and fetches the violation's pictures with a JSON request.
 * Both methods show progress first and then check CheckUtil.checkStatus. Status 0 sends the
 * request on an IO thread and observes results on the main thread; any other status dismisses the
 * dialog and shows a toast instead. Appeal outcomes go through mView (success, error, onComplete);
 * picture results go to initImage, while errors and completion dismiss the dialog directly.
 */
package com.elrotia.hlj.activity.appeal;

import android.os.Build;

import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.HttpResultBean;
import com.ixtefen.api.entity.ViolationBean;
import com.ixtefen.api.http.HttpClient;
import com.luck.picture.lib.entity.LocalMedia;
import com.elrotia.hlj.presenter.BasePresenter;
import com.elrotia.hlj.util.CheckUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.ResourceObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

class AppealPresenter extends BasePresenter<AppealContact.View> implements AppealContact.Presenter {

    @Override
    public void peccancyAppeal(String approResult, String peccancyId, String mWorkPlanId, List<LocalMedia> masterImages) {
        // Progress appears before the network check, and the non-zero check branches dismiss it
        // themselves.
        mActivity.showProgress();
        MediaType MEDIA_TYPE_JPG = MediaType.parse("multipart/form-data");
        MultipartBody.Builder multipartBodyBulider = new MultipartBody.Builder();
        multipartBodyBulider.setType(MultipartBody.FORM);

        // SDK 29 is Android 10; from that level on, uncompressed items are read from
        // getAndroidQToPath.
        boolean isAndroidQ = Build.VERSION.SDK_INT >= 29;

        // Each item becomes one "files" part named after its file, so nine picks give nine parts
        // under the same key.
        for (int i = 0; i < masterImages.size(); i++) {
            String path = "";
            // 是否压缩
            if (masterImages.get(i).isCompressed()) {
                path = masterImages.get(i).getCompressPath();
            } else {
                // 判断Android Q版本
                if (isAndroidQ) {
                    path = masterImages.get(i).getAndroidQToPath();
                } else {
                    path = masterImages.get(i).getPath();
                }
            }

            // OkHttp reads the file when it writes the body, not here, so a file removed before
            // the upload fails the request and reaches onError.
            File file = new File(path);
            RequestBody fileBody = RequestBody.create(MEDIA_TYPE_JPG, file);

            // 参数分别为, 请求key ,文件名称 ,RequestBody
            multipartBodyBulider.addFormDataPart("files", file.getName(), fileBody);
        }

        // The role and user id come from mActivity's userPrefs.
        multipartBodyBulider.addFormDataPart("role", mActivity.userPrefs.getRoleType());
        multipartBodyBulider.addFormDataPart("userId", mActivity.userPrefs.getUserId());
        multipartBodyBulider.addFormDataPart("appealReasons", approResult);
        multipartBodyBulider.addFormDataPart("peccancyManageId", peccancyId);
        multipartBodyBulider.addFormDataPart("workPlanId", mWorkPlanId);
        multipartBodyBulider.addFormDataPart("type", "16");

        // Status 1 toasts a connection timeout and any other nonzero status toasts no network;
        // both branches dismiss the progress because no observer is subscribed.
        int checkStatus = CheckUtil.checkStatus();
        if (checkStatus == 0) {
            HttpClient.getApi(Api.class).peccancyAppeal(multipartBodyBulider.build())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResourceObserver<HttpResultBean<String>>() {
                        @Override
                        public void onNext(HttpResultBean<String> mSmartCompanyEntityHttpResultBean) {
                            // A reply the server marks unsuccessful shows its hint, and then
                            // error() dismisses the progress; success() closes the screen.
                            if (mSmartCompanyEntityHttpResultBean.isSuccessful()) {
                                mView.success();
                            } else {
                                mActivity.toast(mSmartCompanyEntityHttpResultBean.getResultHint());
                                mView.error();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Transport or parse failures skip the toast and only dismiss the
                            // progress.
                            mView.error();
                        }

                        @Override
                        public void onComplete() {
                            mView.onComplete();
                        }
                    });
        } else if (checkStatus == 1) {
            mActivity.dismissDialog();
            mActivity.toast("网络连接超时");
        } else {
            mActivity.dismissDialog();
            mActivity.toast("无网络，请检查");
        }
    }

    @Override
    public void peccancyPic(String peccancyId) {
        mActivity.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("peccancyId", peccancyId);
        // The body is a JSON object with one key, for example {"peccancyId":"123"} for id 123.
        String json = new JSONObject(map).toString();
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, json);

        int checkStatus = CheckUtil.checkStatus();
        if (checkStatus == 0) {
            HttpClient.getApi(Api.class).peccancyPic(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResourceObserver<HttpResultBean<ArrayList<ViolationBean>>>() {
                        @Override
                        public void onNext(HttpResultBean<ArrayList<ViolationBean>> mSmartCompanyHttpBean) {
                            if (mSmartCompanyHttpBean.isSuccessful()) {
                                // The result value goes straight to initImage, which iterates over
                                // it.
                                mView.initImage(mSmartCompanyHttpBean.getResultValue());
                            } else {
                                // On failure no pictures are shown, and onComplete still dismisses
                                // the dialog.
                                mActivity.toast(mSmartCompanyHttpBean.getResultHint());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Unlike in peccancyAppeal, errors and completion dismiss the dialog
                            // through mActivity, not mView.
                            mActivity.dismissDialog();
                        }

                        @Override
                        public void onComplete() {
                            mActivity.dismissDialog();
                        }
                    });
        } else if (checkStatus == 1) {
            mActivity.dismissDialog();
            mActivity.toast("网络连接超时");
        } else {
            mActivity.dismissDialog();
            mActivity.toast("无网络，请检查");
        }
    }
}
