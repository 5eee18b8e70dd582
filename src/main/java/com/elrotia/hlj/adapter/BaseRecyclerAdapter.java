/*
 * Keeps the items in one internal list and turns each add or delete into the matching RecyclerView
 * notification. A subclass supplies the item layout for each view type and fills each holder
 * through bindData, which receives the item already looked up by position.
 */
package com.elrotia.hlj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用RecyclerView适配器：子类给出条目布局并绑定数据，增删后自动刷新
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    private final List<T> mDatas = new ArrayList<>();
    private final LayoutInflater mInflater;

    public BaseRecyclerAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public abstract void bindData(RecyclerViewHolder holder, int position, T item);

    public abstract int getItemLayoutId(int viewType);

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; parent is passed
        // only so the layout's own size parameters apply.
        View view = mInflater.inflate(getItemLayoutId(viewType), parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        bindData(holder, position, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void add(int position, T item) {
        mDatas.add(position, item);
        notifyItemInserted(position);
    }

    public void addAll(List<T> list) {
        // start is the old size: with 3 items and 2 added, rows 3 and 4 are announced as inserted.
        int start = mDatas.size();
        mDatas.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void delete(int position) {
        mDatas.remove(position);
        notifyItemRemoved(position);
    }

    public void delete(T item) {
        // indexOf matches by equals and finds the first match only; an item that is not in the
        // list is ignored.
        int position = mDatas.indexOf(item);
        if (position >= 0) {
            delete(position);
        }
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    /**
     * Returns the live list, so changes made through it skip the notifications.
     */
    public List<T> getDatas() {
        return mDatas;
    }
}
