/*
 * Binds WorkStatusActivity's views and send button: the constructor looks up each required view by
 * id, stores it in the activity's fields and wires the send button to onViewClicked. unbind may
 * run once; afterwards the fields are null and the click listener is removed.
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

public class WorkStatusActivity_ViewBinding implements Unbinder {
  private WorkStatusActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View view7f0a0094;

  @UiThread
  public WorkStatusActivity_ViewBinding(WorkStatusActivity target) {
    // Binding against the window's decor view lets ids anywhere in the activity's layout be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkStatusActivity_ViewBinding(final WorkStatusActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_delete_text = Utils.findRequiredViewAsType(source, R.id.tv_delete_text, "field 'tv_delete_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    view7f0a0094 = view;
    // DebouncingOnClickListener drops repeat clicks in quick succession, so rapid taps do not call
    // onViewClicked twice.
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
    WorkStatusActivity target = this.target;
    // A second call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mRecyclerView = null;
    target.tv_delete_text = null;

    view7f0a0094.setOnClickListener(null);
    view7f0a0094 = null;
  }
}
