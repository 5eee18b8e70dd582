/*
 * Looks up the views of FourNotTwoStraightProvinceActivity by ID, assigns them to the activity's
 * fields and sends eight views' clicks to one handler. Sixteen views are only stored, the two date
 * labels are both stored and clickable, and six row layouts are clickable only. The eight
 * clickable views are also kept in this class's own fields. unbind uses them to detach listeners
 * after nulling every activity field it filled. Each instance supports one bind and one unbind.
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

/**
 * Binds FourNotTwoStraightProvinceActivity's views and sends the clicks of the date labels and
 * the count rows to target.onViewClicked.
 */
public class FourNotTwoStraightProvinceActivity_ViewBinding implements Unbinder {
  /**
   * A null here means the bindings are already cleared, and it makes a repeat unbind throw.
   */
  private FourNotTwoStraightProvinceActivity target;

  /**
   * These duplicate the activity's tvCountStartDate and tvCountEndDate. unbind clears the
   * activity's fields first, so it still needs these to remove the listeners.
   */
  private View viewTvCountStartDate;

  private View viewTvCountEndDate;

  /**
   * The six row layouts have no activity field and are reachable only through these references.
   */
  private View viewLlPreStart;

  private View viewLlPreTemp;

  private View viewLlUnStart;

  private View viewLlProgress;

  private View viewLlFinish;

  private View viewLlCancel;

  @UiThread
  public FourNotTwoStraightProvinceActivity_ViewBinding(FourNotTwoStraightProvinceActivity target) {
    // The decor view is the root of the whole window, so every ID below must exist in the content
    // view the activity has already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FourNotTwoStraightProvinceActivity_ViewBinding(final FourNotTwoStraightProvinceActivity target, View source) {
    this.target = target;

    View view;
    // The stored-only lookups come first and none of them gets a listener. A missing ID or a view
    // of another class stops the bind with an exception that quotes the field name.
    target.tvUnStart = Utils.findRequiredViewAsType(source, R.id.tv_un_start, "field 'tvUnStart'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvPreStart = Utils.findRequiredViewAsType(source, R.id.tv_pre_start, "field 'tvPreStart'", TextView.class);
    target.tvPreTemp = Utils.findRequiredViewAsType(source, R.id.tv_pre_temp, "field 'tvPreTemp'", TextView.class);
    // The two risk-level grids and the city list are bound as plain RecyclerViews; no layout
    // manager or adapter is set here.
    target.rvRiskLevel = Utils.findRequiredViewAsType(source, R.id.rv_risk_level, "field 'rvRiskLevel'", RecyclerView.class);
    target.rvGridRiskLevel = Utils.findRequiredViewAsType(source, R.id.rv_grid_risk_level, "field 'rvGridRiskLevel'", RecyclerView.class);
    target.tvDaoGangPre = Utils.findRequiredViewAsType(source, R.id.tv_dao_gang_pre, "field 'tvDaoGangPre'", TextView.class);
    target.tvDaoGangAct = Utils.findRequiredViewAsType(source, R.id.tv_dao_gang_act, "field 'tvDaoGangAct'", TextView.class);
    target.tvJianLiPre = Utils.findRequiredViewAsType(source, R.id.tv_jian_li_pre, "field 'tvJianLiPre'", TextView.class);
    target.tvJianLiAct = Utils.findRequiredViewAsType(source, R.id.tv_jian_li_act, "field 'tvJianLiAct'", TextView.class);
    target.tvDuChaPre = Utils.findRequiredViewAsType(source, R.id.tv_du_cha_pre, "field 'tvDuChaPre'", TextView.class);
    target.tvDuChaAct = Utils.findRequiredViewAsType(source, R.id.tv_du_cha_act, "field 'tvDuChaAct'", TextView.class);
    target.rvCityList = Utils.findRequiredViewAsType(source, R.id.rv_city_list, "field 'rvCityList'", RecyclerView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headview, "field 'headerView'", HeaderView.class);
    // Lookup and cast are split so one view object receives both the field assignment and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_count_start_date, "field 'tvCountStartDate' and method 'onViewClicked'");
    target.tvCountStartDate = Utils.castView(view, R.id.tv_count_start_date, "field 'tvCountStartDate'", TextView.class);
    viewTvCountStartDate = view;
    // Each listener passes the clicked view through, and all eight share onViewClicked, so that
    // method must branch on the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_count_end_date, "field 'tvCountEndDate' and method 'onViewClicked'");
    target.tvCountEndDate = Utils.castView(view, R.id.tv_count_end_date, "field 'tvCountEndDate'", TextView.class);
    viewTvCountEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six row layouts are bound only for clicks; none of the count TextViews bound above gets
    // a listener here.
    view = Utils.findRequiredView(source, R.id.ll_pre_start, "method 'onViewClicked'");
    viewLlPreStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pre_temp, "method 'onViewClicked'");
    viewLlPreTemp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_un_start, "method 'onViewClicked'");
    viewLlUnStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_progress, "method 'onViewClicked'");
    viewLlProgress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_finish, "method 'onViewClicked'");
    viewLlFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancel, "method 'onViewClicked'");
    viewLlCancel = view;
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
    // target is copied to a local first, so the field can be nulled before the clearing runs and a
    // repeat call fails at the check.
    FourNotTwoStraightProvinceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnStart = null;
    target.tvProgress = null;
    target.tvFinish = null;
    target.tvCancel = null;
    target.tvPreStart = null;
    target.tvPreTemp = null;
    target.rvRiskLevel = null;
    target.rvGridRiskLevel = null;
    target.tvDaoGangPre = null;
    target.tvDaoGangAct = null;
    target.tvJianLiPre = null;
    target.tvJianLiAct = null;
    target.tvDuChaPre = null;
    target.tvDuChaAct = null;
    target.rvCityList = null;
    target.headerView = null;
    // The date labels are cleared with the other fields, and their listeners are removed below
    // through this class's own references.
    target.tvCountStartDate = null;
    target.tvCountEndDate = null;

    // Each anonymous listener captures target, so removing it stops clicks on these views from
    // reaching the activity after unbind.
    viewTvCountStartDate.setOnClickListener(null);
    viewTvCountStartDate = null;
    viewTvCountEndDate.setOnClickListener(null);
    viewTvCountEndDate = null;
    viewLlPreStart.setOnClickListener(null);
    viewLlPreStart = null;
    viewLlPreTemp.setOnClickListener(null);
    viewLlPreTemp = null;
    viewLlUnStart.setOnClickListener(null);
    viewLlUnStart = null;
    viewLlProgress.setOnClickListener(null);
    viewLlProgress = null;
    viewLlFinish.setOnClickListener(null);
    viewLlFinish = null;
    viewLlCancel.setOnClickListener(null);
    viewLlCancel = null;
  }
}
