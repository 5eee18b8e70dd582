/*
 * Connects MonthlyPlanActivity's toolbar and list fields to views in its window and clears them in
 * unbind. Both ids must exist in the activity's layout with the stated types, because each lookup
 * requires its view.
 */
package com.elrotia.hlj.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;
import com.elrotia.hlj.view.TitleBar;

public class MonthlyPlanActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. It becomes null after unbind, so a second unbind call throws.
   */
  private MonthlyPlanActivity target;

  @UiThread
  public MonthlyPlanActivity_ViewBinding(MonthlyPlanActivity target) {
    // Uses the decor view as the search root, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthlyPlanActivity_ViewBinding(MonthlyPlanActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", TitleBar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthlyPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above rejects any repeat call.
    this.target = null;

    target.mToolbar = null;
    target.mRecycler = null;
  }
}
