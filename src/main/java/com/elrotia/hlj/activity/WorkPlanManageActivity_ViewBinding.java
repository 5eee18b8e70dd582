/*
 * Binds WorkPlanManageActivity's toolbar and grid fields to views under a root view; no click
 * handlers are attached, so unbind only clears the two fields.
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

public class WorkPlanManageActivity_ViewBinding implements Unbinder {
    private WorkPlanManageActivity target;

    @UiThread
    public WorkPlanManageActivity_ViewBinding(WorkPlanManageActivity target) {
        // With no explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkPlanManageActivity_ViewBinding(WorkPlanManageActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
        target.rvWorkPlanManage = Utils.findRequiredViewAsType(source, R.id.rv_work_plan_manage, "field 'rvWorkPlanManage'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkPlanManageActivity target = this.target;
        // A second unbind finds the target already cleared and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rvWorkPlanManage = null;
    }
}
