/*
 * Binds the work plan screen's title bar, search box, list, refresh layout, date label and
 * total-count label by id into the activity's fields. It routes clicks on the date label and the
 * search button to onViewClicked, and on unbind clears the fields and detaches both click
 * listeners.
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

public class WorkPlanActivity_ViewBinding implements Unbinder {
  private WorkPlanActivity target;

  /**
   * Kept so unbind() can remove the click listener; the search button has no activity field.
   */
  private View tvWorkPlanDateView;

  private View tvSearchView;

  @UiThread
  public WorkPlanActivity_ViewBinding(WorkPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkPlanActivity_ViewBinding(final WorkPlanActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", TitleBar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.rvPlanList = Utils.findRequiredViewAsType(source, R.id.rv_plan_list, "field 'rvPlanList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // The date label is looked up once and then used both as the activity's field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_work_plan_date, "field 'tv_work_plan_date' and method 'onViewClicked'");
    target.tv_work_plan_date = Utils.castView(view, R.id.tv_work_plan_date, "field 'tv_work_plan_date'", TextView.class);
    tvWorkPlanDateView = view;
    // The debouncing listener drops clicks that come too fast after one another, so a double tap
    // does not open two pickers or start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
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
    WorkPlanActivity target = this.target;
    // A second unbind() fails here, before the listener views, which have already been set to
    // null, are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etSearch = null;
    target.rvPlanList = null;
    target.swipeLayout = null;
    target.tv_work_plan_date = null;
    target.tvTotalCount = null;

    // Removing the listeners stops them from keeping the activity referenced after unbind.
    tvWorkPlanDateView.setOnClickListener(null);
    tvWorkPlanDateView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
