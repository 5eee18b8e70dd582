/*
 * A Toolbar that can show a title as its own centered white TextView, which is created on the
 * first setTitleText call and reused after that.
 */
package com.elrotia.hlj.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

public class TitleBar extends Toolbar {

    Context context;
    TextView titleTextView;

    public TitleBar(Context context) {
        super(context);
        this.context = context;
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public void setTitleText(CharSequence title) {
        // The TextView is built and added only once; later calls only change its text.
        if (titleTextView == null) {
            titleTextView = new TextView(getContext());
            titleTextView.setTextColor(Color.parseColor("#ffffff"));
            // The size is taken in sp, the default unit of setTextSize.
            titleTextView.setTextSize(16);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // WRAP_CONTENT with CENTER_HORIZONTAL gravity centres the title across the toolbar
            // width.
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            addView(titleTextView, layoutParams);
        }
        titleTextView.setText(title);
    }

}
