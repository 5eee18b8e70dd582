/*
 * Binds the detail screen's title bar and list into the activity's fields by looking them up under
 * a root view, and clears those fields again on unbind.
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

public class IllegalListDetailActivity_ViewBinding implements Unbinder {
  private IllegalListDetailActivity target;

  @UiThread
  public IllegalListDetailActivity_ViewBinding(IllegalListDetailActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IllegalListDetailActivity_ViewBinding(IllegalListDetailActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view is not of the requested type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    target.ivIllegalExposureDetail = Utils.findRequiredViewAsType(source, R.id.rv_illegal_detail, "field 'ivIllegalExposureDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IllegalListDetailActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivIllegalExposureDetail = null;
  }
}
