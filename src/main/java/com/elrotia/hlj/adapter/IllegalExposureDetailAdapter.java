/*
 * Binds one label-value row of a violation detail screen. The value's color is chosen from its
 * text: each violation type has its own color, text containing "点击查看" gets the main color, and
 * other values get a line color. Labels of key fields get a red asterisk and the rest are indented
 * with spaces. The appeal-status row turns a numeric code into a status word.
 */
package com.elrotia.hlj.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrotia.hlj.R;
import com.elrotia.hlj.entity.ItemWorkDetailBean;

public class IllegalExposureDetailAdapter extends BaseQuickAdapter<ItemWorkDetailBean, BaseViewHolder> {
    public IllegalExposureDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ItemWorkDetailBean item) {
        TextView weizhang_name = (TextView)helper.getView(R.id.tv_illegal_detail_item_name);
        TextView weizhang_value = (TextView)helper.getView(R.id.tv_illegal_detail_item_value);
        // A null value skips every color step, so the text keeps the color the recycled view had
        // from its last bind.
        if(item.getItemValue()!=null){
            switch (item.getItemValue()) {
                case "一般违章":
                    weizhang_value.setTextColor(mContext.getResources().getColor(R.color.weizhang_yiban));
                    break;
                case "事故未遂":
                    weizhang_value.setTextColor(mContext.getResources().getColor(R.color.weizhang_guanli));
                    break;
                case "严重违章":
                    weizhang_value.setTextColor(mContext.getResources().getColor(R.color.weizhang_yanzhong));
                    break;
                default:
                    // This gray never survives, because the check below replaces it for every
                    // value that reaches default, with either main_color or splite_line1.
                    weizhang_value.setTextColor(mContext.getResources().getColor(R.color.gray_676767));
                    break;
            }
            // Values containing "点击查看" get the main color; every other non-null value that is not
            // a violation type ends with splite_line1.
            if (item.getItemValue().contains("点击查看")) {
                weizhang_value.setTextColor(mContext.getResources().getColor(R.color.main_color));
            }else if (!item.getItemValue().equals("一般违章") && !item.getItemValue().equals("事故未遂")
                    && !item.getItemValue().equals("严重违章")) {
                weizhang_value.setTextColor(mContext.getResources().getColor(R.color.splite_line1));
            }
        }
        // A label containing any one of these seven field words is treated as a key field.
        if(item.getItemName().contains("违章人姓名")||item.getItemName().contains("违章单位")||item.getItemName().contains("违章性质")
                ||item.getItemName().contains("违章现象")||item.getItemName().contains("申诉状态")||item.getItemName().contains("扣分")||item.getItemName().contains("罚款")){
            // For example, "扣分：" becomes " *扣分：", and the span over indexes 0 to 2 colors the
            // leading space and the asterisk red.
            SpannableString spannableString = new SpannableString(" *"+item.getItemName());
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF0000"));
            spannableString.setSpan(foregroundColorSpan,0,2,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            weizhang_name.setText(spannableString);
        }else {
            // Labels that are not key fields get three leading spaces instead of the marker.
            helper.setText(R.id.tv_illegal_detail_item_name, "   " + item.getItemName());
        }

        // Only the exact label "申诉状态：", with its full-width colon, takes this branch. Codes 1 to 4
        // map to a status word, while a null or any other value shows empty text.
        if(item.getItemName().equals("申诉状态：")){
            String shensuText;
            switch (item.getItemValue()!=null ? item.getItemValue() : "") {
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
            helper.setText(R.id.tv_illegal_detail_item_value, shensuText);
        }else {
            // Every other row shows the raw value text.
            helper.setText(R.id.tv_illegal_detail_item_value, item.getItemValue());
        }


    }
}
