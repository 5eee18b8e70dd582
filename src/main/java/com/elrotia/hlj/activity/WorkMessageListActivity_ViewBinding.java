/*
 * Binds the message list activity's RecyclerView, SwipeRefreshLayout and no-data TextView by id
 * from a root view into the activity's fields, and clears those fields again on unbind.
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

/**
 * Holds the activity only between construction and unbind(), so a second unbind() throws
 * IllegalStateException instead of clearing the fields twice.
 */
public class WorkMessageListActivity_ViewBinding implements Unbinder {
  private WorkMessageListActivity target;

  @UiThread
  public WorkMessageListActivity_ViewBinding(WorkMessageListActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkMessageListActivity_ViewBinding(WorkMessageListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is the wrong type; the quoted text names
    // the field in that error.
    target.rvMessageList = Utils.findRequiredViewAsType(source, R.id.rv_message_list, "field 'rvMessageList'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkMessageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind() hit the guard above.
    this.target = null;

    target.rvMessageList = null;
    target.swipeLayout = null;
    target.tvNoData = null;
  }
}
