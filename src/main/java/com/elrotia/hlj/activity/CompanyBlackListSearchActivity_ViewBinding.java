/*
 * Binds CompanyBlackListSearchActivity's view fields and its search button to the activity. The
 * constructor looks each view up by id in source, the window's decor view by default, and stores
 * it in the activity's fields, then routes clicks on tv_search to onViewClicked. unbind clears
 * those fields and the click listener and can run only once.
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

public class CompanyBlackListSearchActivity_ViewBinding implements Unbinder {
  private CompanyBlackListSearchActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View tvSearch;

  @UiThread
  public CompanyBlackListSearchActivity_ViewBinding(CompanyBlackListSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyBlackListSearchActivity_ViewBinding(final CompanyBlackListSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    target.cetCompanyInfo = Utils.findRequiredViewAsType(source, R.id.cet_company_info, "field 'cetCompanyInfo'", ClearEditText.class);
    target.rvCompanyInfo = Utils.findRequiredViewAsType(source, R.id.rv_company_info, "field 'rvCompanyInfo'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearch = view;
    // The debouncing listener ignores a click that arrives right after another one, so a double
    // tap runs one search.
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
    CompanyBlackListSearchActivity target = this.target;
    // A second call throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cetCompanyInfo = null;
    target.rvCompanyInfo = null;
    target.swipeRefreshLayout = null;
    target.tvTotalCount = null;

    tvSearch.setOnClickListener(null);
    tvSearch = null;
  }
}
