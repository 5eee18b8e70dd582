/*
 * Pairs the callbacks the exposure screen offers with the requests its presenter serves. In
 * createViolation the second argument is the violation id, and id1 is the record id sent as the
 * form's "id".
 */
package com.elrotia.hlj.activity.violationexposure;

import com.elrotia.hlj.activity.ui.base.IPresenter;
import com.elrotia.hlj.activity.ui.base.IView;
import com.elrotia.hlj.entity.Media;

import java.util.List;

import okhttp3.RequestBody;

class ViolationExposureContact {

    interface View extends IView<String> {

        void createPostImage(String workPlanId);

        void success();

        void error();

        void onComplete();

    }

    interface Presenter extends IPresenter<View> {
        void sendImage(RequestBody json);

        void createViolation(String workPlanId, String id, String substationName, String unitName, String description, List<Media> list, String id1);
    }

}
