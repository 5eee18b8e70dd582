/*
 * Wires PersonalBlackListDetailActivity's toolbar and rvAccessInfo fields to their views and
 * clears them again on unbind.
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

public class PersonalBlackListDetailActivity_ViewBinding implements Unbinder {
    private PersonalBlackListDetailActivity target;

    @UiThread
    public PersonalBlackListDetailActivity_ViewBinding(PersonalBlackListDetailActivity target) {
        // With no source view given, lookups run against the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalBlackListDetailActivity_ViewBinding(PersonalBlackListDetailActivity target,
            View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is of another type, naming the field
        // in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
        target.rvAccessInfo = Utils.findRequiredViewAsType(source, R.id.rv_access_info, "field 'rvAccessInfo'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalBlackListDetailActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rvAccessInfo = null;
    }
}
