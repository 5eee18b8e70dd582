/*
 * Binds IllegalListActivity's four view fields and routes clicks on the search and picture buttons
 * to onViewClicked. The two click views are kept in fields so unbind can remove their listeners
 * after the activity's own fields are cleared.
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

public class IllegalListActivity_ViewBinding implements Unbinder {
  private IllegalListActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View tvSearchView;

  private View tvCheckPicView;

  @UiThread
  public IllegalListActivity_ViewBinding(IllegalListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IllegalListActivity_ViewBinding(final IllegalListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    target.rvWorkPlanDetail = Utils.findRequiredViewAsType(source, R.id.rv_work_plan_detail, "field 'rvWorkPlanDetail'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap sends one
    // search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_pic, "method 'onViewClicked'");
    tvCheckPicView = view;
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
    IllegalListActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvWorkPlanDetail = null;
    target.etSearch = null;
    // With tvTotalCount null, the activity's list response returns early, so a late reply does
    // nothing.
    target.tvTotalCount = null;

    // Removing the listeners stops clicks from reaching an activity that has been unbound.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvCheckPicView.setOnClickListener(null);
    tvCheckPicView = null;
  }
}
