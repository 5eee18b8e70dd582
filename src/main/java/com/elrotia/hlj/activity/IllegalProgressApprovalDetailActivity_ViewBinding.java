/*
 * Binds IllegalProgressApprovalDetailActivity with ButterKnife. It finds each annotated view under
 * the source view, casts it and stores it on the activity's fields. The three buttons get
 * debouncing click listeners that all call onViewClicked, which tells them apart by id. The button
 * views are also kept here only so unbind can detach their listeners.
 */
package com.elrotia.hlj.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;
import com.elrotia.hlj.view.TitleBar;

public class IllegalProgressApprovalDetailActivity_ViewBinding implements Unbinder {
  private IllegalProgressApprovalDetailActivity target;

  private View tvApprovalView;

  private View tvRejectView;

  private View tvAppealApprovalView;

  @UiThread
  public IllegalProgressApprovalDetailActivity_ViewBinding(
      IllegalProgressApprovalDetailActivity target) {
    // Uses the window's decor view as the source, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IllegalProgressApprovalDetailActivity_ViewBinding(
      final IllegalProgressApprovalDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field when the id is absent or the
    // view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    target.ivIllegalExposureDetail = Utils.findRequiredViewAsType(source, R.id.rv_illegal_detail, "field 'ivIllegalExposureDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_approval, "field 'tvApproval' and method 'onViewClicked'");
    target.tvApproval = Utils.castView(view, R.id.tv_approval, "field 'tvApproval'", TextView.class);
    tvApprovalView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reject, "field 'tvReject' and method 'onViewClicked'");
    target.tvReject = Utils.castView(view, R.id.tv_reject, "field 'tvReject'", TextView.class);
    tvRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appeal_approval, "field 'tvAppealApproval' and method 'onViewClicked'");
    target.tvAppealApproval = Utils.castView(view, R.id.tv_appeal_approval, "field 'tvAppealApproval'", TextView.class);
    tvAppealApprovalView = view;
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
    IllegalProgressApprovalDetailActivity target = this.target;
    // The target is cleared first, so each binding can be unbound only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivIllegalExposureDetail = null;
    target.tvApproval = null;
    target.tvReject = null;
    target.tvAppealApproval = null;

    // Removing the listeners stops these views from keeping a reference to the activity after
    // unbinding.
    tvApprovalView.setOnClickListener(null);
    tvApprovalView = null;
    tvRejectView.setOnClickListener(null);
    tvRejectView = null;
    tvAppealApprovalView.setOnClickListener(null);
    tvAppealApprovalView = null;
  }
}
