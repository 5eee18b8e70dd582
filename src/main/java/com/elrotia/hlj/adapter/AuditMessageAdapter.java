/*
 * Renders audit-plan message rows from AuditPlanBean.RowsBean items. Each row shows a dot whose
 * visibility follows is_read, a status label chosen by type, the plan name and the audit time.
 */
package com.elrotia.hlj.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtefen.api.entity.AuditPlanBean;
import com.elrotia.hlj.R;

public class AuditMessageAdapter extends BaseQuickAdapter<AuditPlanBean.RowsBean, BaseViewHolder> {

    public AuditMessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AuditPlanBean.RowsBean item) {
        // The dot is visible only when is_read equals "0".
        helper.setGone(R.id.iv_point, item.getIs_read().equals("0"));

        // Types "2" and "3" get fixed labels; any other type sets an empty label, so a recycled
        // row shows no old text.
        if (item.getType().equals("2")) {
            helper.setText(R.id.tv_message_status, "督查计划分配");
        } else if (item.getType().equals("3")) {
            helper.setText(R.id.tv_message_status, "督查计划取消");
        } else {
            helper.setText(R.id.tv_message_status, "");
        }
        helper.setText(R.id.tv_message_content, item.getAudit_plan_name())
                .setText(R.id.tv_message_date, item.getAudittime());
    }
}
