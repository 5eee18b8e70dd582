/*
 * Fills SearchUserActivity's toolbar, search input, result list and spinner from a root view and
 * sends clicks on the search text and the confirm button to onViewClicked, which tells them apart
 * by view id. unbind reverses this once: it nulls the four fields and detaches both listeners, and
 * it throws if called again.
 */
package com.elrotia.hlj.activity;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;
import com.elrotia.hlj.view.ClearEditText;
import com.elrotia.hlj.view.TitleBar;

public class SearchUserActivity_ViewBinding implements Unbinder {
  private SearchUserActivity target;

  private View searchView;

  private View sureView;

  @UiThread
  public SearchUserActivity_ViewBinding(SearchUserActivity target) {
    // Uses the decor view as the root, so the ids are searched for across the activity's whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchUserActivity_ViewBinding(final SearchUserActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    target.cetName = Utils.findRequiredViewAsType(source, R.id.cet_violation_user_name, "field 'cetName'", ClearEditText.class);
    target.rvUserName = Utils.findRequiredViewAsType(source, R.id.rv_violation_user_name, "field 'rvUserName'", RecyclerView.class);
    target.spinnerChoose = Utils.findRequiredViewAsType(source, R.id.spinner_choose, "field 'spinnerChoose'", Spinner.class);
    // The search text is bound only for its click and not to a field; findRequiredView throws if
    // the layout lacks the id.
    View view = Utils.findRequiredView(source, R.id.tv_violation_user_name_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_violation_phenomenon_sure, "method 'onViewClicked'");
    sureView = view;
    // The debouncing listener drops a click that follows too closely on another, so a quick double
    // tap on confirm does not run onViewClicked twice.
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
    SearchUserActivity target = this.target;
    // A null target means unbind has already run; a second call throws instead of touching
    // listeners that were already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cetName = null;
    target.rvUserName = null;
    target.spinnerChoose = null;

    searchView.setOnClickListener(null);
    searchView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
