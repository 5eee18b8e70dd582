/*
 * Binds WorkPlanListActivity's annotated fields to views found under a root view, and routes
 * clicks on the two date labels and the search button to onViewClicked through debouncing
 * listeners. The constructor must run before the activity uses its fields. unbind reverses every
 * binding and may be called only once.
 */
package com.elrotia.hlj.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;
import com.elrotia.hlj.view.ClearEditText;
import com.elrotia.hlj.view.TitleBar;

public class WorkPlanListActivity_ViewBinding implements Unbinder {
    private WorkPlanListActivity target;

    /**
     * The clicked views are kept so unbind can detach their listeners; the search button has no
     * activity field and is held only here.
     */
    private View tvWorkPlanDateView;
    private View tvWorkPlanDate1View;
    private View tvSearchView;

    @UiThread
    public WorkPlanListActivity_ViewBinding(WorkPlanListActivity target) {
        // With no explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkPlanListActivity_ViewBinding(final WorkPlanListActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", TitleBar.class);
        target.rvPlanList = Utils.findRequiredViewAsType(source, R.id.rv_plan_list, "field 'rvPlanList'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
        // findRequiredView throws when the id is missing from the layout, so a layout without
        // these views fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.tv_work_plan_date, "field 'tv_work_plan_date' and method 'onViewClicked'");
        target.tv_work_plan_date = Utils.castView(view, R.id.tv_work_plan_date, "field 'tv_work_plan_date'", TextView.class);
        tvWorkPlanDateView = view;
        // The debouncing listener drops rapid repeat taps, so one tap does not open two pickers or
        // fire duplicate searches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_work_plan_date1, "field 'tv_work_plan_date1' and method 'onViewClicked'");
        target.tv_work_plan_date1 = Utils.castView(view, R.id.tv_work_plan_date1, "field 'tv_work_plan_date1'", TextView.class);
        tvWorkPlanDate1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkPlanListActivity target = this.target;
        // A cleared target means unbind already ran, so a second call fails with this exception
        // instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rvPlanList = null;
        target.swipeLayout = null;
        target.etSearch = null;
        target.tv_work_plan_date = null;
        target.tvTotalCount = null;
        target.tv_work_plan_date1 = null;

        // Detaching the listeners stops the views from holding the activity through their click
        // handlers once bindings are cleared.
        tvWorkPlanDateView.setOnClickListener(null);
        tvWorkPlanDateView = null;
        tvWorkPlanDate1View.setOnClickListener(null);
        tvWorkPlanDate1View = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
