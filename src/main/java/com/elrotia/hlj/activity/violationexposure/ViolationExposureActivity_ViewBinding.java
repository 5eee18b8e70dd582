/*
 * Binds ViolationExposureActivity's fields and click handlers to its layout views. The constructor
 * finds each required view under the source view and assigns it to the matching activity field. It
 * wires the phenomenon label and the commit button to onViewClicked through debouncing listeners,
 * and unbind reverses all of this. The views must already exist in the inflated layout, because
 * the required lookups fail when a view is missing.
 */
package com.elrotia.hlj.activity.violationexposure;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;
import com.elrotia.hlj.view.EditTextWithDelete;
import com.elrotia.hlj.view.ImageSelectView;
import com.elrotia.hlj.view.TitleBar;

public class ViolationExposureActivity_ViewBinding implements Unbinder {
  private ViolationExposureActivity target;

  private View tvViolationXianxiangView;

  private View btnViolationCommitView;

  @UiThread
  public ViolationExposureActivity_ViewBinding(ViolationExposureActivity target) {
    // The single-argument form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViolationExposureActivity_ViewBinding(final ViolationExposureActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    // The label is both a field and a click target, so its view is also kept so that unbind can
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_violation_xianxiang, "field 'tvViolationXianxiang' and method 'onViewClicked'");
    target.tvViolationXianxiang = Utils.castView(view, R.id.tv_violation_xianxiang, "field 'tvViolationXianxiang'", TextView.class);
    tvViolationXianxiangView = view;
    // The debouncing listener ignores further clicks until a posted reset runs, so a rapid double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etViolationBianDianSuo = Utils.findRequiredViewAsType(source, R.id.et_violation_bian_dian_suo, "field 'etViolationBianDianSuo'", EditTextWithDelete.class);
    target.etViolationZuoYeZhan = Utils.findRequiredViewAsType(source, R.id.et_violation_zuo_ye_zhan, "field 'etViolationZuoYeZhan'", EditTextWithDelete.class);
    target.etViolationMiaoShu = Utils.findRequiredViewAsType(source, R.id.et_violation_miao_shu, "field 'etViolationMiaoShu'", EditTextWithDelete.class);
    target.isvViolation = Utils.findRequiredViewAsType(source, R.id.isv_violation, "field 'isvViolation'", ImageSelectView.class);
    // The commit button has a click handler but no field, so only the view is kept, for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_violation_commit, "method 'onViewClicked'");
    btnViolationCommitView = view;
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
    ViolationExposureActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvViolationXianxiang = null;
    target.etViolationBianDianSuo = null;
    target.etViolationZuoYeZhan = null;
    target.etViolationMiaoShu = null;
    target.isvViolation = null;

    tvViolationXianxiangView.setOnClickListener(null);
    tvViolationXianxiangView = null;
    btnViolationCommitView.setOnClickListener(null);
    btnViolationCommitView = null;
  }
}
