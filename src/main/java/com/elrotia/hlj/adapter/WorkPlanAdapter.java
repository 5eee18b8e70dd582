/*
 * Binds WorkPlanEntity items into plan rows. Each row shows the times, place, execution status
 * with a coloured badge, content, audit and entry flags, build unit, and whether cameras exist.
 * One more view is shown only when a temporary reason is present. getWorkPlan must return
 * non-null, because its fields are read with no guard.
 */
package com.elrotia.hlj.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtefen.api.entity.WorkPlanEntity;
import com.elrotia.hlj.R;

import java.util.List;

public class WorkPlanAdapter extends BaseQuickAdapter<WorkPlanEntity.ItemsBean, BaseViewHolder> {

    public WorkPlanAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WorkPlanEntity.ItemsBean item) {

        WorkPlanEntity.ItemsBean.WorkPlanBean workPlan = item.getWorkPlan();
        // If only one of the two times is present, neither is shown, so a row never displays half
        // a range.
        String planStartTime = workPlan.getBeginTime();
        String planEndTime = workPlan.getEndTime();
        // The times are written only when both are present. Otherwise both views are
        // cleared.
        if(planStartTime!=null && planEndTime!=null){
            helper.setText(R.id.tv_item_plan_start_time, planStartTime);
            helper.setText(R.id.tv_item_plan_end_time, planEndTime);
        } else {
            helper.setText(R.id.tv_item_plan_start_time, "");
            helper.setText(R.id.tv_item_plan_end_time, "");
        }
        helper.setText(R.id.tv_plan_place, workPlan.getWorkPlace());
        // The status text is displayed here and also picks the badge background below.
        helper.setText(R.id.tv_item_plan_unit,  workPlan.getWorkExecution());
        TextView tvPlanUnit = helper.getView(R.id.tv_item_plan_unit);
        // A String switch throws NullPointerException on a null status. Unlisted statuses clear
        // the background.
        switch (workPlan.getWorkExecution()) {
            case "正在执行":
                tvPlanUnit.setBackgroundResource(R.drawable.bg_work_type1);
                break;
            case "已执行":
                tvPlanUnit.setBackgroundResource(R.drawable.bg_work_type2);
                break;
            case "计划取消":
                tvPlanUnit.setBackgroundResource(R.drawable.bg_work_type3);
                break;
            case "未开工":
                tvPlanUnit.setBackgroundResource(R.drawable.bg_work_type4);
                break;
            default:
                // Resetting to 0 matters on reused rows, which would otherwise keep the previous
                // item's badge.
                tvPlanUnit.setBackgroundResource(0);
                break;
        }
        helper.setText(R.id.tv_item_plan_content, workPlan.getWorkContent());
        helper.setText(R.id.tv_item_plan_allot, item.isIsAudit() ? "是" : "否");
        helper.setText(R.id.tv_item_plan_loc, workPlan.getBuildUnitName());

        List<WorkPlanEntity.ItemsBean.CameraListBean> cameraList = item.getCameraList();
        // A null list and an empty list both read as "否". A list with any camera gives "是".
        if (cameraList == null || cameraList.isEmpty()) {
            helper.setText(R.id.tv_item_plan_content1, "否");
        } else {
            helper.setText(R.id.tv_item_plan_content1, "是");
        }

        helper.setText(R.id.tv_item_plan_stand_by, item.isIsEnter() ? "是" : "否");

        if (!TextUtils.isEmpty(workPlan.getTemporaryReason())) {
            // With this library's setGone, true shows the view and false removes it, so the view
            // appears only for a non-empty temporary reason.
            helper.setGone(R.id.tv_item_plan_content2,true);
        } else {
            helper.setGone(R.id.tv_item_plan_content2, false);
        }


    }
}
