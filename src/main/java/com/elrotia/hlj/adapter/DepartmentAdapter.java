/*
 * Lists Department items as rows with a name, an arrow and a check box, and lets at most one row
 * be checked at a time. Taps on the arrow or the name go through the shared click handler to the
 * listener with the row position. Taps on the check box change mSelectedPos, which getSelectedPos
 * returns and which every bind reads to set each check box.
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

import com.ixtefen.api.entity.Department;
import com.elrotia.hlj.R;

import java.util.List;

public class DepartmentAdapter extends RecyclerView.Adapter<DepartmentAdapter.ViewHolder> implements View.OnClickListener {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private List<Department> list;
    private OnItemClickListener mItemClickListener;
    /**
     * Position of the checked row, or -1 when no row is checked.
     */
    private int mSelectedPos = -1;

    public DepartmentAdapter(List<Department> list){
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
        // Only the arrow and the name get the shared handler; the check box gets its own listener
        // in onBindViewHolder, and the row itself gets none.
        view.findViewById(R.id.iv_dep_arrow).setOnClickListener(this);
        view.findViewById(R.id.tv_dep_name).setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.ivArrow.setTag(position);
        holder.tvDep.setTag(position);
        holder.bindData(list.get(position));
        // The check state is set from mSelectedPos on every bind, since a recycled check box would
        // otherwise keep the last row's state.
        holder.checkBox.setChecked(mSelectedPos == position);
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectedPos != position) {
                    holder.checkBox.setChecked(true);
                    // The old position is read before it is overwritten so that row gets rebound
                    // and unchecked; with row 2 checked, tapping row 5 schedules row 2, which
                    // binds after mSelectedPos has become 5.
                    if (mSelectedPos != -1)
                        notifyItemChanged(mSelectedPos, 0);
                    mSelectedPos = position;
                } else {
                    // Tapping the checked row a second time clears the selection.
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
        // Only sets the field; each check box shows the new value when its row is next bound.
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

        public void bindData(Department department){
            tvDep.setText(department.getDeptName());
        }
    }

}
