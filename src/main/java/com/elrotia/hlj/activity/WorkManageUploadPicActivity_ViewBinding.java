/*
 * Connects WorkManageUploadPicActivity's annotated fields to views in its layout and routes taps
 * on the send button to onViewClicked. unbind undoes both, and may run once.
 */
package com.elrotia.hlj.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;
import com.elrotia.hlj.view.EditTextWithDelete;
import com.elrotia.hlj.view.TitleBar;

public class WorkManageUploadPicActivity_ViewBinding implements Unbinder {
  private WorkManageUploadPicActivity target;

  /**
   * Holds the send button so unbind can remove the click listener set in the constructor.
   */
  private View view7f0a0094;

  @UiThread
  public WorkManageUploadPicActivity_ViewBinding(WorkManageUploadPicActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkManageUploadPicActivity_ViewBinding(final WorkManageUploadPicActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is absent or the view has a
    // different type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_delete_text = Utils.findRequiredViewAsType(source, R.id.tv_delete_text, "field 'tv_delete_text'", TextView.class);
    target.et_change_reason = Utils.findRequiredViewAsType(source, R.id.et_change_reason, "field 'et_change_reason'", EditTextWithDelete.class);
    target.ll_text = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'll_text'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    view7f0a0094 = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // which limits duplicate sends.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkManageUploadPicActivity target = this.target;
    // The target is cleared before the views, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mRecyclerView = null;
    target.tv_delete_text = null;
    target.et_change_reason = null;
    target.ll_text = null;

    view7f0a0094.setOnClickListener(null);
    view7f0a0094 = null;
  }
}
