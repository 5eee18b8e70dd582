/*
 * View holder that finds a child view by id on the first request and answers later requests for
 * that id from a per-holder cache.
 */
package com.elrotia.hlj.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    // 按id缓存条目中的子View
    private final SparseArray<View> mViews = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public ImageView getImageView(@IdRes int viewId) {
        // A missing id caches null, so it is searched again next time; a found view that is not an
        // ImageView makes the cast throw ClassCastException.
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (ImageView) view;
    }
}
