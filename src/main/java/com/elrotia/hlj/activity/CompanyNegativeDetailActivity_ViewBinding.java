/*
 * Binds CompanyNegativeDetailActivity's toolbar and rvAccessInfo fields by id from a source view,
 * by default the activity's decor view. unbind clears them again. No click handlers are bound, so
 * unbind only nulls the two fields after its once-only check.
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

public class CompanyNegativeDetailActivity_ViewBinding implements Unbinder {
  private CompanyNegativeDetailActivity target;

  @UiThread
  public CompanyNegativeDetailActivity_ViewBinding(CompanyNegativeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyNegativeDetailActivity_ViewBinding(CompanyNegativeDetailActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    target.rvAccessInfo = Utils.findRequiredViewAsType(source, R.id.rv_access_info, "field 'rvAccessInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyNegativeDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvAccessInfo = null;
  }
}
