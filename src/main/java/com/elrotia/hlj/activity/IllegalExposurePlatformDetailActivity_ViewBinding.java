/*
 * Connects IllegalExposurePlatformDetailActivity's two view fields to the views with matching ids
 * in its window, and clears them again on unbind.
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

public class IllegalExposurePlatformDetailActivity_ViewBinding implements Unbinder {
  private IllegalExposurePlatformDetailActivity target;

  @UiThread
  public IllegalExposurePlatformDetailActivity_ViewBinding(
      IllegalExposurePlatformDetailActivity target) {
    // Without an explicit root, the activity's whole decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IllegalExposurePlatformDetailActivity_ViewBinding(
      IllegalExposurePlatformDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    target.ivIllegalExposureDetail = Utils.findRequiredViewAsType(source, R.id.rv_illegal_detail, "field 'ivIllegalExposureDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IllegalExposurePlatformDetailActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivIllegalExposureDetail = null;
  }
}
