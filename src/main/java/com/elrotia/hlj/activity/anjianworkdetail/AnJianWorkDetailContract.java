/*
 * Pairs the work-detail screen's view callbacks with its presenter requests: the presenter loads a
 * work record or an attachment and answers through details or initImgReLook.
 */
package com.elrotia.hlj.activity.anjianworkdetail;

import com.elrotia.hlj.activity.ui.base.IPresenter;
import com.elrotia.hlj.activity.ui.base.IView;
import com.elrotia.hlj.entity.ImgInfo;
import com.elrotia.hlj.presenter.WorkInfo;

class AnJianWorkDetailContract {
    interface View extends IView<String> {
        void details(WorkInfo workInfo);

        void error();

        void success();

        void onComplete();

        void initImgReLook(ImgInfo imgInfo);

    }

    interface Presenter extends IPresenter<View> {
        void initWorkDetails(String id,String role);

        void imgReLook(String connectId, String userId);

    }
}
