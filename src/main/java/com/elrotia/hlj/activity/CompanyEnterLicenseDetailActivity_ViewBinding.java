/*
 * Binds the title bar and the two lists of CompanyEnterLicenseDetailActivity to views looked up by
 * id in source, the window's decor view by default. unbind clears those fields and can run only
 * once.
 */
package com.elrotia.hlj.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;
import com.elrotia.hlj.view.TitleBar;

public class CompanyEnterLicenseDetailActivity_ViewBinding implements Unbinder {
  private CompanyEnterLicenseDetailActivity target;

  @UiThread
  public CompanyEnterLicenseDetailActivity_ViewBinding(CompanyEnterLicenseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyEnterLicenseDetailActivity_ViewBinding(CompanyEnterLicenseDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    target.rvCompanyBasicInfo = Utils.findRequiredViewAsType(source, R.id.rv_company_basic_info, "field 'rvCompanyBasicInfo'", RecyclerView.class);
    target.rvCompanyAccessInfo = Utils.findRequiredViewAsType(source, R.id.rv_company_access_info, "field 'rvCompanyAccessInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyEnterLicenseDetailActivity target = this.target;
    // A second call throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvCompanyBasicInfo = null;
    target.rvCompanyAccessInfo = null;
  }
}
