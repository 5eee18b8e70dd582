/*
 * Loads pages of course files for a training activity and downloads files before passing them to
 * the view. requestData posts a JSON body and passes the total count and the items to the view.
 * initSafeTrainingList reuses a file already in the app cache folder or downloads it there.
 * downFile saves a video under a time-based name and passes its path to the player. requestData
 * and initSafeTrainingList check CheckUtil.checkStatus first and go to the network only when it
 * returns 0.
 */
package com.elrotia.hlj.activity.training;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.HttpResultBean;
import com.ixtefen.api.entity.SafeTrainingBean;
import com.ixtefen.api.http.HttpClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.elrotia.hlj.presenter.BasePresenter;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.util.IscpUtil;
import com.elrotia.hlj.util.TimeUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.DownloadRequest;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class SafeTrainingPresenter extends BasePresenter<SafeTrainingContact.View> implements SafeTrainingContact.Presenter {

    @Override
    public void requestData(String actID, int pageIndex) {
        mActivity.showProgress();
        // Every value is sent as a string, including pageIndex and a fixed page size of 10.
        Map<String, String> map = new HashMap<>();
        map.put("activityId", actID);
        map.put("userId", mActivity.userPrefs.getUserId());
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", "10");
        JSONObject jsonObject = new JSONObject(map);
        MediaType type = MediaType.parse("application/json;charset=utf-8");
        String content = jsonObject.toString();
        RequestBody body = RequestBody.create(type, content);
        int status = CheckUtil.checkStatus();
        // 0 sends the request. 1 reports a timeout, and any other value reports that there is no
        // network; both go through error, so the list's spinner and load-more state are reset.
        if (status == 0) {
            HttpClient.getApi(Api.class)
                    .getSafeTrainList(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<HttpResultBean<SafeTrainingBean>>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onNext(HttpResultBean<SafeTrainingBean> beanHttpResultBean) {
                            mActivity.dismissDialog();
                            // Only successful results reach the list, but the dialog is dismissed
                            // in either case.
                            if (beanHttpResultBean.isSuccessful()) {
                                SafeTrainingBean bean = beanHttpResultBean.getResultValue();
                                int count = bean.getItemCount();
                                List<SafeTrainingBean.ItemsBean> beans = bean.getItems();
                                mView.initRecyclerView(count, beans);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // View.error also dismisses the progress dialog.
                            mView.error();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (status == 1) {
            mView.error();
            mActivity.toast("网络连接超时");
        } else {
            mView.error();
            mActivity.toast("无网络，请检查");
        }
    }

    /**
     * @param fileName 文件名
     */
    @Override
    public void initSafeTrainingList(String fileURL, String fileName, String fileSuffix) {
        // Drops the first and last characters of fileURL; a value shorter than two characters
        // makes substring throw.
        String url = fileURL.substring(1, fileURL.length() - 1);
        String savePath = PathUtils.getInternalAppCachePath() + "/hlj/anjian/train/";
        // The name is resolved against the cache folder and refused when its canonical path falls
        // outside it, for example ../x.pdf.
        if (!isInsideFolder(new File(savePath), fileName)) {
            mActivity.toastLong("下载失败,请稍后再试");
            return;
        }
        // A file already in the cache is opened without any request.
        if (new File(savePath, fileName).exists()) {
            mView.openFile(fileName);
        } else {
            mActivity.showMsgProgress("正在下载中");
            String urls = "http://downloads.example:80/"+url;
            EasyHttp.downLoad(urls);
            int status = CheckUtil.checkStatus();
            if (status == 0) {
                // Downloads from the address IscpUtil builds from the trimmed url and saves under
                // fileName in savePath; the read and write timeouts are 300000 ms, which is five
                // minutes.
                new DownloadRequest(IscpUtil.IscpQueryURL(url))
                        .savePath(savePath)
                        .readTimeOut(300000)
                        .writeTimeOut(300000)
                        .saveName(fileName)
                        .execute(new DownloadProgressCallBack<String>() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void update(long bytesRead, long contentLength, boolean done) {
                                // Integer division shows whole mebibytes: after 5,500,000 bytes
                                // the text reads 5M.
                                mActivity.svProgressHUD.setText("正在下载中: " + bytesRead / 1024 / 1024 + "M").show();
                                LogUtils.e(bytesRead + "==============" + contentLength);
                                if (done) {
                                    // The finished file is opened once, in onComplete.
                                }
                            }

                            @Override
                            public void onComplete(String path) {
                                mActivity.dismissDialog();
                                mActivity.toastLong("下载完成，正在打开文件");
                                // Only the name is passed on, not the saved path.
                                mView.openFile(fileName);
                            }

                            @Override
                            public void onError(ApiException e) {
                                mActivity.dismissDialog();
                                mActivity.toastLong("下载失败,请稍后再试");
                            }
                        });

            } else {
                // When the status check is not 0, nothing is downloaded and the progress dialog
                // shown above is closed.
                mActivity.toast("连接错误");
                mActivity.dismissDialog();
            }
        }

    }

    private static boolean isInsideFolder(File base, String name) {
        try {
            // The trailing separator stops a sibling folder from matching by prefix. With base
            // /a/train, the name ../train2/x resolves to /a/train2/x, which does not start with
            // /a/train/.
            String basePath = base.getCanonicalPath() + File.separator;
            return new File(base, name).getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside the folder.
            return false;
        }
    }

    /**
     * 下载视频后播放
     *
     * @param url 视频地址
     */
    public void downFile(String url) {
        // No cached copy is checked; each call saves to a new name built from the current time.
        String fileName = TimeUtil.currentTime() + ".mp4";
        String savePath = PathUtils.getInternalAppCachePath() + "/hlj/anjian/train/";
        // tag(this) marks the request with this presenter, which OkGo can use to cancel it by tag.
        OkGo.<File>get(url)
                .tag(this)
                .execute(new FileCallback(savePath, fileName) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        // The absolute path of the saved file goes to the player, and the dialog
                        // is closed after the player is started.
                        mView.openMp4(response.body().getAbsolutePath());
                        mActivity.dismissDialog();
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        mActivity.dismissDialog();
                        ToastUtils.showLong("下载失败");
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        // currentSize is shown in raw bytes, unlike the megabyte figure shown for
                        // other downloads.
                        mActivity.svProgressHUD.setText("正在下载中: " + progress.currentSize).show();
                    }
                });

    }
}
