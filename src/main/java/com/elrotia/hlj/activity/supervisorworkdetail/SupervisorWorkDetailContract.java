/*
 * Pairs the work detail screen with its presenter. initWorkDetails leads to View.details,
 * imgReLook leads to View.initImgReLook, and the View's other callbacks give user feedback.
 */
package com.elrotia.hlj.activity.supervisorworkdetail;

import com.elrotia.hlj.activity.ui.base.IPresenter;
import com.elrotia.hlj.activity.ui.base.IView;
import com.elrotia.hlj.entity.ImgInfo;
import com.elrotia.hlj.presenter.WorkInfo;

class SupervisorWorkDetailContract {

    interface View extends IView<String> {

        void initImgReLook(ImgInfo imgInfo);

        void success();

        void error();

        void onComplete();

        void details(WorkInfo workInfo);

    }

    interface Presenter extends IPresenter<SupervisorWorkDetailContract.View> {

        void imgReLook(String fId, String userId);

        void initWorkDetails(String workPlanId, String role);
    }
}
