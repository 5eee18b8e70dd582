/*
 * Connects a ModifyUserInfoActivity's view fields to views in its window and sends back-button
 * clicks to its onViewClicked, then undoes both in unbind. The constructor must run after the
 * activity's layout is in place. Each lookup requires its id to exist with the stated type, and a
 * missing or mismatched view makes the lookup throw. unbind may run only once, because the cleared
 * target is what marks the binding as spent.
 */
package com.elrotia.hlj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;
import com.elrotia.hlj.view.TitleBar;

public class ModifyUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null by unbind, which is how a second unbind call is
   * detected and rejected.
   */
  private ModifyUserInfoActivity target;

  /**
   * Back-button view kept only so unbind can reach it and detach its click listener.
   */
  private View view7f0a0218;

  @UiThread
  public ModifyUserInfoActivity_ViewBinding(ModifyUserInfoActivity target) {
    // Starting the search from the decor view lets every id be found anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyUserInfoActivity_ViewBinding(final ModifyUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", TitleBar.class);
    target.rvModifyInfo = Utils.findRequiredViewAsType(source, R.id.rv_modify_info, "field 'rvModifyInfo'", RecyclerView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvUserUnit = Utils.findRequiredViewAsType(source, R.id.tv_user_unit, "field 'tvUserUnit'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a0218 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap on back does
    // not call onViewClicked twice.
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
    ModifyUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the null check above.
    this.target = null;

    target.titleBar = null;
    target.rvModifyInfo = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvUserUnit = null;
    target.ivHead = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f0a0218.setOnClickListener(null);
    view7f0a0218 = null;
  }
}
