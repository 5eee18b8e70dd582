/*
 * Connects WorkPlanDetailForCheckActivity's annotated fields and click method to views. The
 * constructor looks up the toolbar, the list and the check-picture view in the given root. It
 * assigns the first two to the activity and routes clicks on the third to onViewClicked. unbind
 * reverses this once, clearing the fields and the listener.
 */
package com.elrotia.hlj.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;
import com.elrotia.hlj.view.TitleBar;

public class WorkPlanDetailForCheckActivity_ViewBinding implements Unbinder {
    private WorkPlanDetailForCheckActivity target;

    private View tvCheckPic;

    @UiThread
    public WorkPlanDetailForCheckActivity_ViewBinding(WorkPlanDetailForCheckActivity target) {
        // The one-argument form searches the window's decor view, so the activity's layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkPlanDetailForCheckActivity_ViewBinding(final WorkPlanDetailForCheckActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
        target.rvWorkPlanDetail = Utils.findRequiredViewAsType(source, R.id.rv_work_plan_detail_for_check, "field 'rvWorkPlanDetail'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_check_pic, "method 'onViewClicked'");
        tvCheckPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkPlanDetailForCheckActivity target = this.target;
        // A second unbind call throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rvWorkPlanDetail = null;

        tvCheckPic.setOnClickListener(null);
        tvCheckPic = null;
    }
}
