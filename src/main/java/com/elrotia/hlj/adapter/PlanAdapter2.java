/*
 * Shows WorkPlan records in a RecyclerView, one item_plan2 row each, and reports row taps by
 * position. The adapter acts as its own click listener. onCreateViewHolder attaches it to every
 * inflated row, onBindViewHolder stores the bound position in the row's tag, and onClick reads
 * that tag back and passes it to the OnItemClickListener if one has been set. ViewHolder looks up
 * its five TextViews once, and bindData fills them from a plan.
 */
package com.elrotia.hlj.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtefen.api.entity.WorkPlan;
import com.elrotia.hlj.R;

import java.util.List;

public class PlanAdapter2 extends RecyclerView.Adapter<PlanAdapter2.ViewHolder> implements View.OnClickListener {

    /**
     * Held by reference, not copied. A null list is allowed and shows as zero rows.
     */
    private List<WorkPlan> list;


    /**
     * Optional. While it is null, taps on rows are ignored.
     */
    private OnItemClickListener mItemClickListener;

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            // The tag is the Integer stored in onBindViewHolder, so the cast yields the position
            // the tapped row was last bound to.
            mItemClickListener.onItemClick((int) v.getTag());
        }
    }


    //接口回调创建一个公共接口
    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public PlanAdapter2(List<WorkPlan> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan2, parent, false);
        // One listener instance, the adapter itself, is shared by all rows. Rows are told apart
        // only by their tag.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        // Set on every bind, because a recycled row still carries the tag of the item it showed
        // before.
        holder.itemView.setTag(position);

        holder.bindData(list.get(position));

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView gets 0 instead of a call on null.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTime;
        TextView tvName;
        TextView tvContent;
        TextView tvLocation;
        TextView tvUnit;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once per holder here, so bindData only has to set text.
            tvTime = itemView.findViewById(R.id.tv_item_plan_time);
            tvName = itemView.findViewById(R.id.tv_item_plan_name);
            tvContent = itemView.findViewById(R.id.tv_item_plan_content);
            tvLocation = itemView.findViewById(R.id.tv_item_plan_loc);
            tvUnit = itemView.findViewById(R.id.tv_item_plan_unit);
        }

        public void bindData(WorkPlan plan) {
            tvName.setText(plan.getReportUnit());
            String beginTime = plan.getBeginTime();
            String endTime = plan.getEndTime();
            // The time shows as "begin/end", for example "08:00/17:00", only when both values are
            // present. Otherwise tvTime is cleared.
            if (beginTime != null && endTime != null) {
                tvTime.setText(beginTime + "/" + endTime);
            } else {
                tvTime.setText("");
            }
            tvUnit.setText(plan.getPublishDept());
            tvContent.setText(plan.getWorkContent());
            tvLocation.setText(plan.getWorkPlace());
        }
    }

}
