/*
 * Long-press callback that receives the RecyclerView holder, its position and the pressed view.
 */
package com.elrotia.hlj.pictureutils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 子项长按事件
 */

public interface OnItemLongClickListener {
    void onItemLongClick(RecyclerView.ViewHolder viewHolder, int pos, View view);
}
