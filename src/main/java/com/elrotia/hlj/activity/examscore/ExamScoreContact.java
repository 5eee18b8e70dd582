/*
 * Declares the contract between the exam score screen and its presenter: the presenter loads a
 * numbered page through initScoreList and hands the total count and that page's items back through
 * requestData.
 */
package com.elrotia.hlj.activity.examscore;

import com.ixtefen.api.entity.ExamScoreBean;
import com.elrotia.hlj.activity.ui.base.IPresenter;
import com.elrotia.hlj.activity.ui.base.IView;

import java.util.List;

public class ExamScoreContact {
    interface View extends IView<String> {
        void requestData(int itemCount, List<ExamScoreBean.ItemsBean> items);
    }

    interface Presenter extends IPresenter<View> {
        void initScoreList(int page);
    }
}
