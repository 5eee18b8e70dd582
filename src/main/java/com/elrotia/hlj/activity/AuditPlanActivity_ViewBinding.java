/*
 * Binds AuditPlanActivity's list, swipe layout and no-data text fields to views looked up by id,
 * and clears those fields again on unbind.
 */
package com.elrotia.hlj.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;

public class AuditPlanActivity_ViewBinding implements Unbinder {
  private AuditPlanActivity target;

  @UiThread
  public AuditPlanActivity_ViewBinding(AuditPlanActivity target) {
    // Looks up the ids in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditPlanActivity_ViewBinding(AuditPlanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is of a different type, and
    // the quoted field name is used in that error.
    target.rvMessageList = Utils.findRequiredViewAsType(source, R.id.rv_message_list, "field 'rvMessageList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditPlanActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMessageList = null;
    target.swipeLayout = null;
    target.tvNoData = null;
  }
}
