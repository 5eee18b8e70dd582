/*
 * Pairs the view and presenter contracts of the training list: the presenter fetches one page by
 * user, page index and type, and the view gets the rows with their total, or error.
 */
package com.elrotia.hlj.activity.trainmanage;

import com.ixtefen.api.entity.SafeTrainManageBean;
import com.elrotia.hlj.activity.ui.base.IPresenter;
import com.elrotia.hlj.activity.ui.base.IView;

import java.util.List;

class SafeTrainManageContact {

    interface View extends IView<String> {

        void initRecyclerView(int total, List<SafeTrainManageBean.RowsBean> rowsBean);

        void error();

    }

    interface Presenter extends IPresenter<View> {

        void requestData(String userId, int pageIndex, String trainingType);
    }
}
