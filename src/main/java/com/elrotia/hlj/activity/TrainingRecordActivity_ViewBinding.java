/*
 * Binds TrainingRecordActivity's title bar and record list by id and nulls both fields on unbind.
 * findRequiredViewAsType fails if either view is missing or of another type. The one-argument
 * constructor binds against the window's decor view. A second unbind throws IllegalStateException
 * because the first clears target.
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

public class TrainingRecordActivity_ViewBinding implements Unbinder {
  private TrainingRecordActivity target;

  @UiThread
  public TrainingRecordActivity_ViewBinding(TrainingRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingRecordActivity_ViewBinding(TrainingRecordActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", TitleBar.class);
    target.rvSearchExam = Utils.findRequiredViewAsType(source, R.id.rv_exam_user_list, "field 'rvSearchExam'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvSearchExam = null;
  }
}
