/*
 * Runs a two-step login. nariLogin posts the given JSON to the login API; on success with data it
 * passes the result to the activity and calls getRole with the user's name, phone and id. getRole
 * posts the id to a role endpoint through EasyHttp, then stores the first returned role's fields
 * in the activity, its userPrefs and shared preferences, and finishes with loginSuccess. The
 * failure branches show a message and dismiss the dialog, but the onError callbacks only call
 * showError.
 */
package com.elrotia.hlj.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.ixtefen.api.api.Api;
import com.ixtefen.api.entity.ExtMapBean;
import com.ixtefen.api.entity.NariLogin;
import com.ixtefen.api.entity.ResponseResult;
import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.activity.LoginActivity;
import com.elrotia.hlj.util.CheckUtil;
import com.elrotia.hlj.util.IscpUtil;
import com.elrotia.hlj.util.JsonUtil;
import com.elrotia.hlj.util.SPUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginPresenter extends BasePresenter {
    private LoginActivity loginActivity;

    public LoginPresenter(LoginActivity loginActivity) {
        super();
        this.loginActivity = loginActivity;
    }

    public void nariLogin(String json){
        if(CheckUtil.checkStatus() == 0){
            // The string is sent unchanged as the JSON request body, so the caller must pass an
            // already serialised login payload.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            HttpClient.getApi(Api.class)
                    .nariLogin(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseResult<NariLogin>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }
                        @Override
                        public void onNext(ResponseResult<NariLogin> result) {
                            // The success flag is a string, and only the exact value "false" is
                            // treated as failure.
                            if(result.getSuccessful().equals("false")){
                                // A server message containing the null-pointer text is replaced
                                // with a user-not-found message; any other message is shown as it
                                // is.
                                if (result.getMessage().contains("空指针")){
                                    loginActivity.toast("用户不存在，请联系管理员");
                                }else {
                                    loginActivity.toast(result.getMessage());
                                }
                                loginActivity.dismissDialog();
                            }else {
                                final NariLogin data = result.getData();
                                if(data != null){
                                    // processData runs before getRole, and the dialog is not
                                    // dismissed on this path, so it stays open until getRole
                                    // reaches one of its outcomes.
                                    loginActivity.processData(data);
                                    getRole(data.getFullName(),data.getPhone(),data.getId());
                                }else{
                                    loginActivity.dismissDialog();
                                    loginActivity.toast("登录失败，请稍后再试");
                                }
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            loginActivity.showError("网络延迟，请重试！！！");
                        }
                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            ToastUtils.showShort("连接错误");
            loginActivity.dismissDialog();
        }
    }

    /**
     * Only userId is sent to the server; userName and mobilePhone are saved to SPUtil only after
     * the role response reports success.
     */
    private void getRole(String userName,String mobilePhone,String userId) {
        String extURL = "http://rmcp.example:80/rmcp-service-app";
        EasyHttp.post(extURL+"/api/appInterface/getAppRole");
        // A non-zero connectivity status stops here, before the executed request is built, showing
        // the connection error and closing the dialog.
        if(CheckUtil.checkStatus() != 0){
            ToastUtils.showShort("连接错误");
            loginActivity.dismissDialog();
            return;
        }
        // The endpoint URL is passed through IscpUtil.IscpQueryURL, and the read, write and
        // connect timeouts are each 10 000 ms.
        PostRequest postRequest = new PostRequest(IscpUtil.IscpQueryURL( extURL+"/api/appInterface/getAppRole"))
                .readTimeOut(10*1000)//读超时
                .writeTimeOut(10*1000)
                .connectTimeout(10*1000)
                .params("userId",userId);
        postRequest.execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    loginActivity.showError("网络延迟，请重试！！！");
                }
                @Override
                public void onSuccess(String response) {
                    // successful is read as a string field of the raw response text and must equal
                    // "true" exactly.
                    if(TextUtils.equals(JsonUtil.getFieldValue(response,"successful"),"true")){
                        SPUtil.put("PHONE_NUM",mobilePhone);
                        SPUtil.put("USER_NAME",userName);
                        // The role list is nested: resultValue is itself parsed for its items
                        // field, and that text is turned into ExtMapBean entries.
                        String json = JsonUtil.getFieldValue(response,"resultValue");
                        json = JsonUtil.getFieldValue(json,"items");
                        List<ExtMapBean> mdata = JsonUtil.parseJsonToList(json,new TypeToken<List<ExtMapBean>>(){}.getType());
                        // An empty list counts as a failed login; otherwise only the first entry
                        // is used, even if several roles are returned.
                        if(mdata.isEmpty()){
                            loginActivity.toast("登录失败，请稍后再试");
                            loginActivity.dismissDialog();
                            return;
                        }
                        loginActivity.setRoleType(mdata.get(0).role);
                        loginActivity.userPrefs.setUserRole(mdata.get(0).role);
                        loginActivity.setRoleID(mdata.get(0).id);
                        loginActivity.userPrefs.setHumanType(mdata.get(0).type);
                        loginActivity.userPrefs.setUnit(mdata.get(0).unit);
                        SPUtils.getInstance().put("userLevel",mdata.get(0).level);
                        // These values are copied from the activity's userPrefs into SPUtil under
                        // separate keys.
                        SPUtil.put("externalUserName", loginActivity.userPrefs.getFullName());
                        SPUtil.put("externalUserID", loginActivity.userPrefs.getUserId());
                        SPUtil.put("id_card",loginActivity.userPrefs.getUserIdCard());
                        loginActivity.loginSuccess();
                    }else{
                        loginActivity.toast(JsonUtil.getFieldValue(response,"resultHint"));
                        loginActivity.dismissDialog();
                    }
                }
            });
        }

}
