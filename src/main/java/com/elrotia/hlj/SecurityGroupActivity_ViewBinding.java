/*
 * Binder that looks up the activity's toolbar and grid views by ID and assigns them to its fields,
 * then nulls them on unbind. The one-argument constructor searches from the window's decor view. A
 * required view that is missing or of the wrong type fails the lookup.
 */
package com.elrotia.hlj;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotia.hlj.view.TitleBar;

public class SecurityGroupActivity_ViewBinding implements Unbinder {
  private SecurityGroupActivity target;

  @UiThread
  public SecurityGroupActivity_ViewBinding(SecurityGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityGroupActivity_ViewBinding(SecurityGroupActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    target.rvSecurityGroup = Utils.findRequiredViewAsType(source, R.id.rv_security_group, "field 'rvSecurityGroup'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityGroupActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvSecurityGroup = null;
  }
}
