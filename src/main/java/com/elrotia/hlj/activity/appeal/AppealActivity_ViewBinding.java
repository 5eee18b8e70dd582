/*
 * Binds AppealActivity's views and its commit click handler, and releases them again. The
 * constructors look up each view by id under a root view and fail if one is missing or has the
 * wrong type. unbind clears the same fields and may be called only once.
 */
package com.elrotia.hlj.activity.appeal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;
import com.elrotia.hlj.view.TitleBar;

public class AppealActivity_ViewBinding implements Unbinder {
  private AppealActivity target;

  private View btnAppealCommitView;

  @UiThread
  public AppealActivity_ViewBinding(AppealActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppealActivity_ViewBinding(final AppealActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_delete_text = Utils.findRequiredViewAsType(source, R.id.tv_delete_text, "field 'tv_delete_text'", TextView.class);
    target.mRecyclerViewImg = Utils.findRequiredViewAsType(source, R.id.recycler_view_img, "field 'mRecyclerViewImg'", RecyclerView.class);
    target.mTvAppealContent = Utils.findRequiredViewAsType(source, R.id.tv_appeal_content, "field 'mTvAppealContent'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_appeal_commit, "field 'mBtnAppealCommit' and method 'onViewClicked'");
    target.mBtnAppealCommit = Utils.castView(view, R.id.btn_appeal_commit, "field 'mBtnAppealCommit'", Button.class);
    btnAppealCommitView = view;
    // DebouncingOnClickListener drops taps that arrive before it re-enables itself on the main
    // thread, so a quick double tap calls onViewClicked once.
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
    AppealActivity target = this.target;
    // target is nulled below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRecyclerView = null;
    target.tv_delete_text = null;
    target.mRecyclerViewImg = null;
    target.mTvAppealContent = null;
    target.mBtnAppealCommit = null;

    // Removing the listener stops the button from holding a reference to target after unbinding.
    btnAppealCommitView.setOnClickListener(null);
    btnAppealCommitView = null;
  }
}
