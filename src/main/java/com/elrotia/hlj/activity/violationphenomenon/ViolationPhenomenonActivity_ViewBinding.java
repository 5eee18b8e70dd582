/*
 * Connects the activity's annotated fields and its click handler to the views of its layout. The
 * constructor looks up the toolbar, the search field and the list by id and casts each one to its
 * type. It gives the search and confirm views debouncing click listeners that call onViewClicked.
 * It keeps those two views so that unbind can detach their listeners, and unbind also nulls the
 * activity's view fields.
 */
package com.elrotia.hlj.activity.violationphenomenon;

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

public class ViolationPhenomenonActivity_ViewBinding implements Unbinder {
  private ViolationPhenomenonActivity target;

  private View view7f0a04c1;

  private View view7f0a0098;

  @UiThread
  public ViolationPhenomenonActivity_ViewBinding(ViolationPhenomenonActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set
    // before this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViolationPhenomenonActivity_ViewBinding(final ViolationPhenomenonActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    target.cetViolationPhenomenonContent = Utils.findRequiredViewAsType(source, R.id.cet_violation_phenomenon_content, "field 'cetViolationPhenomenonContent'", ClearEditText.class);
    target.rvViolationPhenomenonXianXiang = Utils.findRequiredViewAsType(source, R.id.rv_violation_phenomenon_xian_xiang, "field 'rvViolationPhenomenonXianXiang'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_violation_phenomenon_search, "method 'onViewClicked'");
    view7f0a04c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_violation_phenomenon_sure, "method 'onViewClicked'");
    view7f0a0098 = view;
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
    ViolationPhenomenonActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cetViolationPhenomenonContent = null;
    target.rvViolationPhenomenonXianXiang = null;

    // Removing the listeners breaks their reference to target, which the anonymous listener
    // classes capture.
    view7f0a04c1.setOnClickListener(null);
    view7f0a04c1 = null;
    view7f0a0098.setOnClickListener(null);
    view7f0a0098 = null;
  }
}
