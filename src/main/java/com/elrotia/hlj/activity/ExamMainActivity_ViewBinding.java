/*
 * Binds the exam list screen's title bar, list, swipe-refresh container and no-data text to
 * ExamMainActivity fields, and sends clicks on three buttons to its onViewClicked. unbind reverses
 * the constructor: it clears the activity's fields and detaches each listener, and may run only
 * once.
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

public class ExamMainActivity_ViewBinding implements Unbinder {
  private ExamMainActivity target;

  private View viewTvModifyInfo;

  private View viewBtnExamRegister;

  private View viewBtnExamCheckResult;

  @UiThread
  public ExamMainActivity_ViewBinding(ExamMainActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamMainActivity_ViewBinding(final ExamMainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the id is missing or the view has another type,
    // so the layout must contain all four views.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", TitleBar.class);
    target.rvExamSignIn = Utils.findRequiredViewAsType(source, R.id.rv_exam_sign_in, "field 'rvExamSignIn'", RecyclerView.class);
    target.swExamSignIn = Utils.findRequiredViewAsType(source, R.id.sw_exam_sign_in, "field 'swExamSignIn'", SwipeRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // These three views have no activity field; they are kept here only so unbind can detach their
    // listeners.
    view = Utils.findRequiredView(source, R.id.tv_modify_info, "method 'onViewClicked'");
    viewTvModifyInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exam_register, "method 'onViewClicked'");
    viewBtnExamRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exam_check_result, "method 'onViewClicked'");
    viewBtnExamCheckResult = view;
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
    ExamMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    // After this the activity's view fields are null, which ExamMainActivity's network callback
    // checks before touching the refresh and no-data views.
    target.titleBar = null;
    target.rvExamSignIn = null;
    target.swExamSignIn = null;
    target.tvNoData = null;

    viewTvModifyInfo.setOnClickListener(null);
    viewTvModifyInfo = null;
    viewBtnExamRegister.setOnClickListener(null);
    viewBtnExamRegister = null;
    viewBtnExamCheckResult.setOnClickListener(null);
    viewBtnExamCheckResult = null;
  }
}
