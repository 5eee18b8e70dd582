/*
 * Connects CompanyBlackListDetailActivity's toolbar and list fields to the views in its layout.
 * unbind() clears both fields again.
 */
package com.elrotia.hlj.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;
import com.elrotia.hlj.view.TitleBar;

public class CompanyBlackListDetailActivity_ViewBinding implements Unbinder {
    private CompanyBlackListDetailActivity target;

    @UiThread
    public CompanyBlackListDetailActivity_ViewBinding(CompanyBlackListDetailActivity target) {
        // With only the activity given, views are looked up from its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyBlackListDetailActivity_ViewBinding(CompanyBlackListDetailActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
        target.rvAccessInfo = Utils.findRequiredViewAsType(source, R.id.rv_access_info, "field 'rvAccessInfo'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyBlackListDetailActivity target = this.target;
        // A second unbind() fails here, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rvAccessInfo = null;
    }
}
