/*
 * Binds one row of a violation list from public fields of the list entity. It colors the type
 * label by violation kind, picks a status badge background from the state text and turns the
 * appeal code into a word. It then fills all the labels in one chained call.
 */
package com.elrotia.hlj.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtefen.api.entity.IllegalListEntity;
import com.elrotia.hlj.R;

public class IllegalListAdapter extends BaseQuickAdapter<IllegalListEntity.ItemsBean, BaseViewHolder> {
    public IllegalListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, IllegalListEntity.ItemsBean item) {
        TextView mTvIllegalType = helper.getView(R.id.tv_illegal_exposure_type);
        // Only the three known kinds set a color; any other kind keeps the label's existing color.
        if (item.peccancyPro != null) {
            switch (item.peccancyPro) {
                case "一般违章":
                    mTvIllegalType.setTextColor(mContext.getResources().getColor(R.color.weizhang_yiban));
                    break;
                case "事故未遂":
                    mTvIllegalType.setTextColor(mContext.getResources().getColor(R.color.weizhang_guanli));
                    break;
                case "严重违章":
                    mTvIllegalType.setTextColor(mContext.getResources().getColor(R.color.weizhang_yanzhong));
                    break;
            }
        }

        helper.setText(R.id.tv_illegal_exposure_company, item.peccancyDepart);

        TextView mTvStatus = helper.getView(R.id.tv_illegal_exposure_status);
        // "待审核" and "未通过" share one background, and a state outside these five keeps the
        // background the view already had.
        switch (item.state) {
            case "已发布":
                mTvStatus.setBackgroundResource(R.drawable.bg_work_type1);
                break;
            case "已撤销":
                mTvStatus.setBackgroundResource(R.drawable.bg_work_type3);
                break;
            case "待审核":
            case "未通过":
                mTvStatus.setBackgroundResource(R.drawable.bg_work_type4);
                break;
            case "已驳回":
                mTvStatus.setBackgroundResource(R.drawable.bg_work_type2);
                break;
        }

        // A null or empty appeal code keeps the starting value "未申诉". Codes 1 to 4 map to status
        // words, and any other non-empty code gives empty text.
        String shensuText = "未申诉";
        if (!TextUtils.isEmpty(item.appealState)) {
            switch (item.appealState) {
                case "1":
                    shensuText = "未申诉";
                    break;
                case "2":
                    shensuText = "已提交";
                    break;
                case "3":
                    shensuText = "已通过";
                    break;
                case "4":
                    shensuText = "已驳回";
                    break;
                default:
                    shensuText = "";
                    break;
            }
        }

        // The status label shows the state text itself, on top of the background chosen above.
        helper.setText(R.id.tv_illegal_exposure_status, "" + item.state)
                .setText(R.id.tv_illegal_exposure_name, "" + item.peccancyPerson)
                .setText(R.id.tv_illegal_exposure_id, "" + item.workContent)
                .setText(R.id.tv_illegal_exposure_phone, "" + item.workPlace)
                .setText(R.id.tv_illegal_exposure_type, "" + item.peccancyPro)
                .setText(R.id.tv_illegal_exposure, "" + item.peccancyDisp)
                .setText(R.id.tv_illegal_time, "" + item.peccancyDatetime)
                .setText(R.id.tv_illegal_shensu, shensuText);
    }
}
