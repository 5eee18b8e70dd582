/*
 * Sends a new violation record and its photos to the server as one multipart form request.
 * createViolation shows the progress dialog first. It adds one "files" part per LocalMedia and
 * then the text fields, and it issues the request only when CheckUtil.checkStatus returns 0. The
 * response is handled on the main thread: a successful result goes to the view's success callback,
 * and a failed one shows the server's hint. The activity's dialog is dismissed on a failed result,
 * an error, completion, and when no request is sent.
 */
package com.elrotia.hlj.activity.violationcreate;

import android.os.Build;

import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.HttpResultBean;
import com.ixtefen.api.http.HttpClient;
import com.luck.picture.lib.entity.LocalMedia;
import com.elrotia.hlj.presenter.BasePresenter;
import com.elrotia.hlj.util.CheckUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.ResourceObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

class ViolationCreatePresenter extends BasePresenter<ViolationCreateContact.View> implements ViolationCreateContact.Presenter {

    /**
     * violationId is sent as "violationID" and id as "id". An empty list adds no file parts, so
     * the form carries only the text fields.
     */
    @Override
    public void createViolation(String violationId, String substationName, String unitName, String description, List<LocalMedia> list, String id) {
        mActivity.showProgress();
        // Every file part is declared with this content type, whatever kind of file it holds.
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("multipart/form-data");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // FORM makes the whole body multipart/form-data, so the server reads each part as a named
        // field.
        builder.setType(MultipartBody.FORM);
        // From Android Q on, uncompressed media is read from the copied sandbox path
        boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        for (LocalMedia localMedia : list) {
            String path;
            // A compressed path always wins. Otherwise the choice depends on the platform: an
            // uncompressed item on API 29 uses getAndroidQToPath, and the same item on API 28 uses
            // getPath.
            if (localMedia.isCompressed()) {
                path = localMedia.getCompressPath();
            } else {
                if (isAndroidQ) {
                    path = localMedia.getAndroidQToPath();
                } else {
                    path = localMedia.getPath();
                }
            }
            // The part's filename is the last path segment. OkHttp reads the file only when the
            // body is written, so the file must still exist when the request runs.
            builder.addFormDataPart("files", new File(path).getName(), RequestBody.create(MEDIA_TYPE_MARKDOWN, new File(path)));
        }

        builder.addFormDataPart("violationID", violationId);
        builder.addFormDataPart("id", id);
        builder.addFormDataPart("substationName", substationName);
        builder.addFormDataPart("unitName", unitName);
        builder.addFormDataPart("description", description);
        // The login name, role and user id come from the hosting activity's userPrefs.
        builder.addFormDataPart("loginName", mActivity.userPrefs.getName());
        builder.addFormDataPart("role", mActivity.userPrefs.getRoleType());
        builder.addFormDataPart("userId", mActivity.userPrefs.getUserId());
        // This presenter sends type "14", while the exposure screen's createViolation sends "15".
        builder.addFormDataPart("type", "14");
        // A status of 0 sends the request, 1 shows a connection-timeout toast, and any other value
        // shows a no-network toast.
        final int status = CheckUtil.checkStatus();
        if (status == 0) {
            HttpClient.getApi(Api.class)
                    .createViolation(builder.build())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResourceObserver<HttpResultBean<String>>() {
                        @Override
                        public void onNext(HttpResultBean<String> result) {
                            String value = result.getResultValue();
                            // On success the dialog is left open here and is dismissed in
                            // onComplete.
                            if (result.isSuccessful()) {
                                mView.success();
                            } else {
                                mActivity.toast(result.getResultHint());
                                mActivity.dismissDialog();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mActivity.toast("新增失败");
                            mActivity.dismissDialog();
                        }

                        @Override
                        public void onComplete() {
                            mActivity.dismissDialog();
                        }
                    });
        } else if (status == 1) {
            mActivity.toast("网络连接超时");
            mActivity.dismissDialog();
        } else {
            mActivity.toast("无网络，请检查");
            mActivity.dismissDialog();
        }

    }
}
