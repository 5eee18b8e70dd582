/*
 * Pairs the appeal screen's callbacks with the presenter's two network calls: peccancyPic leads to
 * initImage, and peccancyAppeal ends in success or error, with onComplete when the stream
 * completes.
 */
package com.elrotia.hlj.activity.appeal;

import com.ixtefen.api.entity.ViolationBean;
import com.luck.picture.lib.entity.LocalMedia;
import com.elrotia.hlj.activity.ui.base.IPresenter;
import com.elrotia.hlj.activity.ui.base.IView;
import com.elrotia.hlj.entity.ImgInfo;

import java.util.ArrayList;
import java.util.List;

class AppealContact {
    interface View extends IView<String> {
        void success();

        void error();

        void onComplete();

        void initImage(ArrayList<ViolationBean> list);

        // 违章申诉
        void peccancyAppeal();

        void getImageUrlSuccess(ImgInfo result);
    }

    interface Presenter extends IPresenter<View> {
        // 违章申诉
        void peccancyAppeal(String approResult, String peccancyId, String mWorkPlanId, List<LocalMedia> masterImages);

        // 违章基础图片获取接口
        void peccancyPic(String peccancyId);
    }
}
