/*
 * Common base for the project's quick adapters: it passes the row layout to BaseQuickAdapter and
 * keeps the creating Context in a field that subclasses can read.
 */
package com.elrotia.hlj.adapter.ballcontrol;

import android.content.Context;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 项目适配器公共类
 */
public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    protected Context context;

    public BaseAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.context = context;
    }
}
