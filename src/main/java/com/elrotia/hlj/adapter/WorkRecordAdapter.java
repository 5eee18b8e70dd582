/*
 * A plain RecyclerView adapter over a caller-supplied list of WorkPlanStep items. It shows each
 * step's number and name with a green or grey badge set by the finish flag. The adapter itself
 * listens for clicks on every row. It forwards the row's position, stored as the view tag during
 * binding, to an optional OnItemClickListener.
 */
package com.elrotia.hlj.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtefen.api.entity.WorkPlanStep;
import com.elrotia.hlj.R;

import java.util.List;

public class WorkRecordAdapter extends RecyclerView.Adapter<WorkRecordAdapter.ViewHolder>implements View.OnClickListener {

    private List<WorkPlanStep> list;
    private OnItemClickListener mItemClickListener;

    public WorkRecordAdapter(List<WorkPlanStep>list){
        this.list=list;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_record,parent,false);
        // One listener instance serves all rows, and the clicked row is found from the tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WorkPlanStep step = list.get(position);
        holder.tvInfo.setText(step.getStepName()); 
        // For example, stepNo 3 gives "第3步".
        holder.tvStep.setText("第"+step.getStepNo()+"步");
        // The tag is rewritten on each bind, so a recycled view always reports its current
        // position.
        holder.itemView.setTag(position);
        // Only "1" counts as finished, and finishFlg must not be null.
        if(step.getFinishFlg().equals("1")){
            holder.tvStep.setBackgroundColor(Color.parseColor("#006600"));
        }else{
            holder.tvStep.setBackgroundColor(Color.parseColor("#999999"));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return list==null? 0:list.size();
    }

    @Override
    public void onClick(View v) {
        // Clicks made before a listener is set are dropped.
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick((int)v.getTag());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        TextView tvStep;
        TextView tvInfo;
        public ViewHolder(View view){
            super(view);
            tvStep=(TextView)view.findViewById(R.id.tv_item_work_record_step);
            tvInfo=(TextView)view.findViewById(R.id.tv_item_work_record_info);
        }
    }
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
