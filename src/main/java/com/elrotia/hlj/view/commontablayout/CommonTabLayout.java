/*
 * Builds a row of equal-width tabs from CustomTabEntity items, each a TextView with its icon drawn
 * above its title. setTabData must run first: it copies the entries and creates one child per
 * entry, and updateTabSelection then reads child i and entry i together. A click on another tab
 * selects it and calls onTabSelect; a click on the current tab calls onTabReselect. setCurrentTab
 * changes only the look and never calls the listener.
 */
package com.elrotia.hlj.view.commontablayout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elrotia.hlj.R;

import java.util.ArrayList;

/**
 * 等分宽度的标签栏，每个标签是图标在上、标题在下；选中的标签换选中图标和颜色
 */
public class CommonTabLayout extends LinearLayout {
    /**
     * Own copy of the entries, cleared and refilled by each setTabData, so later changes to the
     * caller's list do not change the tabs.
     */
    private final ArrayList<CustomTabEntity> mTabEntitys = new ArrayList<>();
    /**
     * Index of the selected tab; it starts at 0 and keeps its value when setTabData runs again, so
     * an index past the new tab count leaves no tab looking selected.
     */
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        mTabEntitys.clear();
        mTabEntitys.addAll(tabEntitys);
        removeAllViews();
        // 6 dp in whole pixels: on a density-3 screen this is 18 px above and below the tab, and 9
        // px between icon and title.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        for (int i = 0; i < mTabEntitys.size(); i++) {
            TextView tabView = new TextView(getContext());
            tabView.setGravity(Gravity.CENTER);
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tabView.setPadding(0, padding, 0, padding);
            tabView.setCompoundDrawablePadding(padding / 2);
            tabView.setText(mTabEntitys.get(i).getTabTitle());
            // Copied into a final local so each click lambda keeps its own index.
            final int position = i;
            tabView.setOnClickListener(v -> {
                // A click on the tab that is already current only reports a reselect.
                if (mCurrentTab != position) {
                    setCurrentTab(position);
                    if (mListener != null) {
                        mListener.onTabSelect(position);
                    }
                } else if (mListener != null) {
                    mListener.onTabReselect(position);
                }
            });
            // Zero width with weight 1 splits the row's width equally among the tabs.
            addView(tabView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Applies the icons and colors; without it the new tabs would have no icon.
        updateTabSelection();
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    private void updateTabSelection() {
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, getResources().getDisplayMetrics());
        for (int i = 0; i < getChildCount(); i++) {
            // Assumes every child is a TextView from setTabData, at the same index as its entry.
            TextView tabView = (TextView) getChildAt(i);
            boolean isSelect = i == mCurrentTab;
            CustomTabEntity entity = mTabEntitys.get(i);
            Drawable icon = ContextCompat.getDrawable(getContext(), isSelect ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            if (icon != null) {
                // setCompoundDrawables draws at the drawable's own bounds, so the 22 dp square
                // must be set here or the icon takes no space.
                icon.setBounds(0, 0, iconSize, iconSize);
            }
            tabView.setCompoundDrawables(null, icon, null, null);
            tabView.setTextColor(ContextCompat.getColor(getContext(), isSelect ? R.color.tab_title_s : R.color.tab_title_n));
        }
    }
}
