/*
 * Shows a list of option beans as single-line text rows and reports a tap on a row by its
 * position. The constructor attaches the adapter to the given RecyclerView, and setData replaces
 * the rows. Each bind stores the row's position as the item view's tag, and the one shared click
 * handler reads that tag back for the listener.
 */
package com.elrotia.hlj.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtefen.api.entity.AddPlanOption;
import com.elrotia.hlj.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseOptionAdapter extends RecyclerView.Adapter<ChooseOptionAdapter.ViewHolder> implements View.OnClickListener {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private List<AddPlanOption.OptionBean> list = new ArrayList<>();

    private OnItemClickListener mItemClickListener;

    @Override
    public void onClick(View v) {
        // Every row view shares this handler and the tag set in onBindViewHolder supplies the
        // position, so a tap is dropped while no listener is set.
        if (null != mItemClickListener) {
            mItemClickListener.onItemClick((Integer) v.getTag());
        }
    }

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public ChooseOptionAdapter(RecyclerView rv) {
        rv.setAdapter(this);
    }

    public void setData(List<AddPlanOption.OptionBean> optionBeanList) {
        // The adapter keeps its own list, so edits to the caller's list after this call show only
        // when setData is called again.
        list.clear();
        list.addAll(optionBeanList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_option, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The tag must be reset on every bind because RecyclerView reuses views, and a recycled
        // view would otherwise report the position it had before.
        holder.itemView.setTag(position);

        AddPlanOption.OptionBean bean = list.get(position);
        holder.tvText.setText(bean.getINAME());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvText = itemView.findViewById(R.id.tv_item_choose);
        }
    }
}
