/*
 * Binds the exam login screen's views to fields of an ExamLoginActivity and sends clicks on five
 * views to its single onViewClicked handler. The constructor looks up each view by id under a
 * source view. It assigns the views the activity keeps as fields and stores the click-only ones in
 * private fields. unbind can then detach every listener and null every reference, once.
 */
package com.elrotia.hlj.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;

public class ExamLoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  private ExamLoginActivity target;

  /**
   * These view fields exist only so unbind can remove the click listeners set on them.
   */
  private View viewTvLocation;

  private View viewTvUserType;

  private View viewIvBack;

  private View viewBtnExamLogin;

  private View viewTvExamRegister;

  @UiThread
  public ExamLoginActivity_ViewBinding(ExamLoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamLoginActivity_ViewBinding(final ExamLoginActivity target, View source) {
    this.target = target;

    View view;
    target.etExamUserName = Utils.findRequiredViewAsType(source, R.id.et_exam_user_name, "field 'etExamUserName'", EditText.class);
    target.etExamUserPwd = Utils.findRequiredViewAsType(source, R.id.et_exam_user_pwd, "field 'etExamUserPwd'", EditText.class);
    // Location and user type are both stored on the activity and wired to clicks, so one lookup
    // serves both and castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.tv_user_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_user_location, "field 'tvLocation'", TextView.class);
    viewTvLocation = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach onViewClicked,
    // which must tell the five views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_type, "field 'tvUserType' and method 'onViewClicked'");
    target.tvUserType = Utils.castView(view, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
    viewTvUserType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.title_log, "field 'ivLogo'", ImageView.class);
    // Back, login and register are wired only to clicks and get no activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exam_login, "method 'onViewClicked'");
    viewBtnExamLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exam_register, "method 'onViewClicked'");
    viewTvExamRegister = view;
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
    ExamLoginActivity target = this.target;
    // A second unbind throws instead of being silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etExamUserName = null;
    target.etExamUserPwd = null;
    target.tvLocation = null;
    target.tvUserType = null;
    target.ivLogo = null;

    // Removing the listeners drops the anonymous classes' references to the activity held by the
    // views.
    viewTvLocation.setOnClickListener(null);
    viewTvLocation = null;
    viewTvUserType.setOnClickListener(null);
    viewTvUserType = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnExamLogin.setOnClickListener(null);
    viewBtnExamLogin = null;
    viewTvExamRegister.setOnClickListener(null);
    viewTvExamRegister = null;
  }
}
