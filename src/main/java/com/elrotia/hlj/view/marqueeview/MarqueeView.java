/*
 * Shows each text of a list as its own TextView child of a ViewFlipper and, when there is more
 * than one, moves to the next every 3 seconds with a half-second upward slide. startWithList
 * replaces all children and restarts the cycle; a click reports the item's list position and its
 * view to the listener set through setOnItemClickListener.
 */
package com.elrotia.hlj.view.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 竖直滚动的公告栏：每条一屏，按间隔向上翻动，点击回调条目位置
 */
public class MarqueeView extends ViewFlipper {
    /**
     * Milliseconds each item stays before the next flip.
     */
    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // The incoming item starts one own height below and slides into place.
        setInAnimation(slide(1f, 0f));
        // The outgoing item slides up by its own height, so both views move upward together.
        setOutAnimation(slide(0f, -1f));
    }

    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    /**
     * 用新的内容重新开始滚动
     */
    public void startWithList(List<? extends CharSequence> notices) {
        // Stops the old cycle; with one or no new items it stays stopped.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < notices.size(); i++) {
            addView(createTextView(notices.get(i), i));
        }
        // A single item is shown without flipping; an empty list leaves the view blank.
        if (notices.size() > 1) {
            startFlipping();
        }
    }

    private TextView createTextView(CharSequence text, int position) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(0xFF333333);
        // Long notices wrap to at most two lines and end with an ellipsis.
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        // 8 dp at the sides and half that above and below; at density 2 this is 16 px and 8 px.
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setOnClickListener(v -> {
            // The listener is read at click time, so it can be set after startWithList.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, textView);
            }
        });
        return textView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
