/*
 * Binds one violation-approval row per item. convert picks a text colour for the category label
 * and a background drawable for the status label from fixed string values. It then turns the
 * appeal code into a display label and writes all text fields in one chained setText call. The
 * adapter holds no state of its own beyond the layout id given to the base class.
 */
package com.elrotia.hlj.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtefen.api.entity.IllegalProgressListEntity;
import com.elrotia.hlj.R;

/**
 * 违章审批列表
 */
public class IllegalProgressApprovalAdapter extends BaseQuickAdapter<IllegalProgressListEntity.ItemsBean, BaseViewHolder> {
    /**
     * The caller supplies the layout, so that layout must contain every view id that convert looks
     * up.
     */
    public IllegalProgressApprovalAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, IllegalProgressListEntity.ItemsBean item) {
        // The colour is set only for the three listed categories. For a null or unlisted category,
        // setTextColor is not called and the view keeps its current colour.
        TextView tvIllegalExposureType = holder.getView(R.id.tv_illegal_exposure_type);
        //设置违章分类内容颜色
        if (item.peccancyPro != null) {
            switch (item.peccancyPro) {
                case "一般违章":
                    tvIllegalExposureType.setTextColor(mContext.getResources().getColor(R.color.weizhang_yiban));
                    break;
                case "事故未遂":
                    tvIllegalExposureType.setTextColor(mContext.getResources().getColor(R.color.weizhang_guanli));
                    break;
                case "严重违章":
                    tvIllegalExposureType.setTextColor(mContext.getResources().getColor(R.color.weizhang_yanzhong));
                    break;

            }
        }

        holder.setText(R.id.tv_illegal_exposure_company, item.peccancyDepart);

        //设置item状态背景
        TextView tvStatus = holder.getView(R.id.tv_illegal_exposure_status);
        // "待审核" and "未通过" share one background. Any other state leaves the background unchanged.
        switch (item.state) {
            case "待审核":
            case "未通过":
                tvStatus.setBackgroundResource(R.drawable.bg_work_type4);
                break;
            case "已发布":
                tvStatus.setBackgroundResource(R.drawable.bg_work_type1);
                break;
            case "已撤销":
                tvStatus.setBackgroundResource(R.drawable.bg_work_type3);
                break;
            case"已驳回":
                tvStatus.setBackgroundResource(R.drawable.bg_work_type2);
                break;
        }

        // The label stays "未申诉" when appealState is null or empty. Codes "1" to "4" map to fixed
        // labels, and any other non-empty code, such as "7", gives an empty label.
        String sbStatus = "未申诉";
        if(!TextUtils.isEmpty(item.appealState)) {
            switch (item.appealState) {
                case "1":
                    sbStatus = "未申诉";
                    break;
                case "2":
                    sbStatus = "已提交";
                    break;
                case "3":
                    sbStatus = "已通过";
                    break;
                case "4":
                    sbStatus = "已驳回";
                    break;
                default:
                    sbStatus = "";
                    break;
            }
        }

        // Appending "" turns a null field into the text "null" rather than passing null to
        // setText. The status view gets item.state as text after its background was chosen above.
        holder.setText(R.id.tv_illegal_exposure_status, item.state + "")
                .setText(R.id.tv_illegal_exposure_name, item.peccancyPerson + "")
                .setText(R.id.tv_illegal_exposure_id, item.workContent + "")
                .setText(R.id.tv_illegal_exposure_phone, item.workPlace + "")                     //地点
                .setText(R.id.tv_illegal_exposure_type, item.peccancyPro + "")                    //违章类型
                .setText(R.id.tv_illegal_exposure, item.peccancyDisp + "")                        //违章内容
                .setText(R.id.tv_illegal_time, item.peccancyDatetime + "")                        //时间
                .setText(R.id.tv_illegal_shensu,sbStatus);          //申诉状态
    }

}
