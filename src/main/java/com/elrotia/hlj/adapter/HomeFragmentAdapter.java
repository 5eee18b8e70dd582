/*
 * Binds one work-plan row on the home screen. It shows an execution-status icon only when a status
 * text exists and fills in the unit, content, type and a risk line. The risk label and value
 * switch between the work risk level and the power-grid risk according to the plan's isWorkRisk
 * flag.
 */
package com.elrotia.hlj.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtefen.api.entity.PlanRiskBean;
import com.elrotia.hlj.R;

public class HomeFragmentAdapter extends BaseQuickAdapter<PlanRiskBean.ItemsBean, BaseViewHolder> {
    public HomeFragmentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PlanRiskBean.ItemsBean item) {
        PlanRiskBean.ItemsBean.WorkPlanBean workPlanBean = item.getWorkPlan();
        // setGone with true keeps the icon visible, so the icon shows only when the execution text
        // is non-empty and is hidden otherwise.
        helper.setGone(R.id.iv_work_status,!TextUtils.isEmpty(workPlanBean.getWorkExecution()));
        int workExecutionImg;
        // An empty status, or one that matches none of the four known texts, leaves the drawable
        // id at 0.
        if(TextUtils.isEmpty(workPlanBean.getWorkExecution())){
            workExecutionImg = 0;
        }else {
            switch (workPlanBean.getWorkExecution()) {
                case "正在执行":
                    workExecutionImg = R.drawable.icon_progress;
                    break;
                case "已执行":
                    workExecutionImg = R.drawable.icon_excution;
                    break;
                case "计划取消":
                    workExecutionImg = R.drawable.icon_cancel;
                    break;
                case "未开工":
                    workExecutionImg = R.drawable.icon_unstart;
                    break;
                default:
                    workExecutionImg = 0;
            }


        }
        // Glide loads the chosen drawable id into the status icon, including 0 when no status
        // matched.
        Glide.with(mContext).load(workExecutionImg).into((ImageView)helper.getView(R.id.iv_work_status));

        helper.setText(R.id.tv_unit_name, workPlanBean.getBuildUnitName())
                .setText(R.id.tv_work_content, workPlanBean.getWorkContent())
                .setText(R.id.tv_work_type, workPlanBean.getWorkType())
                .setText(R.id.tv_work_risk, workPlanBean.isWorkRisk() ? "作业风险等级：":"电网风险等级：")
                .setText(R.id.tv_risk_level, workPlanBean.isWorkRisk()  ? workPlanBean.getRiskLevel():workPlanBean.getPowerGridRisk());
    }
}
