/*
 * Puts SignInActivity's photo grid and its delete hint text view into the activity's annotated
 * fields; the one-argument constructor searches the window's decor view. unbind clears both fields
 * and can run only once, because target is cleared first and a second call throws.
 */
package com.elrotia.hlj.activity.signin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    // Both lookups throw if the layout lacks the id or the view has another type, so a missing
    // view fails at bind time rather than at first use.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_delete_text = Utils.findRequiredViewAsType(source, R.id.tv_delete_text, "field 'tv_delete_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tv_delete_text = null;
  }
}
