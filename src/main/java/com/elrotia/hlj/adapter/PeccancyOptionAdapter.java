/*
 * Lists option values in a RecyclerView and reports taps by position. The constructor attaches the
 * adapter to the given RecyclerView itself. setData replaces the adapter's own list contents and
 * refreshes all rows. onBindViewHolder stores each row's position in its tag, and onClick reads it
 * back for the OnItemClickListener.
 */
package com.elrotia.hlj.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtefen.api.entity.PeccancyOption;
import com.elrotia.hlj.R;

import java.util.ArrayList;
import java.util.List;

public  class PeccancyOptionAdapter extends RecyclerView.Adapter<PeccancyOptionAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * The adapter owns this list. setData copies entries into it, so changes to the caller's list
     * do not show until setData is called again.
     */
    private List<PeccancyOption.OptionBean> list = new ArrayList<>();

    //--------------------------点击事件------------------------
    @Override
    public void onClick(View view) {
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
     * The adapter registers itself on rv here, so callers do not call setAdapter.
     */
    public PeccancyOptionAdapter(RecyclerView rv) {
        rv.setAdapter(this);
    }

    /**
     * Replaces the contents rather than appending. notifyDataSetChanged then rebinds the visible
     * rows, so their tags hold the new positions.
     */
    public void setData(List<PeccancyOption.OptionBean> data){
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PeccancyOptionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_option,parent,false);
        view.setOnClickListener(this);
        return new PeccancyOptionAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PeccancyOptionAdapter.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        PeccancyOption.OptionBean bean = list.get(position);
        // Each row shows only the option's getVALUE text.
        holder.tvText.setText(bean.getVALUE());
    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvText = itemView.findViewById(R.id.tv_item_choose);
        }

    }
}
