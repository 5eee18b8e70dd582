/*
 * Connects the approval list screen's views to the activity's fields and routes clicks on the two
 * date views, the status view and the search button to onViewClicked. The constructor looks each
 * view up under a root view. It keeps the four clickable views in its own fields so that unbind
 * can remove their listeners after clearing the activity's fields.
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

public class IllegalProgressApprovalActivity_ViewBinding implements Unbinder {
  private IllegalProgressApprovalActivity target;

  /**
   * Held only so unbind can detach the click listeners; the activity's fields alone would not do,
   * because the search button has no activity field.
   */
  private View startDateView;
  private View endDateView;
  private View statusView;
  private View searchView;

  @UiThread
  public IllegalProgressApprovalActivity_ViewBinding(IllegalProgressApprovalActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IllegalProgressApprovalActivity_ViewBinding(final IllegalProgressApprovalActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", TitleBar.class);
    // findRequiredView throws when the id is absent, naming the field and method in the message;
    // castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.tv_count_start_date, "field 'tvCountStartDate' and method 'onViewClicked'");
    target.tvCountStartDate = Utils.castView(view, R.id.tv_count_start_date, "field 'tvCountStartDate'", TextView.class);
    startDateView = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another one, so a
    // double tap does not open two pickers or run two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_count_end_date, "field 'tvCountEndDate' and method 'onViewClicked'");
    target.tvCountEndDate = Utils.castView(view, R.id.tv_count_end_date, "field 'tvCountEndDate'", TextView.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_pic, "field 'tvStatus' and method 'onViewClicked'");
    target.tvStatus = Utils.castView(view, R.id.tv_check_pic, "field 'tvStatus'", TextView.class);
    statusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvIllegalExposure = Utils.findRequiredViewAsType(source, R.id.rv_illegal_exposure, "field 'rvIllegalExposure'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    // The search button is looked up only so it can receive the click; the activity keeps no field
    // for it.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IllegalProgressApprovalActivity target = this.target;
    // A second unbind throws; the target is cleared before its fields so that this check works.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvCountStartDate = null;
    target.tvCountEndDate = null;
    target.tvTotalCount = null;
    target.tvStatus = null;
    target.rvIllegalExposure = null;
    target.etSearch = null;

    // Removing the listeners stops these views from holding the anonymous listeners that call back
    // into the activity.
    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    statusView.setOnClickListener(null);
    statusView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
