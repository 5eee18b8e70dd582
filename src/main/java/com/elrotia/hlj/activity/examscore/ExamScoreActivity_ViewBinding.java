/*
 * Connects ExamScoreActivity's annotated view fields to the views in its layout and clears them
 * again. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any given root. unbind releases the activity and nulls every field, so the views are
 * not kept after use.
 */
package com.elrotia.hlj.activity.examscore;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;
import com.elrotia.hlj.view.TitleBar;

public class ExamScoreActivity_ViewBinding implements Unbinder {
  private ExamScoreActivity target;

  @UiThread
  public ExamScoreActivity_ViewBinding(ExamScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamScoreActivity_ViewBinding(ExamScoreActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; the quoted description
    // goes into the exception message if the view is missing.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", TitleBar.class);
    target.rvExamResult = Utils.findRequiredViewAsType(source, R.id.rv_exam_result, "field 'rvExamResult'", RecyclerView.class);
    target.swExamResult = Utils.findRequiredViewAsType(source, R.id.sw_exam_result, "field 'swExamResult'", SwipeRefreshLayout.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llInfo'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamScoreActivity target = this.target;
    // A second unbind throws rather than doing nothing, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvExamResult = null;
    target.swExamResult = null;
    target.llInfo = null;
    target.tvName = null;
    target.tvCompany = null;
  }
}
