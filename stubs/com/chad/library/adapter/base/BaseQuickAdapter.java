// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): binds rows from one layout, empty view, load-more footer and clicks; only the members this app calls.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int EMPTY_VIEW = 0x10000555;
    private static final int LOAD_MORE_VIEW = 0x10000222;

    private static final int LOAD_DEFAULT = 0;
    private static final int LOAD_LOADING = 1;
    private static final int LOAD_END = 2;
    private static final int LOAD_FAIL = 3;

    protected Context mContext;
    private final int mLayoutResId;
    private List<T> mData;

    private View mEmptyView;
    private OnItemClickListener mOnItemClickListener;
    OnItemChildClickListener onItemChildClickListener;

    private RequestLoadMoreListener mLoadMoreListener;
    private RecyclerView mLoadMoreRecyclerView;
    private boolean mLoadMoreEnable;
    private boolean mEndGone;
    private int mLoadStatus = LOAD_DEFAULT;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    /** Row types other than the data type (used by the section adapter). */
    int getDefItemViewType(int position) {
        return 0;
    }

    int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    void bind(K helper, T item) {
        convert(helper, item);
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    @NonNull
    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        if (mLoadMoreListener != null) {
            mLoadMoreEnable = true;
            mEndGone = false;
            mLoadStatus = LOAD_DEFAULT;
        }
        notifyDataSetChanged();
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        int start = mData.size();
        mData.addAll(newData);
        if (start == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, newData.size());
        }
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mLoadMoreListener = listener;
        mLoadMoreRecyclerView = recyclerView;
        mLoadMoreEnable = true;
        mEndGone = false;
        mLoadStatus = LOAD_DEFAULT;
        notifyDataSetChanged();
    }

    /** The current page is loaded; more may follow when the footer shows again. */
    public void loadMoreComplete() {
        int before = loadMoreCount();
        mLoadStatus = LOAD_DEFAULT;
        updateFooter(before);
    }

    /** The page failed: the footer offers a retry on tap. */
    public void loadMoreFail() {
        int before = loadMoreCount();
        mLoadStatus = LOAD_FAIL;
        updateFooter(before);
    }

    public boolean isLoading() {
        return mLoadStatus == LOAD_LOADING;
    }

    /** No more pages: the footer says so. */
    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more pages: with gone the footer is removed, else it says so. */
    public void loadMoreEnd(boolean gone) {
        int before = loadMoreCount();
        mLoadStatus = LOAD_END;
        mEndGone = gone;
        updateFooter(before);
    }

    /** Load more stays off until the rows fill the list (until the next setNewData). */
    public void disableLoadMoreIfNotFullPage(RecyclerView recyclerView) {
        setLoadMoreEnable(false);
        recyclerView.post(() -> {
            if (recyclerView.canScrollVertically(1) || recyclerView.canScrollVertically(-1)) {
                setLoadMoreEnable(true);
            }
        });
    }

    private void setLoadMoreEnable(boolean enable) {
        int before = loadMoreCount();
        mLoadMoreEnable = enable;
        updateFooter(before);
    }

    private void updateFooter(int before) {
        int after = loadMoreCount();
        if (before == 1 && after == 1) {
            notifyItemChanged(mData.size());
        } else if (before == 1) {
            notifyItemRemoved(mData.size());
        } else if (after == 1) {
            notifyItemInserted(mData.size());
        }
    }

    private boolean isEmptyShown() {
        return mEmptyView != null && mData.isEmpty();
    }

    private int loadMoreCount() {
        if (mLoadMoreListener == null || !mLoadMoreEnable || mData.isEmpty()) {
            return 0;
        }
        return mLoadStatus == LOAD_END && mEndGone ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        if (isEmptyShown()) {
            return 1;
        }
        return mData.size() + loadMoreCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyShown()) {
            return EMPTY_VIEW;
        }
        if (position == mData.size()) {
            return LOAD_MORE_VIEW;
        }
        return getDefItemViewType(position);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == EMPTY_VIEW) {
            FrameLayout layout = new FrameLayout(mContext);
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view = layout;
        } else if (viewType == LOAD_MORE_VIEW) {
            // The footer is a plain TextView whose fixed text is set in bindLoadMore; the library
            // builds its footer from a replaceable LoadMoreView layout.
            TextView footer = new TextView(mContext);
            int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            footer.setPadding(padding, padding, padding, padding);
            footer.setGravity(Gravity.CENTER);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view = footer;
        } else {
            view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        }
        // Always a plain BaseViewHolder cast to K, so an adapter whose K is a subclass of
        // BaseViewHolder fails with ClassCastException once the holder reaches code typed with
        // that subclass, such as convert; the library creates K itself from the adapter's type
        // argument.
        K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == EMPTY_VIEW) {
            FrameLayout layout = (FrameLayout) holder.itemView;
            if (mEmptyView.getParent() != layout) {
                if (mEmptyView.getParent() != null) {
                    ((ViewGroup) mEmptyView.getParent()).removeView(mEmptyView);
                }
                layout.removeAllViews();
                layout.addView(mEmptyView);
            }
        } else if (viewType == LOAD_MORE_VIEW) {
            bindLoadMore((TextView) holder.itemView);
        } else {
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(this, v, pos);
                    }
                });
            }
            bind(holder, mData.get(position));
        }
    }

    /** Showing the footer asks the listener for the next page. */
    private void bindLoadMore(TextView footer) {
        if (mLoadStatus == LOAD_END) {
            footer.setText("没有更多数据了");
            return;
        }
        if (mLoadStatus == LOAD_FAIL) {
            footer.setText("加载失败，点击重试");
            footer.setOnClickListener(v -> {
                mLoadStatus = LOAD_DEFAULT;
                bindLoadMore(footer);
            });
            return;
        }
        footer.setOnClickListener(null);
        footer.setText("正在加载...");
        if (mLoadStatus == LOAD_DEFAULT) {
            mLoadStatus = LOAD_LOADING;
            RequestLoadMoreListener listener = mLoadMoreListener;
            if (mLoadMoreRecyclerView != null) {
                mLoadMoreRecyclerView.post(listener::onLoadMoreRequested);
            } else {
                footer.post(listener::onLoadMoreRequested);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
