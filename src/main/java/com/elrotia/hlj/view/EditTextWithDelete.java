/*
 * Extends ClearEditText and clears all four compound drawables after the parent constructor has
 * run. Only the XML inflation constructor exists.
 */
package com.elrotia.hlj.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 带删除按钮的输入框：即 ClearEditText，但不带左侧的搜索图标
 */
public class EditTextWithDelete extends ClearEditText {

    public EditTextWithDelete(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCompoundDrawables(null, null, null, null);
    }
}
