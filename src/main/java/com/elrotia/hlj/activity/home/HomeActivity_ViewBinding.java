/*
 * Connects HomeActivity's annotated view fields to its layout and routes clicks on the user name
 * to onViewClicked. The constructors look up each required view by id, from the decor view or from
 * a given root. The user name view is also kept in tvUserNameView, so unbind can remove its click
 * listener after nulling every field and the target.
 */
package com.elrotia.hlj.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;
import com.elrotia.hlj.view.commontablayout.CommonTabLayout;
import com.elrotia.hlj.view.marqueeview.MarqueeView;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Kept only so unbind can detach the click listener that the constructor sets on this view.
   */
  private View tvUserNameView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.tvUserUnitName = Utils.findRequiredViewAsType(source, R.id.tv_user_unit_name, "field 'tvUserUnitName'", TextView.class);
    // Looked up as a plain View first because it serves both the tvUserName field and the click
    // binding; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    tvUserNameView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, then forwards
    // the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.rvHomeFunction = Utils.findRequiredViewAsType(source, R.id.rv_home_function, "field 'rvHomeFunction'", RecyclerView.class);
    target.tbHome = Utils.findRequiredViewAsType(source, R.id.tb_home, "field 'tbHome'", CommonTabLayout.class);
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", ViewPager.class);
    target.home_root = Utils.findRequiredViewAsType(source, R.id.home_root, "field 'home_root'", CoordinatorLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.ll_marquee, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserUnitName = null;
    target.tvUserName = null;
    target.marqueeView = null;
    target.rvHomeFunction = null;
    target.tbHome = null;
    target.vpHome = null;
    target.home_root = null;
    target.llTop = null;
    target.layout = null;

    // Removing the listener drops its reference to the activity, which the anonymous class
    // captured as target.
    tvUserNameView.setOnClickListener(null);
    tvUserNameView = null;
  }
}
