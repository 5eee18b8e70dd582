/*
 * Binds ExamInsideActivity's four view fields to their layout ids and routes clicks on
 * tv_check_result to onViewClicked; unbind undoes both.
 */
package com.elrotia.hlj.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;
import com.elrotia.hlj.view.TitleBar;

public class ExamInsideActivity_ViewBinding implements Unbinder {
  private ExamInsideActivity target;

  private View tvCheckResultView;

  @UiThread
  public ExamInsideActivity_ViewBinding(ExamInsideActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamInsideActivity_ViewBinding(final ExamInsideActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", TitleBar.class);
    target.rvExamSignIn = Utils.findRequiredViewAsType(source, R.id.rv_exam_sign_in, "field 'rvExamSignIn'", RecyclerView.class);
    target.swExamSignIn = Utils.findRequiredViewAsType(source, R.id.sw_exam_sign_in, "field 'swExamSignIn'", SwipeRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_check_result, "method 'onViewClicked'");
    tvCheckResultView = view;
    // Clicks pass through ButterKnife's DebouncingOnClickListener, which filters repeated clicks
    // before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamInsideActivity target = this.target;
    // Setting target to null marks the binding as cleared, so a second unbind throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvExamSignIn = null;
    target.swExamSignIn = null;
    target.tvNoData = null;

    // The listener is removed so the view no longer calls back into the released activity.
    tvCheckResultView.setOnClickListener(null);
    tvCheckResultView = null;
  }
}
