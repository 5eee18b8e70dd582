/*
 * Binds the same WorkPlanEntity items as the plan list for a weekly view, but always hides the
 * execution status and labels repair tasks. The times show only when both are present. The camera
 * flag reads "是" only for a non-empty list. The extra label appears only for the work type "抢修任务".
 */
package com.elrotia.hlj.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtefen.api.entity.WorkPlanEntity;
import com.elrotia.hlj.R;

import java.util.List;

public class WorkWeekPlanAdapter extends BaseQuickAdapter<WorkPlanEntity.ItemsBean, BaseViewHolder> {

    public WorkWeekPlanAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WorkPlanEntity.ItemsBean item) {

        WorkPlanEntity.ItemsBean.WorkPlanBean workplan = item.getWorkPlan();
        String planStartTime = workplan.getBeginTime();
        String planEndTime = workplan.getEndTime();
        // Both times must be non-null to be shown. Otherwise both are blanked, so a reused row
        // shows no stale time.
        if(planStartTime!=null && planEndTime!=null){
            helper.setText(R.id.tv_item_plan_start_time, planStartTime);
            helper.setText(R.id.tv_item_plan_end_time, planEndTime);
        } else {
            helper.setText(R.id.tv_item_plan_start_time, "");
            helper.setText(R.id.tv_item_plan_end_time, "");
        }

        helper.setText(R.id.tv_plan_place, workplan.getWorkPlace());
        helper.setText(R.id.tv_item_plan_unit, workplan.getWorkExecution());
        TextView tvPlanUnit = helper.getView(R.id.tv_item_plan_unit);
        // The status text is still set above, but the view is hidden, so no status or badge
        // appears in this list.
        tvPlanUnit.setVisibility(View.GONE);
        helper.setText(R.id.tv_item_plan_content, workplan.getWorkContent());
        helper.setText(R.id.tv_item_plan_allot, item.isIsAudit() ? "是" : "否");
        helper.setText(R.id.tv_item_plan_loc, workplan.getBuildUnitName());

        List<WorkPlanEntity.ItemsBean.CameraListBean> cameraList = item.getCameraList();
        if (cameraList == null || cameraList.isEmpty()) {
            helper.setText(R.id.tv_item_plan_content1, "否");
        } else {
            helper.setText(R.id.tv_item_plan_content1, "是");
        }

        helper.setText(R.id.tv_item_plan_stand_by, item.isIsEnter() ? "是" : "否");

        // Only an exact "抢修任务" shows the label, with the text "临时抢修". Any other type, including
        // empty or null, removes the label through setGone(false).
        if (!TextUtils.isEmpty(workplan.getWorkType()) && TextUtils.equals(workplan.getWorkType(), "抢修任务")) {
            helper.setText(R.id.tv_item_plan_content2, "临时抢修");
            helper.setVisible(R.id.tv_item_plan_content2,true);
        } else {
            helper.setGone(R.id.tv_item_plan_content2, false);
        }
    }
}
