/*
 * Overlays a page with repeated, rotated, faint text. show adds a full-size View as the last child
 * of the activity's content root, so it draws above the existing content. That view's
 * WatermarkDrawable background tiles the text across its bounds. Each call adds another layer.
 */
package com.elrotia.hlj.util;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 在页面上铺满倾斜的文字水印
 */
public class Watermark {
    /**
     * One shared instance, created on first use. It holds no per-activity state.
     */
    private static Watermark sInstance;

    public static Watermark getInstance() {
        if (sInstance == null) {
            sInstance = new Watermark();
        }
        return sInstance;
    }

    public void show(Activity activity, String text) {
        ViewGroup rootView = activity.findViewById(android.R.id.content);
        View layout = new View(activity);
        layout.setBackground(new WatermarkDrawable(text, activity.getResources().getDisplayMetrics().scaledDensity));
        // 水印层不拦截触摸
        layout.setClickable(false);
        layout.setFocusable(false);
        // FrameLayout params match android.R.id.content, which is a FrameLayout. MATCH_PARENT
        // makes the drawable's bounds cover the whole content area.
        rootView.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static class WatermarkDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final String mText;

        WatermarkDrawable(String text, float scaledDensity) {
            mText = text;
            // Black at alpha 0x20 out of 0xFF, which keeps the text faint.
            mPaint.setColor(0x20000000);
            // 16 multiplied by scaledDensity, which is 16 sp expressed in pixels.
            mPaint.setTextSize(16 * scaledDensity);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            int width = getBounds().width();
            int height = getBounds().height();
            float textWidth = mPaint.measureText(mText);
            // Rows, and the gaps between copies within a row, are both spaced at five text
            // heights.
            float step = mPaint.getTextSize() * 5;
            canvas.save();
            canvas.rotate(-30, width / 2f, height / 2f);
            // 旋转后四角也要铺满，所以按对角线长度铺
            int diagonal = (int) Math.sqrt(width * width + height * height);
            int row = 0;
            // On a 1080×1920 view the diagonal is 2202, so y runs from -141 to 2061. With 48 px
            // text the step is 240, which gives 10 rows.
            for (float y = (height - diagonal) / 2f; y <= (height + diagonal) / 2f; y += step) {
                // Every second row starts half a text width earlier, which staggers the columns.
                float offset = row++ % 2 == 0 ? 0 : textWidth / 2;
                for (float x = (width - diagonal) / 2f - offset; x <= (width + diagonal) / 2f; x += textWidth + step) {
                    canvas.drawText(mText, x, y, mPaint);
                }
            }
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
            // Alpha and the color filter are applied to the paint, so they change how the text is
            // drawn.
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
