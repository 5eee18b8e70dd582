/*
 * Binds SafeTrainManageActivity's three annotated view fields to views in its layout, and clears
 * them again in unbind. The one-argument constructor searches from the activity window's decor
 * view. findRequiredViewAsType throws an exception naming the field when an id is missing or has
 * the wrong type.
 */
package com.elrotia.hlj.activity.trainmanage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;
import com.elrotia.hlj.view.TitleBar;

public class SafeTrainManageActivity_ViewBinding implements Unbinder {
  private SafeTrainManageActivity target;

  @UiThread
  public SafeTrainManageActivity_ViewBinding(SafeTrainManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeTrainManageActivity_ViewBinding(SafeTrainManageActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_safe_training_manage, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeTrainManageActivity target = this.target;
    // A second unbind throws, so it must run once per binding; target is nulled before the fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
