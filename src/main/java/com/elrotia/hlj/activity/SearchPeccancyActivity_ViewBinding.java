/*
 * Looks up a SearchPeccancyActivity's views by id under a root view and sends clicks on the search
 * text and the confirm button to the activity's onViewClicked; unbind undoes all of it. The
 * constructor fills four of the activity's fields and attaches two debounced listeners. unbind
 * nulls those fields and detaches both listeners, and can succeed only once per binding.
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
import com.elrotia.hlj.view.ClearEditText;
import com.elrotia.hlj.view.TitleBar;

public class SearchPeccancyActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; once it is null the binding counts as cleared, and a second unbind
   * throws.
   */
  private SearchPeccancyActivity target;

  private View searchView;

  private View sureView;

  @UiThread
  public SearchPeccancyActivity_ViewBinding(SearchPeccancyActivity target) {
    // Binds against the window's decor view, so every id below must be found somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPeccancyActivity_ViewBinding(final SearchPeccancyActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    target.cetName = Utils.findRequiredViewAsType(source, R.id.cet_violation_phenomenon_content, "field 'cetName'", ClearEditText.class);
    // The search text view is looked up once and serves both as the rvUserName field and as a
    // click source; findRequiredView throws rather than return null when the id is missing.
    View view = Utils.findRequiredView(source, R.id.tv_violation_phenomenon_search, "field 'rvUserName' and method 'onViewClicked'");
    target.rvUserName = Utils.castView(view, R.id.tv_violation_phenomenon_search, "field 'rvUserName'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_violation_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_violation_phenomenon_sure, "method 'onViewClicked'");
    sureView = view;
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
    SearchPeccancyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cetName = null;
    target.rvUserName = null;
    target.rvList = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the anonymous listener, which captures the activity through the final target parameter.
    searchView.setOnClickListener(null);
    searchView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
