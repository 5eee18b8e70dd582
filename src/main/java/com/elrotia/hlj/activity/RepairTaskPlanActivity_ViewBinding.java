/*
 * Connects RepairTaskPlanActivity's view fields to views found by ID under a root view, and sends
 * clicks on the two date views and the search view to the activity's onViewClicked. The
 * constructor must run after the layout exists, because each required lookup throws when its ID is
 * missing. unbind then nulls the fields and detaches the three click listeners, and it works only
 * once.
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

public class RepairTaskPlanActivity_ViewBinding implements Unbinder {
  private RepairTaskPlanActivity target;

  /**
   * The clickable views are kept in fields only so that unbind can later remove their listeners.
   */
  private View view7f0a04d2;

  private View view7f0a04d3;

  private View view7f0a04a9;

  @UiThread
  public RepairTaskPlanActivity_ViewBinding(RepairTaskPlanActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairTaskPlanActivity_ViewBinding(final RepairTaskPlanActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", TitleBar.class);
    target.rvPlanList = Utils.findRequiredViewAsType(source, R.id.rv_plan_list, "field 'rvPlanList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    // findRequiredView throws if the ID is absent, and the error names the field and method from
    // this description.
    view = Utils.findRequiredView(source, R.id.tv_work_plan_date, "field 'tv_work_plan_date' and method 'onViewClicked'");
    target.tv_work_plan_date = Utils.castView(view, R.id.tv_work_plan_date, "field 'tv_work_plan_date'", TextView.class);
    view7f0a04d2 = view;
    // The debouncing listener suppresses rapid repeat taps before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_work_plan_date1, "field 'tv_work_plan_date1' and method 'onViewClicked'");
    target.tv_work_plan_date1 = Utils.castView(view, R.id.tv_work_plan_date1, "field 'tv_work_plan_date1'", TextView.class);
    view7f0a04d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search view has no field; it is looked up only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view7f0a04a9 = view;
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
    RepairTaskPlanActivity target = this.target;
    // A second unbind throws rather than silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvPlanList = null;
    target.swipeLayout = null;
    target.etSearch = null;
    target.tv_work_plan_date = null;
    target.tvTotalCount = null;
    target.tv_work_plan_date1 = null;

    // Removing the listeners releases the anonymous click handlers that hold the activity.
    view7f0a04d2.setOnClickListener(null);
    view7f0a04d2 = null;
    view7f0a04d3.setOnClickListener(null);
    view7f0a04d3 = null;
    view7f0a04a9.setOnClickListener(null);
    view7f0a04a9 = null;
  }
}
