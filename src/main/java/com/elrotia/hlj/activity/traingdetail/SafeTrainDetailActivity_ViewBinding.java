/*
 * Sets SafeTrainDetailActivity's three view fields from the layout at construction, and nulls them
 * again in unbind.
 */
package com.elrotia.hlj.activity.traingdetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;
import com.elrotia.hlj.view.TitleBar;

public class SafeTrainDetailActivity_ViewBinding implements Unbinder {
  private SafeTrainDetailActivity target;

  @UiThread
  public SafeTrainDetailActivity_ViewBinding(SafeTrainDetailActivity target) {
    // Looks views up in the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeTrainDetailActivity_ViewBinding(SafeTrainDetailActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and type; the quoted text names the field in the
    // error raised when it is missing.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", TitleBar.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.tv_work_plan_date = Utils.findRequiredViewAsType(source, R.id.tv_work_plan_date, "field 'tv_work_plan_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeTrainDetailActivity target = this.target;
    // A second unbind is an error. target is cleared before the fields are nulled, so any later
    // call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.flContent = null;
    target.tv_work_plan_date = null;
  }
}
