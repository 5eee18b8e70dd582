/*
 * Binds CompanyNegativeActivity's view fields and its search click by looking each view up by id
 * in a source view. unbind reverses the binding. The one-argument constructor uses the activity
 * window's decor view as the source. A tap on tv_search goes through a DebouncingOnClickListener
 * to onViewClicked.
 */
package com.elrotia.hlj.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;
import com.elrotia.hlj.view.ClearEditText;
import com.elrotia.hlj.view.TitleBar;

public class CompanyNegativeActivity_ViewBinding implements Unbinder {
  private CompanyNegativeActivity target;

  /**
   * Keeps the tv_search view so that unbind can detach its click listener.
   */
  private View view7f0a04a9;

  @UiThread
  public CompanyNegativeActivity_ViewBinding(CompanyNegativeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyNegativeActivity_ViewBinding(final CompanyNegativeActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used to identify the field or method for the lookup.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    target.cetCompanyInfo = Utils.findRequiredViewAsType(source, R.id.cet_company_info, "field 'cetCompanyInfo'", ClearEditText.class);
    target.rvCompanyInfo = Utils.findRequiredViewAsType(source, R.id.rv_company_info, "field 'rvCompanyInfo'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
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
    CompanyNegativeActivity target = this.target;
    // Bindings can be cleared only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cetCompanyInfo = null;
    target.rvCompanyInfo = null;
    target.swipeRefreshLayout = null;
    target.tvTotalCount = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f0a04a9.setOnClickListener(null);
    view7f0a04a9 = null;
  }
}
