/*
 * Binds FourNotTwoStraightPlanActivity's six annotated fields from its layout and routes clicks on
 * the date text and the search button to its onViewClicked, which switches on view id. The two
 * clickable views are kept here so that unbind, which may run only once, can detach their
 * listeners after nulling the activity's fields.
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

public class FourNotTwoStraightPlanActivity_ViewBinding implements Unbinder {
  private FourNotTwoStraightPlanActivity target;

  private View view2131363026;

  private View view2131362985;

  @UiThread
  public FourNotTwoStraightPlanActivity_ViewBinding(FourNotTwoStraightPlanActivity target) {
    // Looks up ids in the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FourNotTwoStraightPlanActivity_ViewBinding(final FourNotTwoStraightPlanActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", TitleBar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.rvPlanList = Utils.findRequiredViewAsType(source, R.id.rv_plan_list, "field 'rvPlanList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // The date text is both a field and a click source; the lookup throws if the id is missing or
    // the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_work_plan_date, "field 'tv_work_plan_date' and method 'onViewClicked'");
    target.tv_work_plan_date = Utils.castView(view, R.id.tv_work_plan_date, "field 'tv_work_plan_date'", TextView.class);
    view2131363026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    // The search button has no field in the activity, so this binding is its only holder.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view2131362985 = view;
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
    FourNotTwoStraightPlanActivity target = this.target;
    // A second unbind throws rather than acting on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etSearch = null;
    target.rvPlanList = null;
    target.swipeLayout = null;
    target.tv_work_plan_date = null;
    target.tvTotalCount = null;

    // Removing the listeners drops the anonymous classes' references back to the activity.
    view2131363026.setOnClickListener(null);
    view2131363026 = null;
    view2131362985.setOnClickListener(null);
    view2131362985 = null;
  }
}
