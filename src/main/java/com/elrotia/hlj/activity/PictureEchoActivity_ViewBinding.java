/*
 * Binds the toolbar and picture list views of PictureEchoActivity by resource id, and clears them
 * on unbind. The constructor looks up each required view under a root and casts it into the
 * activity's field. unbind releases the activity reference and nulls both fields.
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

public class PictureEchoActivity_ViewBinding implements Unbinder {
  private PictureEchoActivity target;

  @UiThread
  public PictureEchoActivity_ViewBinding(PictureEchoActivity target) {
    // The default root is the window's decor view, so the ids are searched across the whole
    // activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureEchoActivity_ViewBinding(PictureEchoActivity target, View source) {
    this.target = target;

    // A missing id or a mismatched view type throws here, naming the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    target.rvPictureEcho = Utils.findRequiredViewAsType(source, R.id.rv_picture_echo, "field 'rvPictureEcho'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureEchoActivity target = this.target;
    // Guards against unbinding twice, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvPictureEcho = null;
  }
}
