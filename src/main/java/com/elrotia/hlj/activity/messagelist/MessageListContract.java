/*
 * Declares the two sides of the message list screen: the presenter requests a page through
 * workPlanCount, and the view supplies user ids and gets back either rows through initData or a
 * failure through error.
 */
package com.elrotia.hlj.activity.messagelist;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtefen.api.entity.MessageBean;
import com.elrotia.hlj.activity.ui.base.IPresenter;
import com.elrotia.hlj.activity.ui.base.IView;

import java.util.ArrayList;
import java.util.List;

//获取信息
public class MessageListContract {

    interface Presenter extends IPresenter<View> {

        void getCityInfo();

        void initInfoItemclickListener(RecyclerView recyclerView);

        List<String> getApplyInfo();

        /**
         * s is sent as the workPlace field, and pagerIndex and pagerSize as pageIndex and
         * pageSize.
         */
        void workPlanCount(int pagerIndex, String s, int pagerSize);
    }

    interface View extends IView<String> {

        String getUserId_2();


        String getId();

        void initData(ArrayList<MessageBean.RowsBean> data);

        void error();
    }
}
