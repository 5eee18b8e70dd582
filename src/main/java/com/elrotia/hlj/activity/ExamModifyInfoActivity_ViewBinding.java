/*
 * Connects ExamModifyInfoActivity's annotated fields to the views in its layout, and routes clicks
 * on the type label, the major label and the modify button to onViewClicked. The constructor looks
 * up each view by id in the given root and fails if a view is missing or has the wrong type. It
 * keeps the three clickable views so that unbind can detach their listeners. unbind clears the
 * target's view fields and those listeners, and it may run only once.
 */
package com.elrotia.hlj.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;
import com.elrotia.hlj.view.EditTextWithDelete;
import com.elrotia.hlj.view.TitleBar;

public class ExamModifyInfoActivity_ViewBinding implements Unbinder {
  private ExamModifyInfoActivity target;

  private View view7f0a04bd;

  private View view7f0a04b9;

  private View view7f0a0096;

  @UiThread
  public ExamModifyInfoActivity_ViewBinding(ExamModifyInfoActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamModifyInfoActivity_ViewBinding(ExamModifyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", TitleBar.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", EditTextWithDelete.class);
    target.etUserCompany = Utils.findRequiredViewAsType(source, R.id.et_user_company, "field 'etUserCompany'", EditTextWithDelete.class);
    // One lookup serves both the field and the click listener, and the view is kept in
    // view7f0a04bd so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.tv_user_type, "field 'tvUserType' and method 'onViewClicked'");
    target.tvUserType = Utils.castView(view, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
    view7f0a04bd = view;
    // Clicks go through a debouncing listener that drops rapid repeats before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_major, "field 'tvUserMajor' and method 'onViewClicked'");
    target.tvUserMajor = Utils.castView(view, R.id.tv_user_major, "field 'tvUserMajor'", TextView.class);
    view7f0a04b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_modify, "field 'btnUserModify' and method 'onViewClicked'");
    target.btnUserModify = Utils.castView(view, R.id.btn_user_modify, "field 'btnUserModify'", Button.class);
    view7f0a0096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // name has no click handler, so it is only bound and not kept in a field here.
    target.name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamModifyInfoActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etUserPhone = null;
    target.etUserCompany = null;
    target.tvUserType = null;
    target.tvUserMajor = null;
    target.btnUserModify = null;
    target.name = null;

    // Removing the listeners drops the references from these views back to the activity.
    view7f0a04bd.setOnClickListener(null);
    view7f0a04bd = null;
    view7f0a04b9.setOnClickListener(null);
    view7f0a04b9 = null;
    view7f0a0096.setOnClickListener(null);
    view7f0a0096 = null;
  }
}
