/*
 * Declares the two sides of the training list screen: the presenter requests pages and opens
 * files, and the view receives pages, opens downloaded documents or videos, and resets its state
 * after errors.
 */
package com.elrotia.hlj.activity.training;

import com.ixtefen.api.entity.SafeTrainingBean;
import com.elrotia.hlj.activity.ui.base.IPresenter;
import com.elrotia.hlj.activity.ui.base.IView;

import java.util.List;

class SafeTrainingContact {
    interface Presenter extends IPresenter<View> {
        void requestData(String activityId, int pageIndex);

        void initSafeTrainingList(String fileURL, String fileName, String fileSuffix);
    }

    interface View extends IView<String> {
        void initRecyclerView(int count, List<SafeTrainingBean.ItemsBean> beans);

        void openFile(String fileName);

        void openMp4(String absolutePath);

        void error();
    }
}
