/*
 * Shows each message as one multi-line text block and a creation time. The block is built from the
 * workplace, work content, appeal state label and violation text. The constructor fixes the row
 * layout. onBindViewHolder runs the base binding and then resets the row height to wrap its
 * content.
 */
package com.elrotia.hlj.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtefen.api.entity.MessageBean;
import com.elrotia.hlj.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 消息列表适配器
 */
public class MessageListAdapter extends BaseQuickAdapter<MessageBean.RowsBean, BaseViewHolder> implements TagFlowLayout.OnTagClickListener {
    public MessageListAdapter() {
        super(R.layout.item_message_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MessageBean.RowsBean item) {
        // Codes "4" and "5" add the matching rejection reason on a new line. For example, state
        // "4" with reason X gives "申诉驳回，可再次申诉\n驳回理由：X". Codes outside 1 to 5 leave the label
        // empty.
        String state = "";
        switch (item.state) {
            case "1":
                state = "未申诉";
                break;
            case "2":
                state = "申诉中";
                break;
            case "3":
                state = "申诉通过";
                break;
            case "4":
                state = "申诉驳回，可再次申诉\n驳回理由：" + item.rejection_reason;
                break;
            case "5":
                state = "申诉失败\n驳回理由：" + item.re_rejection_reason;
                break;
        }
        // Null fields are concatenated as the text "null".
        helper.setText(R.id.tv_message_content, "作业地点：" + item.workplace + "\n作业内容：" + item.workcontent + "\n申诉状态：" + state + "\n违章内容：" + item.peccancy + "。")
                .setText(R.id.tv_message_date, item.createtime);
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // The existing LayoutParams object is edited in place after the base binding. This sets
        // the row to wrap its content height on every bind, including for recycled rows.
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

    }
}
