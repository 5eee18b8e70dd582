/*
 * Lists cameras by name, with a check icon that follows each CameraInfo's select flag, and reports
 * row taps by position. Each row view gets the adapter itself as its click listener when created,
 * and its position is stored in the view tag on every bind. onClick reads that tag back and passes
 * it to the registered OnItemClickListener. The adapter keeps the caller's list reference instead
 * of copying it.
 */
package com.elrotia.hlj.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtefen.api.entity.CameraInfo;
import com.elrotia.hlj.R;

import java.util.List;

public class CameraListAdapter extends RecyclerView.Adapter<CameraListAdapter.ViewHolder> implements View.OnClickListener{

    private List<CameraInfo> list;

    private OnItemClickListener mItemClickListener;

    public CameraListAdapter(List<CameraInfo> list) {
        this.list=list;
    }

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_camera_list, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CameraListAdapter.ViewHolder holder, int position) {
        // The position is stored again on every bind because a recycled view may now show a
        // different item; the tag holds an Integer, which onClick unboxes.
        holder.itemView.setTag(position);
        CameraInfo item=list.get(position);
        holder.tvName.setText(item.getCameraName());
        if (item.isSelect()){
            holder.ivCheck.setImageResource(R.drawable.ic_checked);
        }else {
            holder.ivCheck.setImageResource(R.drawable.ic_uncheck);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return null == list ? 0 : list.size();
    }

    /**
     * 设置Item的点击事件
     */
    @Override
    public void onClick(View v) {
        // Taps that come before a listener is set are ignored.
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick((Integer) v.getTag());
        }
    }
    /**
     * 创建ViewHolder
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvName;
        ImageView ivCheck;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName=itemView.findViewById(R.id.tv_camera_list);
            ivCheck=itemView.findViewById(R.id.iv_camera_list);
        }
    }
    /**
     * 定义点击接口
     */
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
