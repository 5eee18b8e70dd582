/*
 * Draws a rounded badge with centred text, placed by gravity inside its own bounds. bindTarget
 * puts the badge over a target by wrapping the target in a BadgeContainer that takes the target's
 * place in its parent, then adding the badge on top as a full-size sibling. Each setter updates a
 * paint or field and calls invalidate so the badge redraws. Nothing is drawn while the text is
 * null or empty.
 */
package com.elrotia.hlj.view.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * 角标：绑定到目标View后，在其角上画一个红底白字的圆角标记
 */
public class QBadgeView extends View {
    private final Paint mBadgeBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBadgeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw, so onDraw allocates no rectangle.
     */
    private final RectF mBadgeRect = new RectF();
    private String mBadgeText;
    private float mBadgePadding;
    /**
     * The default END|TOP puts the badge in the top-right corner for left-to-right layouts and in
     * the top-left corner for right-to-left layouts.
     */
    private int mBadgeGravity = Gravity.END | Gravity.TOP;

    public QBadgeView(Context context) {
        super(context);
        mBadgeBackgroundPaint.setColor(0xFFE84E40);
        mBadgeTextPaint.setColor(Color.WHITE);
        mBadgeTextPaint.setTextAlign(Paint.Align.CENTER);
        // The defaults are 11 sp text and 5 dp padding, converted to pixels with the current
        // display metrics.
        mBadgeTextPaint.setTextSize(toPx(TypedValue.COMPLEX_UNIT_SP, 11));
        mBadgePadding = toPx(TypedValue.COMPLEX_UNIT_DIP, 5);
    }

    private float toPx(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    /**
     * 用一个FrameLayout替换目标在父布局中的位置，目标和角标都放进去；目标已绑定过角标时换掉旧角标
     */
    public void bindTarget(View targetView) {
        // A target with no parent matches neither branch below, so it is left without a badge.
        ViewParent parent = targetView.getParent();
        // An already wrapped target keeps its container. Any earlier badge is removed first,
        // walking backwards so that removals don't shift the indices still to be checked.
        if (parent instanceof BadgeContainer) {
            BadgeContainer container = (BadgeContainer) parent;
            for (int i = container.getChildCount() - 1; i >= 0; i--) {
                if (container.getChildAt(i) instanceof QBadgeView) {
                    container.removeViewAt(i);
                }
            }
            // addView without params gives the badge FrameLayout's default MATCH_PARENT size, so
            // onDraw's gravity applies across the whole target area.
            container.addView(this);
        } else if (parent instanceof ViewGroup) {
            ViewGroup targetParent = (ViewGroup) parent;
            // The index and layout params are read before removal so the container takes exactly
            // the target's position and sizing in the parent.
            int index = targetParent.indexOfChild(targetView);
            ViewGroup.LayoutParams targetParams = targetView.getLayoutParams();
            targetParent.removeView(targetView);
            BadgeContainer container = new BadgeContainer(getContext());
            // With clipChildren off, children can draw past the container's edges.
            container.setClipChildren(false);
            container.addView(targetView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this);
            targetParent.addView(container, index, targetParams);
        }
    }

    public void setBadgeGravity(int gravity) {
        mBadgeGravity = gravity;
        invalidate();
    }

    public void setBadgeTextSize(float size, boolean isSpValue) {
        mBadgeTextPaint.setTextSize(isSpValue ? toPx(TypedValue.COMPLEX_UNIT_SP, size) : size);
        invalidate();
    }

    public void setBadgePadding(float padding, boolean isDpValue) {
        mBadgePadding = isDpValue ? toPx(TypedValue.COMPLEX_UNIT_DIP, padding) : padding;
        invalidate();
    }

    public void setBadgeText(String badgeText) {
        mBadgeText = badgeText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (TextUtils.isEmpty(mBadgeText)) {
            return;
        }
        Paint.FontMetrics fm = mBadgeTextPaint.getFontMetrics();
        float height = fm.descent - fm.ascent + mBadgePadding * 2;
        // Say the line height is 39 px and the padding 15 px, so height is 69. Then "9" measuring
        // 20 px gives max(69, 50) = 69, a circle, while "99+" measuring 60 px gives 90, a pill.
        float width = Math.max(height, mBadgeTextPaint.measureText(mBadgeText) + mBadgePadding * 2);
        // START and END are resolved to LEFT or RIGHT from the layout direction. Any other value
        // on either axis centres the badge on that axis.
        int horizontal = Gravity.getAbsoluteGravity(mBadgeGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = mBadgeGravity & Gravity.VERTICAL_GRAVITY_MASK;
        float left = horizontal == Gravity.LEFT ? 0 : horizontal == Gravity.RIGHT ? getWidth() - width : (getWidth() - width) / 2;
        float top = vertical == Gravity.TOP ? 0 : vertical == Gravity.BOTTOM ? getHeight() - height : (getHeight() - height) / 2;
        mBadgeRect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(mBadgeRect, height / 2, height / 2, mBadgeBackgroundPaint);
        // ascent is negative, so subtracting the mean of ascent and descent from the rectangle's
        // centre puts the visual middle of the text on that centre.
        float baseline = mBadgeRect.centerY() - (fm.ascent + fm.descent) / 2;
        canvas.drawText(mBadgeText, mBadgeRect.centerX(), baseline, mBadgeTextPaint);
    }

    /**
     * 目标与角标的容器
     */
    private static class BadgeContainer extends FrameLayout {
        BadgeContainer(Context context) {
            super(context);
        }
    }
}
