/*
 * Binds the score list screen's title bar and RecyclerView by id into the activity's fields.
 * unbind nulls both fields and throws IllegalStateException if it is called again.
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

public class ExamAccessScoreListActivity_ViewBinding implements Unbinder {
  private ExamAccessScoreListActivity target;

  @UiThread
  public ExamAccessScoreListActivity_ViewBinding(ExamAccessScoreListActivity target) {
    // Searches the whole window from its decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamAccessScoreListActivity_ViewBinding(ExamAccessScoreListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", TitleBar.class);
    target.rvExamResult = Utils.findRequiredViewAsType(source, R.id.rv_exam_list, "field 'rvExamResult'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamAccessScoreListActivity target = this.target;
    // A cleared target marks this binding as already undone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvExamResult = null;
  }
}
