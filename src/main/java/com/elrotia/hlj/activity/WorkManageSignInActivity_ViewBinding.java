/*
 * Binds the activity's annotated view fields to views found in a source view and routes clicks on
 * the send button and the reason row to onViewClicked. The one-argument constructor uses the
 * window's decor view as the source. unbind reverses this by clearing the fields and both
 * listeners, and it may run only once.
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
import com.elrotia.hlj.view.ItemView;
import com.elrotia.hlj.view.TitleBar;

public class WorkManageSignInActivity_ViewBinding implements Unbinder {
  private WorkManageSignInActivity target;

  /**
   * Kept so unbind can remove the listener set on this view.
   */
  private View btnSendClickView;

  private View cancelReasonClickView;

  @UiThread
  public WorkManageSignInActivity_ViewBinding(WorkManageSignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkManageSignInActivity_ViewBinding(final WorkManageSignInActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    target.etTodayWork = Utils.findRequiredViewAsType(source, R.id.et_today_work, "field 'etTodayWork'", EditTextWithDelete.class);
    // Looked up first as a plain View because the same view also gets a click listener; the cast
    // then assigns the field.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btnSendClickView = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked, which
    // limits duplicate submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTodayWorkName = Utils.findRequiredViewAsType(source, R.id.tv_today_work_name, "field 'tvTodayWorkName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_cancel_reason, "field 'itemCancelReason' and method 'onViewClicked'");
    target.itemCancelReason = Utils.castView(view, R.id.item_cancel_reason, "field 'itemCancelReason'", ItemView.class);
    cancelReasonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkManageSignInActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etTodayWork = null;
    target.btnSend = null;
    target.tvTodayWorkName = null;
    target.itemCancelReason = null;

    // Removing the listeners drops their references to target, so these views no longer call into
    // the activity.
    btnSendClickView.setOnClickListener(null);
    btnSendClickView = null;
    cancelReasonClickView.setOnClickListener(null);
    cancelReasonClickView = null;
  }
}
