/*
 * Looks up four views in the details screen by id, stores them in the activity's fields, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view, and
 * the two-argument constructor searches any root passed in. unbind can run only once, because it
 * nulls the target first.
 */
package com.elrotia.hlj.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;
import com.elrotia.hlj.view.TitleBar;

public class PersonLicenseDetailsActivity_ViewBinding implements Unbinder {
  private PersonLicenseDetailsActivity target;

  @UiThread
  public PersonLicenseDetailsActivity_ViewBinding(PersonLicenseDetailsActivity target) {
    // Uses the whole window's view tree as the search root, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonLicenseDetailsActivity_ViewBinding(PersonLicenseDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field when the id is missing or the view
    // has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    target.rvBasicInfo = Utils.findRequiredViewAsType(source, R.id.rv_basic_info, "field 'rvBasicInfo'", RecyclerView.class);
    target.rvAccessInfo = Utils.findRequiredViewAsType(source, R.id.rv_access_info, "field 'rvAccessInfo'", RecyclerView.class);
    target.img_user = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'img_user'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonLicenseDetailsActivity target = this.target;
    // A second unbind finds the target already null and throws, instead of silently clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvBasicInfo = null;
    target.rvAccessInfo = null;
    target.img_user = null;
  }
}
