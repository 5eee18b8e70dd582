/*
 * Fetches one page of the user's exam scores and passes the result to the bound view.
 * initScoreList checks connectivity with CheckUtil.checkStatus and shows a progress dialog on the
 * activity. It then requests the given page with a page size of 20 on an IO thread and handles the
 * reply on the main thread.
 */
package com.elrotia.hlj.activity.examscore;

import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.ExamScoreBean;
import com.ixtefen.api.entity.HttpResultBean;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.presenter.BasePresenter;
import com.elrotia.hlj.util.CheckUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ExamScorePresenter extends BasePresenter<ExamScoreContact.View> implements ExamScoreContact.Presenter {

    @Override
    public void initScoreList(int page) {
        // 0 lets the request go ahead, 1 shows a timeout toast, and any other value shows a
        // no-network toast.
        int checkHttpResult = CheckUtil.checkStatus();
        if (checkHttpResult == 0) {
            mActivity.showProgress();
            // The user id comes from mActivity's userPrefs.
            HttpClient.getApi(Api.class).getUserExamScore(mActivity.userPrefs.getUserId(), page + "", "20")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<HttpResultBean<ExamScoreBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(HttpResultBean<ExamScoreBean> bean) {
                            // On success the total count and this page's items go to requestData,
                            // so the view can decide about further pages. On failure the server
                            // hint is shown, and + "" turns a null hint into the text null.
                            if (bean.isSuccessful()) {
                                ExamScoreBean resultValue = bean.getResultValue();
                                int itemCount = resultValue.getItemCount();
                                List<ExamScoreBean.ItemsBean> items = resultValue.getItems();
                                mView.requestData(itemCount, items);
                            } else {
                                mActivity.toast(bean.getResultHint() + "");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors only close the dialog; no message is shown and the view is
                            // not called.
                            mActivity.dismissDialog();
                        }

                        @Override
                        public void onComplete() {
                            mActivity.dismissDialog();
                        }
                    });
        } else if (checkHttpResult == 1) {
            mActivity.toast("网络连接超时");
        } else {
            mActivity.toast("无网络，请检查");
        }
    }
}
