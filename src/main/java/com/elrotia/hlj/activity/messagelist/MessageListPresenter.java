/*
 * Builds one JSON request per page from the user's stored details and the paging arguments, checks
 * connectivity, and then posts it. The response is observed on the main thread and routed to the
 * view: rows go to initData, and failures, unsuccessful results or an empty first page go to
 * error. A progress dialog opens at the start of every call and is dismissed on each outcome path.
 */
package com.elrotia.hlj.activity.messagelist;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.HttpResultBean;
import com.ixtefen.api.entity.MessageBean;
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

public class MessageListPresenter extends BasePresenter<MessageListContract.View> implements MessageListContract.Presenter {
    @Override
    public void getCityInfo() {

    }

    @Override
    public void workPlanCount(int pagerIndex, String s, int pagerSize) {
        // The dialog opened here is closed in every branch below: both offline branches, onNext,
        // onError and onComplete.
        mActivity.showProgress();
        Map<String, Object> params = new HashMap<>();
        // The phone, user name and user id come from the activity's userPrefs.
        params.put("phone", mActivity.userPrefs.getPhone());
        params.put("userName", mActivity.userPrefs.getFullName());
        params.put("role", "1");
        params.put("userId", mActivity.userPrefs.getUserId());
        params.put("pageSize", pagerSize);
        params.put("pageIndex", pagerIndex);
        params.put("workPlace", s);
        // The map becomes one flat JSON object, such as pageSize 10, pageIndex 2 and workPlace ""
        // next to the user fields. HashMap gives no fixed key order.
        JSONObject jsonObject = new JSONObject(params);
        String jsonStr = jsonObject.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonStr);
        // 0 means a connection is available. Only then is the request sent. 1 and any other value
        // show a toast, close the dialog and switch to the no-data view.
        int status = CheckUtil.checkStatus();
        if (status == 0) {//成功
            Api api = HttpClient.getApi(Api.class);
            // The request runs on the io scheduler and the callbacks run on the main thread, so
            // onNext and onError can touch views directly.
            api.peccancyInfo(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<HttpResultBean<MessageBean>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(HttpResultBean<MessageBean> messageBeanHttpResultBean) {
                    if (messageBeanHttpResultBean.isSuccessful()) {
                        // An empty or null first page is handled like a failure. An empty later
                        // page goes to initData, which ends load-more.
                        if (messageBeanHttpResultBean.getResultValue().rows != null && (messageBeanHttpResultBean.getResultValue().rows.size() > 0 || pagerIndex > 1)) {
                            mView.initData(messageBeanHttpResultBean.getResultValue().rows);
                        } else {
                            mView.error();//设置null值
                        }
                        mActivity.dismissDialog();
                    } else {
                        // An unsuccessful result shows the server's own hint text before the view
                        // is told to fail.
                        mActivity.toast(messageBeanHttpResultBean.getResultHint());
                        mActivity.dismissDialog();
                        mView.error();//设置null值
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Transport or parsing failures end up here and show a fixed empty-result
                    // toast, whatever the cause.
                    mActivity.dismissDialog();
                    mActivity.toast("数据查询为空");
                    mView.error();
                }

                @Override
                public void onComplete() {
                    // Reached after onNext on a normal finish, where the dialog was already
                    // dismissed.
                    mActivity.dismissDialog();
                }
            });
        } else if (status == 1) {
            mActivity.toast("网络连接超时");
            mActivity.dismissDialog();
            mView.error();
        } else {
            mActivity.toast("无网络，请检查");
            mActivity.dismissDialog();
            mView.error();
        }

    }

    @Override
    public void initInfoItemclickListener(RecyclerView recyclerView) {

    }

    @Override
    public List<String> getApplyInfo() {
        return null;
    }
}
