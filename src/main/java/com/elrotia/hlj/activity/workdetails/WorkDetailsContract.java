/*
 * Pairs the work-details presenter with its view. The presenter loads a work plan's details,
 * changes a work's status and fetches attachment info. It reports back through the view's details,
 * changeStatus and showDialogWorkEnd callbacks.
 */
package com.elrotia.hlj.activity.workdetails;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotia.hlj.activity.ui.base.IPresenter;
import com.elrotia.hlj.activity.ui.base.IView;
import com.elrotia.hlj.entity.ImgInfo;
import com.elrotia.hlj.presenter.WorkInfo;

import java.util.List;

public class WorkDetailsContract {
    interface Presenter extends IPresenter<View> {
        List<String> getApplyInfo();

        void initInfoItemclickListener(RecyclerView recyclerView);

        //获取作业详情
        void initWorkDetails(String workPlanId);

        //修改作业状态
        void postWorkStatus(String id, String excution, String appId);

        /**
         * The parsed attachment result arrives through View.showDialogWorkEnd.
         */
        void attachment(String connectId, String userId);
    }

    public interface View extends IView<String> {
        //修改作业状态
        void changeStatus(String excution, Boolean tf);

        void showDialogWorkEnd(ImgInfo imgInfo);

        void details(WorkInfo workInfo);
    }
}
