/*
 * Binds CompanySafeEventActivity's toolbar and rvSafeEvent fields by id from a source view, by
 * default the activity's decor view. unbind clears them. No click handlers are bound, so unbind
 * only nulls the two fields after its once-only check.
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

public class CompanySafeEventActivity_ViewBinding implements Unbinder {
  private CompanySafeEventActivity target;

  @UiThread
  public CompanySafeEventActivity_ViewBinding(CompanySafeEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanySafeEventActivity_ViewBinding(CompanySafeEventActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    target.rvSafeEvent = Utils.findRequiredViewAsType(source, R.id.rv_safe_event, "field 'rvSafeEvent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanySafeEventActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvSafeEvent = null;
  }
}
