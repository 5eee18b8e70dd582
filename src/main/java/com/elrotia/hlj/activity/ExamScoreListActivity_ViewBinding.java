/*
 * Looks up the score list screen's toolbar, list, user info panel and two text views in a root
 * view, stores them in the activity's fields, and nulls them on unbind. Each lookup throws if the
 * id is missing or the view is of another type, so layout changes to these ids must keep their
 * view classes.
 */
package com.elrotia.hlj.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;
import com.elrotia.hlj.view.TitleBar;

public class ExamScoreListActivity_ViewBinding implements Unbinder {
  private ExamScoreListActivity target;

  @UiThread
  public ExamScoreListActivity_ViewBinding(ExamScoreListActivity target) {
    // Without an explicit root the window's decor view is searched, so the activity's content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamScoreListActivity_ViewBinding(ExamScoreListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", TitleBar.class);
    target.rvExamResult = Utils.findRequiredViewAsType(source, R.id.rv_exam_list, "field 'rvExamResult'", RecyclerView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llInfo'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamScoreListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvExamResult = null;
    target.llInfo = null;
    target.tvName = null;
    target.tvCompany = null;
  }
}
