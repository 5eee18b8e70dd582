/*
 * Pairs the sign-in screen's callbacks with the presenter's two network actions. One action saves
 * a position. The other sends a multipart photo form, which the view builds when the presenter
 * asks through sendImg.
 */
package com.elrotia.hlj.activity.signin;

import com.elrotia.hlj.activity.ui.base.IPresenter;
import com.elrotia.hlj.activity.ui.base.IView;

import okhttp3.RequestBody;

public class SignInContract {
    interface View extends IView<String> {

        void success();
        void error();

        void onComplete();
        void sendImg(String type);

    }



    interface Presenter extends IPresenter<View> {

        //上传图片
        void sendData(RequestBody multipartBody);

        //4. 上传GPS位置
        void GPSUpload(String workPlanId, String longtitude, String latitude, String type, String address, String userId, String phoneNum, String realName,String flag, String workContent);


    }

}
