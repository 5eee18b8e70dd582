/*
 * Puts ProvinceWorkDetailActivity's title bar and work-plan detail list into the activity's
 * fields. It also sends clicks on three views (upload image, check picture, commit anti-violation)
 * to the activity's one onViewClicked method, each through a DebouncingOnClickListener. One
 * instance holds these references from construction until unbind. unbind can run only once.
 */
package com.elrotia.hlj.activity.provinceworkdetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;
import com.elrotia.hlj.view.TitleBar;

public class ProvinceWorkDetailActivity_ViewBinding implements Unbinder {
  private ProvinceWorkDetailActivity target;

  private View view2131231000;

  private View view2131231005;

  private View view2131230826;

  @UiThread
  public ProvinceWorkDetailActivity_ViewBinding(ProvinceWorkDetailActivity target) {
    // The window's decor view is the search root, so any id in the activity's whole layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProvinceWorkDetailActivity_ViewBinding(final ProvinceWorkDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    target.rvWorkPlanDetail = Utils.findRequiredViewAsType(source, R.id.rv_work_plan_detail, "field 'rvWorkPlanDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_work_detail_upload_img, "method 'onViewClicked'");
    // The found view is kept so unbind can remove the listener set on it.
    view2131231000 = view;
    // The anonymous listener captures the final target, so the activity stays reachable from the
    // view until the listener is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_pic, "method 'onViewClicked'");
    view2131231005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_anti_violation, "method 'onViewClicked'");
    view2131230826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvinceWorkDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind fail at the check above instead
    // of running twice.
    this.target = null;

    target.toolbar = null;
    target.rvWorkPlanDetail = null;

    // Removing each listener drops that listener's hold on the activity before the view references
    // are cleared.
    view2131231000.setOnClickListener(null);
    view2131231000 = null;
    view2131231005.setOnClickListener(null);
    view2131231005 = null;
    view2131230826.setOnClickListener(null);
    view2131230826 = null;
  }
}
