/*
 * Fetches one page of training activities for the list screen and reports back to its view.
 * requestData shows a progress dialog and builds a JSON body of user id, page index, a fixed page
 * size of 10 and training type. It calls the service only when CheckUtil reports status 0; other
 * statuses report error together with a toast. The call runs on an IO thread and its result is
 * delivered on the main thread, where rows go to initRecyclerView and failures go to error.
 */
package com.elrotia.hlj.activity.trainmanage;

import com.blankj.utilcode.util.ToastUtils;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.HttpResultBean;
import com.ixtefen.api.entity.SafeTrainManageBean;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.presenter.BasePresenter;
import com.elrotia.hlj.util.CheckUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class SafeTrainManagePresenter extends BasePresenter<SafeTrainManageContact.View> implements SafeTrainManageContact.Presenter {

    @Override
    public void requestData(String userId, int pageIndex, String trainingType) {
        mActivity.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        // Every value is a string, so the page index goes out as text, e.g. "0" for the first
        // page.
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", "10");
        map.put("trainingType", trainingType);
        String body = new JSONObject(map).toString();
        RequestBody jsonBody = RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"), body);

        int code = CheckUtil.checkStatus();
        // Each branch closes the progress dialog shown above, either directly or through the
        // view's error.
        if (code == 0) {
            HttpClient.getApi(Api.class).getSafeTrainActList(jsonBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<HttpResultBean<SafeTrainManageBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(HttpResultBean<SafeTrainManageBean> result) {
                            mActivity.dismissDialog();
                            if (result.isSuccessful()) {
                                SafeTrainManageBean responseBean = result.getResultValue();
                                List<SafeTrainManageBean.RowsBean> rowsBean = responseBean.getRows();
                                int total = responseBean.getTotal();
                                // A successful page with no rows only shows a toast; the view is
                                // not called, so its list and pageIndex stay as they were.
                                if (rowsBean.size() > 0) {
                                    mView.initRecyclerView(total, rowsBean);
                                } else {
                                    ToastUtils.showShort("暂未获取到培训课程");
                                }
                                mActivity.dismissDialog();
                            } else {
                                mView.error();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.error();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (code == 1) {
            mView.error();
            mActivity.toast("网络连接超时");
        } else {
            mView.error();
            mActivity.toast("无网络，请检查");
        }
    }
}
