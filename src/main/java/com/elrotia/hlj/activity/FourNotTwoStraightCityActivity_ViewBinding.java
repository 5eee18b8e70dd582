/*
 * Wires the city activity's layout into its fields and click handling. The constructor looks up
 * each required view by id in the source view and stores the typed view into the activity's field.
 * For eight views it also installs a debounced listener that forwards every click to the single
 * target.onViewClicked(View), which must tell them apart by view id. Views that carry a listener
 * are kept in private fields here so unbind can detach them later. unbind must run at most once,
 * after the constructor, and it nulls both the activity's fields and this object's references.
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

public class FourNotTwoStraightCityActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. The constructor sets it and unbind clears it, so a null value marks
   * bindings that are already released.
   */
  private FourNotTwoStraightCityActivity target;

  /**
   * Start-date text view, kept only so unbind can remove its click listener; each view field below
   * plays the same role for its own clickable view.
   */
  private View view2131362832;

  private View view2131362831;

  private View view2131362417;

  private View view2131362410;

  private View view2131362395;

  private View view2131362388;

  private View view2131362408;

  private View view2131362409;

  @UiThread
  public FourNotTwoStraightCityActivity_ViewBinding(FourNotTwoStraightCityActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // window; the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FourNotTwoStraightCityActivity_ViewBinding(final FourNotTwoStraightCityActivity target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookup throws an IllegalStateException that names the field and
    // method when the id is absent, so a layout that drops this view fails at bind time rather
    // than on first use.
    view = Utils.findRequiredView(source, R.id.tv_count_start_date, "field 'tvCountStartDate' and method 'onViewClicked'");
    // The same view instance serves as both the bound TextView field and the click source;
    // castView throws if the layout's view is not a TextView.
    target.tvCountStartDate = Utils.castView(view, R.id.tv_count_start_date, "field 'tvCountStartDate'", TextView.class);
    view2131362832 = view;
    // Debounced listener: rapid repeated taps are collapsed before they reach the activity, and
    // all bound clicks share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_count_end_date, "field 'tvCountEndDate' and method 'onViewClicked'");
    target.tvCountEndDate = Utils.castView(view, R.id.tv_count_end_date, "field 'tvCountEndDate'", TextView.class);
    view2131362831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The display-only views from here to tvPreTemp get no listener, so nothing is stored for
    // unbind to detach.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.tvUnStart = Utils.findRequiredViewAsType(source, R.id.tv_un_start, "field 'tvUnStart'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.rvRiskLevel = Utils.findRequiredViewAsType(source, R.id.rv_risk_level, "field 'rvRiskLevel'", RecyclerView.class);
    target.rvGridRiskLevel = Utils.findRequiredViewAsType(source, R.id.rv_grid_risk_level, "field 'rvGridRiskLevel'", RecyclerView.class);
    target.rvCityList = Utils.findRequiredViewAsType(source, R.id.rv_city_list, "field 'rvCityList'", RecyclerView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headview, "field 'headerView'", HeaderView.class);
    target.tvDaoGangPre = Utils.findRequiredViewAsType(source, R.id.tv_dao_gang_pre, "field 'tvDaoGangPre'", TextView.class);
    target.tvDaoGangAct = Utils.findRequiredViewAsType(source, R.id.tv_dao_gang_act, "field 'tvDaoGangAct'", TextView.class);
    target.tvJianLiPre = Utils.findRequiredViewAsType(source, R.id.tv_jian_li_pre, "field 'tvJianLiPre'", TextView.class);
    target.tvJianLiAct = Utils.findRequiredViewAsType(source, R.id.tv_jian_li_act, "field 'tvJianLiAct'", TextView.class);
    target.tvDuChaPre = Utils.findRequiredViewAsType(source, R.id.tv_du_cha_pre, "field 'tvDuChaPre'", TextView.class);
    target.tvDuChaAct = Utils.findRequiredViewAsType(source, R.id.tv_du_cha_act, "field 'tvDuChaAct'", TextView.class);
    target.tvPreStart = Utils.findRequiredViewAsType(source, R.id.tv_pre_start, "field 'tvPreStart'", TextView.class);
    target.tvPreTemp = Utils.findRequiredViewAsType(source, R.id.tv_pre_temp, "field 'tvPreTemp'", TextView.class);
    // The ll_ container rows are clickable but are not exposed as activity fields; only this
    // binding holds them.
    view = Utils.findRequiredView(source, R.id.ll_un_start, "method 'onViewClicked'");
    view2131362417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_progress, "method 'onViewClicked'");
    view2131362410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_finish, "method 'onViewClicked'");
    view2131362395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancel, "method 'onViewClicked'");
    view2131362388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pre_start, "method 'onViewClicked'");
    view2131362408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pre_temp, "method 'onViewClicked'");
    view2131362409 = view;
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
    FourNotTwoStraightCityActivity target = this.target;
    // Guards against a second unbind, which throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the object is marked released even though the steps below run
    // afterward.
    this.target = null;

    // Nulling the activity's view fields lets the view tree be collected even if the activity
    // object outlives its layout.
    target.tvCountStartDate = null;
    target.tvCountEndDate = null;
    target.itemName = null;
    target.tvUnStart = null;
    target.tvProgress = null;
    target.tvFinish = null;
    target.tvCancel = null;
    target.rvRiskLevel = null;
    target.rvGridRiskLevel = null;
    target.rvCityList = null;
    target.headerView = null;
    target.tvDaoGangPre = null;
    target.tvDaoGangAct = null;
    target.tvJianLiPre = null;
    target.tvJianLiAct = null;
    target.tvDuChaPre = null;
    target.tvDuChaAct = null;
    target.tvPreStart = null;
    target.tvPreTemp = null;

    // Detaching the listeners removes the anonymous classes' references to the target, which would
    // otherwise keep the activity reachable from its views.
    view2131362832.setOnClickListener(null);
    view2131362832 = null;
    view2131362831.setOnClickListener(null);
    view2131362831 = null;
    view2131362417.setOnClickListener(null);
    view2131362417 = null;
    view2131362410.setOnClickListener(null);
    view2131362410 = null;
    view2131362395.setOnClickListener(null);
    view2131362395 = null;
    view2131362388.setOnClickListener(null);
    view2131362388 = null;
    view2131362408.setOnClickListener(null);
    view2131362408 = null;
    view2131362409.setOnClickListener(null);
    view2131362409 = null;
  }
}
