/*
 * Supplies the picture-selector theme id and builds an ItemTouchHelper for GridImageAdapter that
 * reorders pictures by dragging and removes one that is dropped on a delete area. A drag starts
 * only through startDrag from outside the helper. While a drag runs, the delete area is shown, and
 * its text switches as the picture's bottom edge crosses the area's top. On release, the
 * callback's isDelete flag decides whether clearView removes the item through adapter.delete.
 */
package com.elrotia.hlj.pictureutils;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.elrotia.hlj.R;

import java.util.Collections;

/**
 * 图片选择的样式，以及已选图片网格的拖动：拖动排序，拖到删除区松手即删除
 */
public class PictureStyleUtil {
    /** 长按开始拖动时置true：拖动时放大一次、松手时还原一次 */
    public boolean needScaleBig;
    /**
     * Set from outside in the same way as needScaleBig; clearView reads it to scale the item back
     * to normal size once.
     */
    public boolean needScaleSmall;

    public PictureStyleUtil(Context context) {
    }

    /**
     * 微信样式的图片选择主题
     */
    public int getWeChatStyle() {
        return R.style.picture_WeChat_style;
    }

    /**
     * Each call builds a new helper that keeps adapter and deleteArea; it takes effect only once
     * it is attached to the grid's RecyclerView.
     */
    public ItemTouchHelper getHelper(GridImageAdapter adapter, TextView deleteArea) {
        DragListener dragListener = new DragListener() {
            @Override
            public void deleteState(boolean isDelete) {
                // The text and alpha show whether releasing now would delete the picture.
                deleteArea.setText(isDelete ? "松手即可删除" : "拖到此处删除");
                deleteArea.setAlpha(isDelete ? 0.8f : 1.0f);
            }

            @Override
            public void dragState(boolean isStart) {
                // The area is visible only during a drag, and each new drag resets its text to the
                // not-deleting state.
                deleteArea.setVisibility(isStart ? View.VISIBLE : View.GONE);
                if (isStart) {
                    deleteState(false);
                }
            }
        };
        return new ItemTouchHelper(new ItemTouchHelper.Callback() {
            // 被拖动的图片当前是否在删除区上
            private boolean isDelete;

            @Override
            public boolean isLongPressDragEnabled() {
                // 拖动由长按监听里的 startDrag 开始
                return false;
            }

            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Only pictures can be dragged; the add cell gets no movement flags, and no cell
                // allows any swipe direction.
                if (viewHolder.getItemViewType() != GridImageAdapter.TYPE_PICTURE) {
                    return makeMovementFlags(0, 0);
                }
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // "添加"格固定在末尾
                if (target.getItemViewType() != GridImageAdapter.TYPE_PICTURE) {
                    return false;
                }
                // Swapping neighbours one step at a time shifts the items in between: moving from
                // 1 to 3 swaps (1,2) and then (2,3), so the dragged item lands at 3 and the two it
                // passed each move up one.
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(adapter.getData(), i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(adapter.getData(), i, i - 1);
                    }
                }
                // The move is announced after the list has changed, so the grid and the list stay
                // in the same order.
                adapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // Only the start of a drag is handled here; clearView hides the area again when
                // the drag ends.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    dragListener.dragState(true);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                    float dX, float dY, int actionState, boolean isCurrentlyActive) {
                View itemView = viewHolder.itemView;
                // The flag is cleared on first use, so the enlarge animation runs once per drag
                // and not on every frame.
                if (needScaleBig) {
                    needScaleBig = false;
                    itemView.animate().scaleX(1.1f).scaleY(1.1f).setDuration(100);
                }
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                // 图片底边到达删除区顶边即为删除状态
                int[] areaLocation = new int[2];
                deleteArea.getLocationOnScreen(areaLocation);
                int[] itemLocation = new int[2];
                itemView.getLocationOnScreen(itemLocation);
                // Example: an item top at 1500, height 200 and scale 1.1 give a bottom of 1720;
                // with the area's top at 1700, the item counts as over the area.
                boolean overArea = deleteArea.getVisibility() == View.VISIBLE
                        && itemLocation[1] + itemView.getHeight() * itemView.getScaleY() >= areaLocation[1];
                // While the finger is down, the text is updated only when the state changes; after
                // release, isDelete keeps its value from the moment of the drop.
                if (isCurrentlyActive) {
                    if (overArea != isDelete) {
                        isDelete = overArea;
                        dragListener.deleteState(isDelete);
                    }
                } else if (isDelete) {
                    // 在删除区松手：不再显示回弹
                    itemView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
                // A zero duration skips the return animation for a picture dropped on the delete
                // area.
                return isDelete ? 0 : super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                View itemView = viewHolder.itemView;
                // Visibility is restored because holders are reused, and a hidden holder would
                // show up as a blank cell.
                itemView.setVisibility(View.VISIBLE);
                if (needScaleSmall) {
                    needScaleSmall = false;
                    itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100);
                }
                if (isDelete) {
                    isDelete = false;
                    // The position is read after the drag has ended; if it is NO_POSITION, nothing
                    // is deleted.
                    int position = viewHolder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        adapter.delete(position);
                    }
                }
                // Hides the delete area at the end of every drag, whether or not an item was
                // removed.
                dragListener.dragState(false);
            }
        });
    }
}
