/*
 * Binds the exam result detail screen's header and list views from a root view into the activity's
 * fields, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view, and unbind may run only once per binding.
 */
package com.elrotia.hlj.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;
import com.elrotia.hlj.view.HeaderView;

public class ExamResultDetailActivity_ViewBinding implements Unbinder {
  private ExamResultDetailActivity target;

  @UiThread
  public ExamResultDetailActivity_ViewBinding(ExamResultDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamResultDetailActivity_ViewBinding(ExamResultDetailActivity target, View source) {
    this.target = target;

    target.examHeader = Utils.findRequiredViewAsType(source, R.id.exam_header, "field 'examHeader'", HeaderView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamResultDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.examHeader = null;
    target.rvList = null;
  }
}
