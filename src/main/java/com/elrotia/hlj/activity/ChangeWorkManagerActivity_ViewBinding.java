/*
 * Binds a ChangeWorkManagerActivity's title bar, reason field and new-worker item, and forwards
 * clicks on the new-worker item and the commit view to its onViewClicked. Looked-up views come
 * from the given source tree, or from the window's decor view through the one-argument
 * constructor. The two clickable views are kept so that unbind can remove their listeners. unbind
 * clears the activity's fields and may be called only once.
 */
package com.elrotia.hlj.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;
import com.elrotia.hlj.view.EditTextWithDelete;
import com.elrotia.hlj.view.ItemView;
import com.elrotia.hlj.view.TitleBar;

public class ChangeWorkManagerActivity_ViewBinding implements Unbinder {
  private ChangeWorkManagerActivity target;

  /**
   * Kept so unbind can remove this view's click listener.
   */
  private View view2131362274;

  private View view2131363017;

  @UiThread
  public ChangeWorkManagerActivity_ViewBinding(ChangeWorkManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeWorkManagerActivity_ViewBinding(final ChangeWorkManagerActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    target.etChangeReason = Utils.findRequiredViewAsType(source, R.id.et_change_reason, "field 'etChangeReason'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.item_new_worker, "field 'itemNewWorker' and method 'onViewClicked'");
    target.itemNewWorker = Utils.castView(view, R.id.item_new_worker, "field 'itemNewWorker'", ItemView.class);
    view2131362274 = view;
    // The debouncing listener ignores a click that arrives while a previous one is pending, then
    // forwards it to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up only to attach the commit handler, since the activity has no field for it;
    // findRequiredView throws if it is absent.
    view = Utils.findRequiredView(source, R.id.tv_work_create_anti, "method 'onViewClicked'");
    view2131363017 = view;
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
    ChangeWorkManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind call fails the check above with IllegalStateException.
    this.target = null;

    target.toolbar = null;
    target.etChangeReason = null;
    target.itemNewWorker = null;

    view2131362274.setOnClickListener(null);
    view2131362274 = null;
    view2131363017.setOnClickListener(null);
    view2131363017 = null;
  }
}
