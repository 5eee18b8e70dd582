/*
 * Connects views in the FourNotTwoStraightTownActivity layout to the activity's fields and sends
 * clicks on eight views to its onViewClicked. The constructor looks up each id under a root view
 * and stores typed references in the target. It also registers debouncing click listeners and
 * keeps the click-only views in private fields of this object. unbind reverses all of this: it
 * clears the target's view fields, detaches each listener it registered, and may run only once.
 */
package com.elrotia.hlj.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;
import com.elrotia.hlj.view.HeaderView;

public class FourNotTwoStraightTownActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private FourNotTwoStraightTownActivity target;

  /**
   * These views are kept only so unbind can detach the listeners this object registered. The two
   * date views are also stored on the target, but the ll views below are not.
   */
  private View tvCountStartDateView;

  private View tvCountEndDateView;

  private View llUnStartView;

  private View llProgressView;

  private View llFinishView;

  private View llCancelView;

  private View llPreStartView;

  private View llPreTempView;

  /**
   * Uses the window's decor view as the search root, so the views are found only after the
   * activity's content layout has been set. Otherwise the first required lookup throws.
   */
  @UiThread
  public FourNotTwoStraightTownActivity_ViewBinding(FourNotTwoStraightTownActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view that contains all the ids below. The target is captured as final so the
   * anonymous click listeners can call it.
   */
  @UiThread
  public FourNotTwoStraightTownActivity_ViewBinding(final FourNotTwoStraightTownActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // TextView. A layout missing any of these ids therefore fails here, at binding time, rather
    // than later with a null field.
    view = Utils.findRequiredView(source, R.id.tv_count_start_date, "field 'tvCountStartDate' and method 'onViewClicked'");
    target.tvCountStartDate = Utils.castView(view, R.id.tv_count_start_date, "field 'tvCountStartDate'", TextView.class);
    tvCountStartDateView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still pending,
    // so a double tap calls onViewClicked once. All eight clickable views share this one handler,
    // which has to tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_count_end_date, "field 'tvCountEndDate' and method 'onViewClicked'");
    target.tvCountEndDate = Utils.castView(view, R.id.tv_count_end_date, "field 'tvCountEndDate'", TextView.class);
    tvCountEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: each is looked up and typed in one call, and no listener is attached.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.tvUnStart = Utils.findRequiredViewAsType(source, R.id.tv_un_start, "field 'tvUnStart'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.rvRiskLevel = Utils.findRequiredViewAsType(source, R.id.rv_risk_level, "field 'rvRiskLevel'", RecyclerView.class);
    target.rvGridRiskLevel = Utils.findRequiredViewAsType(source, R.id.rv_grid_risk_level, "field 'rvGridRiskLevel'", RecyclerView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headview, "field 'headerView'", HeaderView.class);
    target.tvDaoGangPre = Utils.findRequiredViewAsType(source, R.id.tv_dao_gang_pre, "field 'tvDaoGangPre'", TextView.class);
    target.tvDaoGangAct = Utils.findRequiredViewAsType(source, R.id.tv_dao_gang_act, "field 'tvDaoGangAct'", TextView.class);
    target.tvJianLiPre = Utils.findRequiredViewAsType(source, R.id.tv_jian_li_pre, "field 'tvJianLiPre'", TextView.class);
    target.tvJianLiAct = Utils.findRequiredViewAsType(source, R.id.tv_jian_li_act, "field 'tvJianLiAct'", TextView.class);
    target.tvDuChaPre = Utils.findRequiredViewAsType(source, R.id.tv_du_cha_pre, "field 'tvDuChaPre'", TextView.class);
    target.tvDuChaAct = Utils.findRequiredViewAsType(source, R.id.tv_du_cha_act, "field 'tvDuChaAct'", TextView.class);
    target.tvPreStart = Utils.findRequiredViewAsType(source, R.id.tv_pre_start, "field 'tvPreStart'", TextView.class);
    target.tvPreTemp = Utils.findRequiredViewAsType(source, R.id.tv_pre_temp, "field 'tvPreTemp'", TextView.class);
    // The description names only the method because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.ll_un_start, "method 'onViewClicked'");
    llUnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_progress, "method 'onViewClicked'");
    llProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_finish, "method 'onViewClicked'");
    llFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancel, "method 'onViewClicked'");
    llCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pre_start, "method 'onViewClicked'");
    llPreStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pre_temp, "method 'onViewClicked'");
    llPreTempView = view;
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
    FourNotTwoStraightTownActivity target = this.target;
    // A second call finds target already null and throws, so unbind can be used only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released even if the activity object lives
    // on. Code that reads these fields afterwards sees null.
    target.tvCountStartDate = null;
    target.tvCountEndDate = null;
    target.itemName = null;
    target.tvUnStart = null;
    target.tvProgress = null;
    target.tvFinish = null;
    target.tvCancel = null;
    target.rvRiskLevel = null;
    target.rvGridRiskLevel = null;
    target.headerView = null;
    target.tvDaoGangPre = null;
    target.tvDaoGangAct = null;
    target.tvJianLiPre = null;
    target.tvJianLiAct = null;
    target.tvDuChaPre = null;
    target.tvDuChaAct = null;
    target.tvPreStart = null;
    target.tvPreTemp = null;

    // Removing each listener breaks the reference it holds to the activity, and nulling the stored
    // view lets it be collected.
    tvCountStartDateView.setOnClickListener(null);
    tvCountStartDateView = null;
    tvCountEndDateView.setOnClickListener(null);
    tvCountEndDateView = null;
    llUnStartView.setOnClickListener(null);
    llUnStartView = null;
    llProgressView.setOnClickListener(null);
    llProgressView = null;
    llFinishView.setOnClickListener(null);
    llFinishView = null;
    llCancelView.setOnClickListener(null);
    llCancelView = null;
    llPreStartView.setOnClickListener(null);
    llPreStartView = null;
    llPreTempView.setOnClickListener(null);
    llPreTempView = null;
  }
}
