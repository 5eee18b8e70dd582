/*
 * Finds SceneControlActivity's toolbar and grid RecyclerView by ID under a root view and stores
 * them in its fields, throwing if either is missing. unbind nulls both fields and throws if it is
 * called a second time.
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

public class SceneControlActivity_ViewBinding implements Unbinder {
  private SceneControlActivity target;

  @UiThread
  public SceneControlActivity_ViewBinding(SceneControlActivity target) {
    // Uses the window's decor view as root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SceneControlActivity_ViewBinding(SceneControlActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    target.rvSceneControl = Utils.findRequiredViewAsType(source, R.id.rv_scene_control, "field 'rvSceneControl'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneControlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvSceneControl = null;
  }
}
