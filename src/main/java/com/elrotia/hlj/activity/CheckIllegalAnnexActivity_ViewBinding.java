/*
 * Connects CheckIllegalAnnexActivity's annotated fields to the views in its layout and routes
 * clicks on tv_reject to onViewClicked(). unbind() reverses this: it clears those fields and the
 * click listener, and it may be called only once.
 */
package com.elrotia.hlj.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;
import com.elrotia.hlj.view.TitleBar;

public class CheckIllegalAnnexActivity_ViewBinding implements Unbinder {
    private CheckIllegalAnnexActivity target;

    private View tvRejectView;

    @UiThread
    public CheckIllegalAnnexActivity_ViewBinding(CheckIllegalAnnexActivity target) {
        // With only the activity given, views are looked up from its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckIllegalAnnexActivity_ViewBinding(final CheckIllegalAnnexActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        View view;
        // A missing view makes the lookup throw instead of leaving the field null.
        view = Utils.findRequiredView(source, R.id.tv_reject, "field 'tvReject' and method 'onViewClicked'");
        target.tvReject = Utils.castView(view, R.id.tv_reject, "field 'tvReject'", TextView.class);
        tvRejectView = view;
        // The debouncing listener drops a click that closely follows another, which limits
        // repeated upload starts from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.tv_delete_text = Utils.findRequiredViewAsType(source, R.id.tv_delete_text, "field 'tv_delete_text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckIllegalAnnexActivity target = this.target;
        // A second unbind() fails here, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rvList = null;
        target.tvReject = null;
        target.mRecyclerView = null;
        target.tv_delete_text = null;

        // tvRejectView is kept so that this listener can be removed here.
        tvRejectView.setOnClickListener(null);
        tvRejectView = null;
    }
}
