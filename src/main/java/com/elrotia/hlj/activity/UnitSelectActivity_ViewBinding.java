/*
 * Binds UnitSelectActivity's title bar and list by id and wires the confirm button to
 * onViewClicked. Clicks go through DebouncingOnClickListener, so a rapid second tap is ignored
 * instead of confirming twice. unbind nulls the activity fields, removes the button's listener,
 * and throws IllegalStateException if called a second time.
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
import com.elrotia.hlj.view.TitleBar;

public class UnitSelectActivity_ViewBinding implements Unbinder {
  private UnitSelectActivity target;

  /**
   * Kept only so unbind can detach the click listener from the confirm button.
   */
  private View btnSure;

  @UiThread
  public UnitSelectActivity_ViewBinding(UnitSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnitSelectActivity_ViewBinding(final UnitSelectActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'title'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    btnSure = view;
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
    UnitSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;

    btnSure.setOnClickListener(null);
    btnSure = null;
  }
}
