/*
 * Renders one name/value pair of a work detail per row. Names that match a fixed list of key
 * fields get a red asterisk prefix, and other names are indented with spaces. The value text is
 * green for contact fields and otherwise uses the layout's own colour, which is cached on the view
 * at first bind. A navigation icon is placed on the value's right when the item asks for a
 * location.
 */
package com.elrotia.hlj.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrotia.hlj.R;
import com.elrotia.hlj.entity.ItemWorkDetailBean;

public class WorkDetailAdapter extends BaseQuickAdapter<ItemWorkDetailBean, BaseViewHolder> {


    public WorkDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ItemWorkDetailBean item) {
        TextView tv_name=helper.getView(R.id.tv_work_detail_item_name);
        TextView tv_value=helper.getView(R.id.tv_work_detail_item_value);
        // Matching is by substring via contains, so a longer name that includes any of these
        // phrases is starred too.
        if(item.getItemName().contains("日作业内容")||item.getItemName().contains("风险等级")||item.getItemName().contains("实际开始时间")
                ||item.getItemName().contains("实际结束时间")||item.getItemName().contains("申请单位")||item.getItemName().contains("调度管辖归属")||item.getItemName().contains("管理专业")
                ||item.getItemName().contains("管理单位")||item.getItemName().contains("计划名称")||item.getItemName().contains("变电/线路/机房")||item.getItemName().contains("计划开工时间")
                ||item.getItemName().contains("计划结束时间")||item.getItemName().contains("电压等级")||item.getItemName().contains("计划来源")
                ||item.getItemName().contains("电网风险等级") ||item.getItemName().contains("作业风险等级") ||item.getItemName().contains("施工作业风险")||item.getItemName().contains("信息通信风险")
                ||item.getItemName().contains("申请单位") ||item.getItemName().contains("是否停电") ||item.getItemName().contains("工作地点") ||item.getItemName().contains("工作内容")
                ||item.getItemName().contains("停电范围及要求") ||item.getItemName().contains("工作内容")  ||item.getItemName().contains("上报人"))
        {
            SpannableString ss = new SpannableString( " "+"*" + item.getItemName());
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF0000"));
            // The span covers indices 0 and 1, the leading space and the asterisk, so only the
            // marker is red. For example, "风险等级" is shown as " *风险等级" with " *" in red.
            ss.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_name.setText(ss);
        }else{
            // Three spaces stand in for the space-plus-asterisk prefix on unmarked names.
            tv_name.setText("   "+item.getItemName());
        }
        // The layout's own value colours, kept on the view so a reused row can restore them.
        ColorStateList defaultColors = (ColorStateList) tv_value.getTag(R.id.tv_work_detail_item_value);
        if(defaultColors==null){
            defaultColors=tv_value.getTextColors();
            tv_value.setTag(R.id.tv_work_detail_item_value, defaultColors);
        }
        // Both branches set a colour, so a recycled row never keeps the green from an earlier
        // contact item.
        if(item.getItemName().contains("联系方式")){
            tv_value.setTextColor(mContext.getResources().getColor(R.color.btn_geen_light));
        }else{
            tv_value.setTextColor(defaultColors);
        }
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_work_daohang);
        // 这一步必须要做,否则不会显示.
        drawable. setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // setCompoundDrawables draws with the bounds set above. Passing null clears any icon left
        // on a reused row.
        if(item.isShowLocation()){
            tv_value.setCompoundDrawables(null, null, drawable,null);
        }else{
            tv_value.setCompoundDrawables(null, null, null,null);
        }
        tv_value.setText(item.getItemValue());


    }
}
