/*
 * Assigns ShenSuShenHeActivity's seven view fields by id under a root view and routes clicks on
 * the submit text to the activity's no-argument onViewClicked. unbind clears all seven fields and
 * removes the click listener, and it throws if the binding was already cleared.
 */
package com.elrotia.hlj.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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

public class ShenSuShenHeActivity_ViewBinding implements Unbinder {
  private ShenSuShenHeActivity target;

  /**
   * Kept only so that unbind can detach the listener from the same view that tvReject points to.
   */
  private View tvRejectView;

  @UiThread
  public ShenSuShenHeActivity_ViewBinding(ShenSuShenHeActivity target) {
    // Binding to the decor view means every id below must be present in the window; the
    // findRequired calls throw, naming the quoted field, when one is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShenSuShenHeActivity_ViewBinding(final ShenSuShenHeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    target.rbAccess = Utils.findRequiredViewAsType(source, R.id.rb_access, "field 'rbAccess'", RadioButton.class);
    target.rbReject = Utils.findRequiredViewAsType(source, R.id.rb_reject, "field 'rbReject'", RadioButton.class);
    target.rgAccessReject = Utils.findRequiredViewAsType(source, R.id.rg_access_reject, "field 'rgAccessReject'", RadioGroup.class);
    target.etRejectReason = Utils.findRequiredViewAsType(source, R.id.et_reject_reason, "field 'etRejectReason'", EditTextWithDelete.class);
    // Looked up once as a plain View and then cast to TextView for the field; the same instance
    // receives the click listener.
    View view = Utils.findRequiredView(source, R.id.tv_reject, "field 'tvReject' and method 'onViewClicked'");
    target.tvReject = Utils.castView(view, R.id.tv_reject, "field 'tvReject'", TextView.class);
    tvRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no argument, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShenSuShenHeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rbAccess = null;
    target.rbReject = null;
    target.rgAccessReject = null;
    target.etRejectReason = null;
    target.tvReject = null;
    target.llReason = null;

    // Removing the listener drops the reference to the activity that the anonymous listener holds
    // through the final target parameter.
    tvRejectView.setOnClickListener(null);
    tvRejectView = null;
  }
}
