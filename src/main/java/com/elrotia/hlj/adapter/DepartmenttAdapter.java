/*
 * Lists Departmentt items by department name, with an arrow and a check box on each row, and lets
 * at most one row be checked. Taps on the arrow or the name reach the listener through the shared
 * click handler, using the position stored as each view's tag. A check box tap moves or clears
 * mSelectedPos, and every bind reads mSelectedPos to set each check box.
 */
package com.elrotia.hlj.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtefen.api.entity.Departmentt;
import com.elrotia.hlj.R;

import java.util.List;

public class DepartmenttAdapter extends RecyclerView.Adapter<DepartmenttAdapter.ViewHolder> implements View.OnClickListener {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private List<Departmentt> list;
    private OnItemClickListener mItemClickListener;
    /**
     * Index of the checked row; -1 means no row is checked.
     */
    private int mSelectedPos = -1;

    public DepartmenttAdapter(List<Departmentt> list){
        this.list=list;
    }

    @Override
    public void onClick(View v) {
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

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_department,parent,false);
        // The arrow and the name share the adapter's handler; the check box gets a separate
        // listener at bind time.
        view.findViewById(R.id.iv_dep_arrow).setOnClickListener(this);
        view.findViewById(R.id.tv_dep_name).setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.ivArrow.setTag(position);
        holder.tvDep.setTag(position);
        holder.bindData(list.get(position));
        // The check box is reset from mSelectedPos on each bind, because a reused view would
        // otherwise carry over another row's check.
        holder.checkBox.setChecked(mSelectedPos == position);
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectedPos != position) {
                    holder.checkBox.setChecked(true);
                    // mSelectedPos still holds the old row here, and that row is notified so it
                    // rebinds unchecked; with row 1 checked, tapping row 4 makes row 1 rebind once
                    // mSelectedPos is 4.
                    if (mSelectedPos != -1)
                        notifyItemChanged(mSelectedPos, 0);
                    mSelectedPos = position;
                } else {
                    // A second tap on the checked row unchecks it and leaves no row selected.
                    mSelectedPos = -1;
                    holder.checkBox.setChecked(false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    public int getSelectedPos() {
        return mSelectedPos;
    }

    public void setmSelectedPos(int mSelectedPos) {
        // Sets the field without notifying, so the change shows only when rows are rebound.
        this.mSelectedPos = mSelectedPos;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivArrow;
        TextView tvDep;
        CheckBox checkBox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivArrow=itemView.findViewById(R.id.iv_dep_arrow);
            tvDep=itemView.findViewById(R.id.tv_dep_name);
            checkBox = itemView.findViewById(R.id.cb);
        }

        public void bindData(Departmentt departmentt){
            tvDep.setText(departmentt.getDepName());
        }
    }

}
