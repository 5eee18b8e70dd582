/*
 * Connects MonthlyPlanListActivity's view fields to views in its window. Clicks on both date
 * labels and the search button go to onViewClicked with the clicked view, so the activity can
 * switch on its id. The three clickable views are kept here only so unbind can remove their
 * listeners. Every lookup requires its id to exist with the given type, so the layout must already
 * be in place.
 */
package com.elrotia.hlj.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;
import com.elrotia.hlj.view.TitleBar;

public class MonthlyPlanListActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. Nulled by unbind, which makes a repeat unbind throw.
   */
  private MonthlyPlanListActivity target;

  /**
   * Start date label, kept so unbind can detach its listener.
   */
  private View view7f0a04d2;

  /**
   * End date label, kept for the same reason.
   */
  private View view7f0a04d3;

  /**
   * Search button; the activity has no field for it, so this is the only reference used to detach
   * its listener.
   */
  private View view7f0a04a9;

  @UiThread
  public MonthlyPlanListActivity_ViewBinding(MonthlyPlanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthlyPlanListActivity_ViewBinding(final MonthlyPlanListActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", TitleBar.class);
    target.search_txt = Utils.findRequiredViewAsType(source, R.id.search_txt, "field 'search_txt'", EditText.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    // This id is both a field and a click target, so the view is found once, cast for the field,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_work_plan_date, "field 'tv_work_plan_date' and method 'onViewClicked'");
    target.tv_work_plan_date = Utils.castView(view, R.id.tv_work_plan_date, "field 'tv_work_plan_date'", TextView.class);
    view7f0a04d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so the activity can tell the three targets apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_plan_date1, "field 'tv_work_plan_date1' and method 'onViewClicked'");
    target.tv_work_plan_date1 = Utils.castView(view, R.id.tv_work_plan_date1, "field 'tv_work_plan_date1'", TextView.class);
    view7f0a04d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_search is only a click target, so no cast or activity field is set.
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
    MonthlyPlanListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.search_txt = null;
    target.mRecycler = null;
    target.swipeRefreshLayout = null;
    target.tvTotalCount = null;
    target.tv_work_plan_date = null;
    target.tv_work_plan_date1 = null;

    // Listeners are removed before the kept references are nulled; after nulling, the views could
    // no longer be reached to detach them.
    view7f0a04d2.setOnClickListener(null);
    view7f0a04d2 = null;
    view7f0a04d3.setOnClickListener(null);
    view7f0a04d3 = null;
    view7f0a04a9.setOnClickListener(null);
    view7f0a04a9 = null;
  }
}
