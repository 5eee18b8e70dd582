/*
 * Connects ProgramNameActivity's toolbar, list and search-box fields to views found under a root
 * view. It also sends clicks on the search button to onViewClicked through a debouncing listener.
 * unbind undoes both, and a second unbind call throws.
 */
package com.elrotia.hlj.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;
import com.elrotia.hlj.view.ClearEditText;
import com.elrotia.hlj.view.TitleBar;

public class ProgramNameActivity_ViewBinding implements Unbinder {
  private ProgramNameActivity target;

  /**
   * Keeps the search button so unbind can remove the listener attached to it.
   */
  private View view7f0a04a9;

  @UiThread
  public ProgramNameActivity_ViewBinding(ProgramNameActivity target) {
    // Searches the whole window, so the activity's layout must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgramNameActivity_ViewBinding(final ProgramNameActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    target.rvProgramName = Utils.findRequiredViewAsType(source, R.id.rv_program_name, "field 'rvProgramName'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    // This view is only found, not stored in an activity field; its sole use is the click route to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view7f0a04a9 = view;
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
    ProgramNameActivity target = this.target;
    // target is null after the first call, so this rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvProgramName = null;
    target.etSearch = null;

    // The listener holds the target activity, so removing it stops the button from keeping the
    // activity reachable.
    view7f0a04a9.setOnClickListener(null);
    view7f0a04a9 = null;
  }
}
