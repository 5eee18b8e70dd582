/*
 * Binds the title bar, date views, total counter, list and search box of the layout to
 * IllegalExposurePlatformActivity. Clicks on the two date views and the search button go to its
 * onViewClicked. The constructor fills the activity's fields and registers debouncing listeners.
 * unbind, which may run only once, nulls those fields and removes the three listeners.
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
import com.elrotia.hlj.view.ClearEditText;
import com.elrotia.hlj.view.TitleBar;

public class IllegalExposurePlatformActivity_ViewBinding implements Unbinder {
  private IllegalExposurePlatformActivity target;

  /**
   * These views are held only so unbind can remove their listeners. The search button has no field
   * on the activity.
   */
  private View tvCountStartDateView;

  private View tvCountEndDateView;

  private View tvSearchView;

  /**
   * Searches from the window's decor view, so the activity's layout has to be set already or the
   * first required lookup throws.
   */
  @UiThread
  public IllegalExposurePlatformActivity_ViewBinding(IllegalExposurePlatformActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IllegalExposurePlatformActivity_ViewBinding(final IllegalExposurePlatformActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or the view has the wrong type. A layout
    // without these ids therefore fails at binding time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_count_start_date, "field 'tvCountStartDate' and method 'onViewClicked'");
    target.tvCountStartDate = Utils.castView(view, R.id.tv_count_start_date, "field 'tvCountStartDate'", TextView.class);
    tvCountStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_count_end_date, "field 'tvCountEndDate' and method 'onViewClicked'");
    target.tvCountEndDate = Utils.castView(view, R.id.tv_count_end_date, "field 'tvCountEndDate'", TextView.class);
    tvCountEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.rvIllegalExposure = Utils.findRequiredViewAsType(source, R.id.rv_illegal_exposure, "field 'rvIllegalExposure'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    // The search button feeds the same onViewClicked switch as the date views. Debouncing drops a
    // repeated tap that arrives before the first one is handled.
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
    IllegalExposurePlatformActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the activity's view fields are null. Its request callback checks tvTotalCount for
    // null before touching any views.
    target.titleBar = null;
    target.tvCountStartDate = null;
    target.tvCountEndDate = null;
    target.tvTotalCount = null;
    target.rvIllegalExposure = null;
    target.etSearch = null;

    tvCountStartDateView.setOnClickListener(null);
    tvCountStartDateView = null;
    tvCountEndDateView.setOnClickListener(null);
    tvCountEndDateView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
