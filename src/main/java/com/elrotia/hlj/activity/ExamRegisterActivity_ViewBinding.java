/*
 * Looks up each view of ExamRegisterActivity's layout by ID, stores it in the matching activity
 * field, and gives six views a debounced click listener. The two-argument constructor does all the
 * work, and the one-argument form searches the activity's whole window. Views that take clicks are
 * also kept in this class's own fields. That lets unbind first null the activity's fields and then
 * still reach those views to detach their listeners. Each instance binds once and can be unbound
 * once.
 */
package com.elrotia.hlj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;
import com.elrotia.hlj.view.EditTextWithDelete;
import com.elrotia.hlj.view.TitleBar;

/**
 * Binds ExamRegisterActivity's views and sends the clicks of its picture, type, major and register
 * views to target.onViewClicked.
 */
public class ExamRegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ExamRegisterActivity target;

  /**
   * The user-picture, ID-front, ID-back and register views are bound for clicks only, so these
   * references are the only place they are held.
   */
  private View viewTvExamRegisterUserImg;

  private View viewTvExamRegisterIdFront;

  private View viewTvExamRegisterIdBack;

  /**
   * The user-type and major views are also activity fields. unbind clears those fields before
   * detaching listeners, so it reaches the views through these references.
   */
  private View viewTvExamRegisterUserType;

  private View viewTvExamRegisterProfess;

  private View viewBtnRegister;

  @UiThread
  public ExamRegisterActivity_ViewBinding(ExamRegisterActivity target) {
    // The decor view covers the whole window, so the content view must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamRegisterActivity_ViewBinding(final ExamRegisterActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is found once, cast for the
    // field, then given the listener.
    View view;
    // A required lookup throws if the ID is absent from source or the view is not of the given
    // class. The quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", TitleBar.class);
    target.ivExamRegisterUserImg = Utils.findRequiredViewAsType(source, R.id.iv_exam_register_user_img, "field 'ivExamRegisterUserImg'", ImageView.class);
    target.etExamRegisterName = Utils.findRequiredViewAsType(source, R.id.et_exam_register_name, "field 'etExamRegisterName'", EditTextWithDelete.class);
    target.ivExamRegisterIdFront = Utils.findRequiredViewAsType(source, R.id.iv_exam_register_id_front, "field 'ivExamRegisterIdFront'", ImageView.class);
    target.ivExamRegisterIdBack = Utils.findRequiredViewAsType(source, R.id.iv_exam_register_id_back, "field 'ivExamRegisterIdBack'", ImageView.class);
    target.etExamRegisterId = Utils.findRequiredViewAsType(source, R.id.et_exam_register_id, "field 'etExamRegisterId'", EditTextWithDelete.class);
    target.etExamRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_exam_register_phone, "field 'etExamRegisterPhone'", EditTextWithDelete.class);
    target.etExamRegisterCompany = Utils.findRequiredViewAsType(source, R.id.et_exam_register_company, "field 'etExamRegisterCompany'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.tv_exam_register_user_type, "field 'tvExamRegisterUserType' and method 'onViewClicked'");
    target.tvExamRegisterUserType = Utils.castView(view, R.id.tv_exam_register_user_type, "field 'tvExamRegisterUserType'", TextView.class);
    viewTvExamRegisterUserType = view;
    // Every listener forwards the clicked view itself, so onViewClicked must tell its six sources
    // apart by view ID. The debouncing base drops repeat clicks that arrive before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exam_register_profess, "field 'tvExamRegisterProfess' and method 'onViewClicked'");
    target.tvExamRegisterProfess = Utils.castView(view, R.id.tv_exam_register_profess, "field 'tvExamRegisterProfess'", TextView.class);
    viewTvExamRegisterProfess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgExamRegisterSex = Utils.findRequiredViewAsType(source, R.id.rg_exam_register_sex, "field 'rgExamRegisterSex'", RadioGroup.class);
    // No activity field receives this view; it is bound for its click alone.
    view = Utils.findRequiredView(source, R.id.tv_exam_register_user_img, "method 'onViewClicked'");
    viewTvExamRegisterUserImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exam_register_id_front, "method 'onViewClicked'");
    viewTvExamRegisterIdFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exam_register_id_back, "method 'onViewClicked'");
    viewTvExamRegisterIdBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    viewBtnRegister = view;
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
    ExamRegisterActivity target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds none of its bound views, so activity code that
    // reads them must not run after unbind.
    target.titleBar = null;
    target.ivExamRegisterUserImg = null;
    target.etExamRegisterName = null;
    target.ivExamRegisterIdFront = null;
    target.ivExamRegisterIdBack = null;
    target.etExamRegisterId = null;
    target.etExamRegisterPhone = null;
    target.etExamRegisterCompany = null;
    target.tvExamRegisterUserType = null;
    target.tvExamRegisterProfess = null;
    target.rgExamRegisterSex = null;

    // Each listener captures target, so removing it keeps a late click on a still-attached view
    // from reaching the activity.
    viewTvExamRegisterUserImg.setOnClickListener(null);
    viewTvExamRegisterUserImg = null;
    viewTvExamRegisterIdFront.setOnClickListener(null);
    viewTvExamRegisterIdFront = null;
    viewTvExamRegisterIdBack.setOnClickListener(null);
    viewTvExamRegisterIdBack = null;
    viewTvExamRegisterUserType.setOnClickListener(null);
    viewTvExamRegisterUserType = null;
    viewTvExamRegisterProfess.setOnClickListener(null);
    viewTvExamRegisterProfess = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
  }
}
