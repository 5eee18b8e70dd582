/*
 * Sends the list request for one page and passes the answer to the view. It builds a JSON body
 * with the page index, a fixed page size of 10 and the filter text, then checks the connection
 * state first. Status 0 sends the request on the IO scheduler and delivers the result on the main
 * thread. Status 1 shows a timeout message, and any other status shows a no-network message.
 */
package com.elrotia.hlj.activity.violationphenomenon;

import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.HttpResultBean;
import com.ixtefen.api.entity.ViolationPhenomenonBean;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.presenter.BasePresenter;
import com.elrotia.hlj.util.CheckUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ViolationPhenomenonPresenter extends BasePresenter<ViolationPhenomenonContact.View> implements ViolationPhenomenonContact.Presenter {


    @Override
    public void initViolationPhenomenonList(int pageIndex, String peccancySituation) {
        // This progress is dismissed in onError or onComplete. The two offline branches below
        // dismiss it and show a toast.
        mActivity.showProgress();
        Map<String, String> maps = new HashMap<String, String>();
        // JSONObject is built from a map of strings, so every value is sent as a string; page 2
        // goes out as "pageIndex":"2".
        maps.put("pageIndex", pageIndex + "");
        // The activity's comparison of loaded rows with the total relies on pages of this size.
        maps.put("pageSize", "10");
        maps.put("peccancySituation", peccancySituation);
        JSONObject jsonobject = new JSONObject(maps);
        String content = jsonobject.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), content);
        int status = CheckUtil.checkStatus();
        switch (status) {
            case 0:
                HttpClient.getApi(Api.class)
                        .getViolationPhenomenonList(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<HttpResultBean<ViolationPhenomenonBean>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(HttpResultBean<ViolationPhenomenonBean> resultBean) {
                                ViolationPhenomenonBean bean = resultBean.getResultValue();
                                // The total count on the server, not the size of this page, is
                                // what the activity compares against to decide whether more pages
                                // exist.
                                int itemCount = bean.getItemCount();
                                mView.requestData(itemCount,bean);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The view is not called on error, so the list keeps what it
                                // already showed.
                                mActivity.dismissDialog();
                            }

                            @Override
                            public void onComplete() {
                                mActivity.dismissDialog();
                            }
                        });
                break;
            case 1:
                mActivity.dismissDialog();
                mActivity.toast("网络连接超时");
                break;
            default:
                mActivity.dismissDialog();
                mActivity.toast("无网络，请检查");
                break;
        }
    }
}
