/*
 * Binds TrainExamActivity's toolbar and grid list by id and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, and findRequiredViewAsType fails if a
 * view is missing or of another type. A second unbind throws IllegalStateException because the
 * first one nulls target.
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

public class TrainExamActivity_ViewBinding implements Unbinder {
  private TrainExamActivity target;

  @UiThread
  public TrainExamActivity_ViewBinding(TrainExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainExamActivity_ViewBinding(TrainExamActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    target.rvTrainExam = Utils.findRequiredViewAsType(source, R.id.rv_train_exam, "field 'rvTrainExam'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvTrainExam = null;
  }
}
