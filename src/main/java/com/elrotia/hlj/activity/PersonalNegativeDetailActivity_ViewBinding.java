/*
 * Binds the activity's two view fields by resource id and clears them again on unbind. The
 * constructor looks up each required view under a root view and casts it into the matching field.
 * unbind drops the activity reference first and then nulls both fields.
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

public class PersonalNegativeDetailActivity_ViewBinding implements Unbinder {
  private PersonalNegativeDetailActivity target;

  @UiThread
  public PersonalNegativeDetailActivity_ViewBinding(PersonalNegativeDetailActivity target) {
    // With no explicit root, the lookup runs over the activity window's decor view, which holds
    // the whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalNegativeDetailActivity_ViewBinding(PersonalNegativeDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    target.rvAccessInfo = Utils.findRequiredViewAsType(source, R.id.rv_access_info, "field 'rvAccessInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalNegativeDetailActivity target = this.target;
    // A second unbind on the same binding fails here, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds the views once the binding is
    // released.
    target.toolbar = null;
    target.rvAccessInfo = null;
  }
}
