/*
 * Binds a list of strings to rows built from the item_ball_info layout, filling each row's text
 * view with its string when the base adapter binds that row.
 */
package com.elrotia.hlj.adapter.ballcontrol;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elrotia.hlj.R;

public class BallControlAdapter extends BaseAdapter<String> implements View.OnClickListener {

    private ViewClickListener viewClickListener;

    public BallControlAdapter(Context context, ViewClickListener viewClickListener) {
        // BaseAdapter keeps the Context and hands the layout on to BaseQuickAdapter, which
        // inflates it for every row.
        super(context, R.layout.item_ball_info);
        this.viewClickListener = viewClickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.text, item);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public long getItemId(int position) {
        // Uses the row position as the id, so ids follow positions and change when items are
        // inserted or removed.
        return position;
    }
}
