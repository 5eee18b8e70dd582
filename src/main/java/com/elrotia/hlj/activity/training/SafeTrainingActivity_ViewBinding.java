/*
 * Connects SafeTrainingActivity's annotated view fields to the views in its layout, and
 * disconnects them again. Binding looks each id up under a root view, checks its type and stores
 * the view in the matching field. unbind sets every one of those fields back to null and can be
 * called only once per binding.
 */
package com.elrotia.hlj.activity.training;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;
import com.elrotia.hlj.view.TitleBar;

public class SafeTrainingActivity_ViewBinding implements Unbinder {
  private SafeTrainingActivity target;

  @UiThread
  public SafeTrainingActivity_ViewBinding(SafeTrainingActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeTrainingActivity_ViewBinding(SafeTrainingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing under the root
    // or the view has a different type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", TitleBar.class);
    target.rvSafetyTraining = Utils.findRequiredViewAsType(source, R.id.rv_safety_training, "field 'rvSafetyTraining'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvSafeTrainYear = Utils.findRequiredViewAsType(source, R.id.tv_safe_train_year, "field 'tvSafeTrainYear'", TextView.class);
    target.tvSafeTrainName = Utils.findRequiredViewAsType(source, R.id.tv_safe_train_name, "field 'tvSafeTrainName'", TextView.class);
    target.tvSafeTrainStartTime = Utils.findRequiredViewAsType(source, R.id.tv_safe_train_start_time, "field 'tvSafeTrainStartTime'", TextView.class);
    target.tvSafeTrainTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_safe_train_total_time, "field 'tvSafeTrainTotalTime'", TextView.class);
    target.tvSafeTrainStatus = Utils.findRequiredViewAsType(source, R.id.tv_safe_train_status, "field 'tvSafeTrainStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeTrainingActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvSafetyTraining = null;
    target.mSwipeRefreshLayout = null;
    target.tvSafeTrainYear = null;
    target.tvSafeTrainName = null;
    target.tvSafeTrainStartTime = null;
    target.tvSafeTrainTotalTime = null;
    target.tvSafeTrainStatus = null;
  }
}
