/*
 * Adapter for a grid of chosen media, with one square ImageView per item plus an add cell at the
 * end while fewer than selectMax items are chosen. Tapping the add cell calls
 * onAddPicClickListener, and long-pressing a picture calls OnItemLongClickListener with the holder
 * and its current position. PictureStyleUtil's drag helper reorders the list from getData in place
 * and removes items through delete.
 */
package com.elrotia.hlj.pictureutils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.elrotia.hlj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片/视频的网格，未选满时末尾多一个"添加"格；长按图片交给 OnItemLongClickListener（拖动排序/拖到删除区删除）
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * The drag helper reads these view types to keep the add cell fixed.
     */
    static final int TYPE_CAMERA = 1;
    static final int TYPE_PICTURE = 2;

    private final Context mContext;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Defaults to 9; once there are 9 or more items the add cell is hidden.
     */
    private int selectMax = 9;
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemLongClickListener mItemLongClickListener;

    /**
     * 点击"添加"格
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        mContext = context;
        mOnAddPicClickListener = listener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the caller's list itself and sends no notification, so the grid must be refreshed
     * after the list is replaced.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getData() {
        return list;
    }

    public void setItemLongClickListener(OnItemLongClickListener listener) {
        mItemLongClickListener = listener;
    }

    /**
     * 删除一项；删除前已选满时，末尾重新出现"添加"格
     */
    void delete(int position) {
        // Example: with selectMax 9 and 9 items, removing one leaves 8, so the add cell returns at
        // position 8 and is announced as inserted there.
        boolean wasFull = list.size() >= selectMax;
        list.remove(position);
        notifyItemRemoved(position);
        if (wasFull) {
            notifyItemInserted(list.size());
        }
    }

    private boolean isShowAddItem(int position) {
        // Only the slot just past the last item can be the add cell; when the list is full,
        // getItemCount never reaches that slot.
        return position == list.size();
    }

    @Override
    public int getItemCount() {
        // Example: 4 items with selectMax 9 give 5 cells, while 9 items give 9 cells.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Holders are built in code rather than inflated, so both view types share one square
        // view.
        SquareImageView imageView = new SquareImageView(mContext);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.drawable.add);
            holder.mImg.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            // Listeners are reset on every bind because recycled holders move between the add cell
            // and pictures.
            holder.mImg.setOnLongClickListener(null);
            return;
        }
        LocalMedia media = list.get(position);
        // Shows the compressed file when there is one, and otherwise the original path.
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        Glide.with(mContext)
                .load(path)
                .centerCrop()
                .into(holder.mImg);
        holder.mImg.setOnClickListener(null);
        holder.mImg.setOnLongClickListener(v -> {
            if (mItemLongClickListener != null) {
                // The position is read at press time, so earlier drag moves are reflected;
                // returning true consumes the long press.
                mItemLongClickListener.onItemLongClick(holder, holder.getAdapterPosition(), v);
            }
            return true;
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView mImg;

        ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view;
        }
    }

    /**
     * 宽高相等的格子
     */
    private static class SquareImageView extends AppCompatImageView {
        SquareImageView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passing the width spec as the height too makes each cell as tall as it is wide.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
