/*
 * A plain RecyclerView adapter over a list of Peccancy entries given by the caller.
 * onCreateViewHolder inflates the row and registers the adapter itself as its click listener.
 * onBindViewHolder stores the bound position in the row's tag, and onClick reads that tag back and
 * passes it to the registered OnItemClickListener. The list is kept as given, so later changes to
 * it show only after the caller notifies the adapter.
 */
package com.elrotia.hlj.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtefen.api.entity.Peccancy;
import com.elrotia.hlj.R;

import java.util.List;

public  class PeccancyAdapter extends RecyclerView.Adapter<PeccancyAdapter.ViewHolder> implements View.OnClickListener{

    private List<Peccancy> list;

    //--------------------------点击事件------------------------
    @Override
    public void onClick(View view) {
        // With no listener set, clicks are ignored. The tag read here is the position written in
        // onBindViewHolder.
        if (null != mItemClickListener) {
            mItemClickListener.onItemClick((Integer) view.getTag());
        }
    }

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener mItemClickListener;

    /**
     * The list may be null, in which case getItemCount reports 0 and no row is bound.
     */
    public PeccancyAdapter(List<Peccancy> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public PeccancyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_peccancy,parent,false);
        view.setOnClickListener(this);
        return new PeccancyAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PeccancyAdapter.ViewHolder holder, int position) {
        // The tag is rewritten on every bind because a recycled view gets a new position. Without
        // this, a click would report a stale index.
        holder.itemView.setTag(position);
        Peccancy peccancy = list.get(position);
        holder.bindData(peccancy);
    }

    @Override
    public int getItemCount() {
        return null == list? 0:list.size();
    }

    /**
     * Looks up the four text views once per inflated row, so bindData only has to set text.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        TextView tvName,tvTime,tvContent,tvLocation;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_item_peccancy_name);
            tvTime = itemView.findViewById(R.id.tv_item_peccancy_time);
            tvContent = itemView.findViewById(R.id.tv_item_peccancy_content);
            tvLocation = itemView.findViewById(R.id.tv_item_peccancy_loc);
        }

        /**
         * Maps work unit, time, content and place to the four views. The values are passed
         * straight to setText.
         */
        public void bindData(Peccancy data){
            tvName.setText(data.getWorkUnit());
            tvTime.setText(data.getPeccancyTime());
            tvContent.setText(data.getWorkContent());
            tvLocation.setText(data.getWorkPlace());
        }
    }
}
