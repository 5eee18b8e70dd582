/*
 * Subclass of GridLayoutManager whose single constructor passes span count, orientation and
 * reverse order straight through; it overrides nothing, so measuring and layout are
 * GridLayoutManager's own.
 */
package com.elrotia.hlj.pictureutils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 高度随内容撑开的网格布局（RecyclerView 为 wrap_content 时按全部条目测量）
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
