/*
 * Binds RepairTaskActivity's form. It finds the toolbar, list, text label, ItemView rows and
 * EditTextWithDelete inputs under a root view and stores them in the activity's fields. Twenty
 * ItemView rows and the commit button each get a debouncing listener that calls the activity's
 * single onViewClicked with the tapped view. unbind clears all those fields and removes those
 * listeners, and a second call throws.
 */
package com.elrotia.hlj.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;
import com.elrotia.hlj.view.EditTextWithDelete;
import com.elrotia.hlj.view.ItemView;
import com.elrotia.hlj.view.TitleBar;

/**
 * Implementing Unbinder lets the owner release every field and listener set here with one unbind
 * call.
 */
public class RepairTaskActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is also how a repeated unbind is
   * detected.
   */
  private RepairTaskActivity target;

  /**
   * These fields each keep one clickable view, an ItemView row or the commit button, so unbind can
   * detach the listener attached to it. They are the only views this class holds itself; views
   * bound without a listener are reached through target.
   */
  private View view7f0a01e1;

  private View view7f0a01df;

  private View view7f0a01eb;

  private View view7f0a01de;

  private View view7f0a01f9;

  private View view7f0a01ec;

  private View view7f0a01e8;

  private View view7f0a01e7;

  private View view7f0a0204;

  private View view7f0a01ff;

  private View view7f0a01fb;

  private View view7f0a01fc;

  private View view7f0a0203;

  private View view7f0a01fa;

  private View view7f0a01fe;

  private View view7f0a01fd;

  private View view7f0a01d8;

  private View view7f0a01e9;

  private View view7f0a01da;

  private View view7f0a01ee;

  private View view7f0a0089;

  /**
   * Uses the window's decor view as the root, so the activity's content view must be set before
   * this runs.
   */
  @UiThread
  public RepairTaskActivity_ViewBinding(RepairTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required lookup throws when its id is absent under source or the view has another class, so
   * the layout must contain every id used here with the declared type.
   */
  @UiThread
  public RepairTaskActivity_ViewBinding(final RepairTaskActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity field, stored in
    // its tracking field and then given a listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    // The toolbar, list, label and the two rows below are display-only: they get no listener, so
    // taps on them never reach onViewClicked.
    target.tv_delete_text = Utils.findRequiredViewAsType(source, R.id.tv_delete_text, "field 'tv_delete_text'", TextView.class);
    target.itemAffiliatedUnit = Utils.findRequiredViewAsType(source, R.id.item_affiliated_unit, "field 'itemAffiliatedUnit'", ItemView.class);
    target.itemReportUnit = Utils.findRequiredViewAsType(source, R.id.item_report_unit, "field 'itemReportUnit'", ItemView.class);
    // The description names both the field and the method, so a failed lookup says which binding
    // needed the view.
    view = Utils.findRequiredView(source, R.id.item_nature_operation, "field 'itemNatureOperation' and method 'onViewClicked'");
    // castView checks the view already found against ItemView instead of searching again, so the
    // field and the listener refer to the same instance.
    target.itemNatureOperation = Utils.castView(view, R.id.item_nature_operation, "field 'itemNatureOperation'", ItemView.class);
    view7f0a01e1 = view;
    // DebouncingOnClickListener suppresses a click that follows too closely on one already
    // handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself. Every listener here calls the same method, so the
        // activity must tell rows apart from this argument.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_live_work, "field 'itemLiveWork' and method 'onViewClicked'");
    target.itemLiveWork = Utils.castView(view, R.id.item_live_work, "field 'itemLiveWork'", ItemView.class);
    view7f0a01df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same find, cast, track and listen sequence; each tracking field assigned here must be the
    // one unbind later detaches, or a listener would stay attached.
    view = Utils.findRequiredView(source, R.id.item_risk_level, "field 'itemRiskLevel' and method 'onViewClicked'");
    target.itemRiskLevel = Utils.castView(view, R.id.item_risk_level, "field 'itemRiskLevel'", ItemView.class);
    view7f0a01eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_grid_risk_level, "field 'itemGridRiskLevel' and method 'onViewClicked'");
    target.itemGridRiskLevel = Utils.castView(view, R.id.item_grid_risk_level, "field 'itemGridRiskLevel'", ItemView.class);
    view7f0a01de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_voltage_level, "field 'itemVoltageLevel' and method 'onViewClicked'");
    target.itemVoltageLevel = Utils.castView(view, R.id.item_voltage_level, "field 'itemVoltageLevel'", ItemView.class);
    view7f0a01f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_stop_electronic_type, "field 'itemStopElectronicType' and method 'onViewClicked'");
    target.itemStopElectronicType = Utils.castView(view, R.id.item_stop_electronic_type, "field 'itemStopElectronicType'", ItemView.class);
    view7f0a01ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain input with no listener, so it is bound with a single typed lookup rather than the
    // find-then-cast sequence.
    target.etLocation = Utils.findRequiredViewAsType(source, R.id.et_item_location, "field 'etLocation'", EditTextWithDelete.class);
    // Tapping this row only calls onViewClicked with the row; anything it opens or fills in is
    // decided there.
    view = Utils.findRequiredView(source, R.id.item_program_name, "field 'itemProgramName' and method 'onViewClicked'");
    target.itemProgramName = Utils.castView(view, R.id.item_program_name, "field 'itemProgramName'", ItemView.class);
    view7f0a01e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_professional_department, "field 'itemProfessionalDepartment' and method 'onViewClicked'");
    target.itemProfessionalDepartment = Utils.castView(view, R.id.item_professional_department, "field 'itemProfessionalDepartment'", ItemView.class);
    view7f0a01e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_work_unit, "field 'itemWorkUnit' and method 'onViewClicked'");
    target.itemWorkUnit = Utils.castView(view, R.id.item_work_unit, "field 'itemWorkUnit'", ItemView.class);
    view7f0a0204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_work_part, "field 'itemWorkPart' and method 'onViewClicked'");
    target.itemWorkPart = Utils.castView(view, R.id.item_work_part, "field 'itemWorkPart'", ItemView.class);
    view7f0a01ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The begin and end time rows are bound independently; nothing here links them or checks their
    // order.
    view = Utils.findRequiredView(source, R.id.item_work_begin_time, "field 'itemWorkBeginTime' and method 'onViewClicked'");
    target.itemWorkBeginTime = Utils.castView(view, R.id.item_work_begin_time, "field 'itemWorkBeginTime'", ItemView.class);
    view7f0a01fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_work_end_time, "field 'itemWorkEndTime' and method 'onViewClicked'");
    target.itemWorkEndTime = Utils.castView(view, R.id.item_work_end_time, "field 'itemWorkEndTime'", ItemView.class);
    view7f0a01fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four person rows below each have their own tracking field, even though all four call the
    // same handler.
    view = Utils.findRequiredView(source, R.id.item_work_setting_man, "field 'itemWorkSettingMan' and method 'onViewClicked'");
    target.itemWorkSettingMan = Utils.castView(view, R.id.item_work_setting_man, "field 'itemWorkSettingMan'", ItemView.class);
    view7f0a0203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_work_accept_man, "field 'itemWorkAcceptMan' and method 'onViewClicked'");
    target.itemWorkAcceptMan = Utils.castView(view, R.id.item_work_accept_man, "field 'itemWorkAcceptMan'", ItemView.class);
    view7f0a01fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_work_manage_man, "field 'itemWorkManageMan' and method 'onViewClicked'");
    target.itemWorkManageMan = Utils.castView(view, R.id.item_work_manage_man, "field 'itemWorkManageMan'", ItemView.class);
    view7f0a01fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_work_man, "field 'itemWorkMan' and method 'onViewClicked'");
    target.itemWorkMan = Utils.castView(view, R.id.item_work_man, "field 'itemWorkMan'", ItemView.class);
    view7f0a01fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last clickable row before the free-text inputs; same sequence as the rows above.
    view = Utils.findRequiredView(source, R.id.item_all_set_work, "field 'itemAllSetWork' and method 'onViewClicked'");
    target.itemAllSetWork = Utils.castView(view, R.id.item_all_set_work, "field 'itemAllSetWork'", ItemView.class);
    view7f0a01d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Five text inputs bound in a row with no listeners; this class only assigns them and never
    // reads or writes their text.
    target.etWorkCount = Utils.findRequiredViewAsType(source, R.id.et_work_count, "field 'etWorkCount'", EditTextWithDelete.class);
    target.etWorkLocation = Utils.findRequiredViewAsType(source, R.id.et_work_location, "field 'etWorkLocation'", EditTextWithDelete.class);
    target.etWorkContent = Utils.findRequiredViewAsType(source, R.id.et_work_content, "field 'etWorkContent'", EditTextWithDelete.class);
    target.etWorkDangerousContent = Utils.findRequiredViewAsType(source, R.id.et_work_dangerous_content, "field 'etWorkDangerousContent'", EditTextWithDelete.class);
    target.etSafePart = Utils.findRequiredViewAsType(source, R.id.et_safe_part, "field 'etSafePart'", EditTextWithDelete.class);
    // Province, city and town rows are bound in that order, but nothing here makes one choice
    // depend on another.
    view = Utils.findRequiredView(source, R.id.item_province, "field 'itemProvince' and method 'onViewClicked'");
    target.itemProvince = Utils.castView(view, R.id.item_province, "field 'itemProvince'", ItemView.class);
    view7f0a01e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_city, "field 'itemCity' and method 'onViewClicked'");
    target.itemCity = Utils.castView(view, R.id.item_city, "field 'itemCity'", ItemView.class);
    view7f0a01da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_town, "field 'itemTown' and method 'onViewClicked'");
    target.itemTown = Utils.castView(view, R.id.item_town, "field 'itemTown'", ItemView.class);
    view7f0a01ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Another display-only input; it is assigned here and cleared again in unbind.
    target.etItemExLocation = Utils.findRequiredViewAsType(source, R.id.et_item_ex_location, "field 'etItemExLocation'", EditTextWithDelete.class);
    // The only clickable view that is a Button rather than an ItemView, yet it goes through the
    // same onViewClicked as the rows.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view7f0a0089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: activity fields first, then listeners on the tracked views.
   */
  @Override
  @CallSuper
  public void unbind() {
    RepairTaskActivity target = this.target;
    // The first call nulls target, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so a repeat call is refused even if a later step fails.
    this.target = null;

    // After this the activity's view fields are null and must not be used until a new binding
    // assigns them again.
    target.toolbar = null;
    target.mRecyclerView = null;
    target.tv_delete_text = null;
    target.itemAffiliatedUnit = null;
    target.itemReportUnit = null;
    target.itemNatureOperation = null;
    target.itemLiveWork = null;
    target.itemRiskLevel = null;
    target.itemGridRiskLevel = null;
    target.itemVoltageLevel = null;
    target.itemStopElectronicType = null;
    target.etLocation = null;
    target.itemProgramName = null;
    target.itemProfessionalDepartment = null;
    target.itemWorkUnit = null;
    target.itemWorkPart = null;
    target.itemWorkBeginTime = null;
    target.itemWorkEndTime = null;
    target.itemWorkSettingMan = null;
    target.itemWorkAcceptMan = null;
    target.itemWorkManageMan = null;
    target.itemWorkMan = null;
    target.itemAllSetWork = null;
    target.etWorkCount = null;
    target.etWorkLocation = null;
    target.etWorkContent = null;
    target.etWorkDangerousContent = null;
    target.etSafePart = null;
    target.itemProvince = null;
    target.itemCity = null;
    target.itemTown = null;
    target.etItemExLocation = null;
    target.btnCommit = null;

    // Each listener captures the target activity, so removing it keeps these views from holding
    // the activity. This list must pair one-for-one with the listeners set in the constructor.
    view7f0a01e1.setOnClickListener(null);
    view7f0a01e1 = null;
    view7f0a01df.setOnClickListener(null);
    view7f0a01df = null;
    view7f0a01eb.setOnClickListener(null);
    view7f0a01eb = null;
    view7f0a01de.setOnClickListener(null);
    view7f0a01de = null;
    view7f0a01f9.setOnClickListener(null);
    view7f0a01f9 = null;
    view7f0a01ec.setOnClickListener(null);
    view7f0a01ec = null;
    view7f0a01e8.setOnClickListener(null);
    view7f0a01e8 = null;
    view7f0a01e7.setOnClickListener(null);
    view7f0a01e7 = null;
    view7f0a0204.setOnClickListener(null);
    view7f0a0204 = null;
    view7f0a01ff.setOnClickListener(null);
    view7f0a01ff = null;
    view7f0a01fb.setOnClickListener(null);
    view7f0a01fb = null;
    view7f0a01fc.setOnClickListener(null);
    view7f0a01fc = null;
    view7f0a0203.setOnClickListener(null);
    view7f0a0203 = null;
    view7f0a01fa.setOnClickListener(null);
    view7f0a01fa = null;
    view7f0a01fe.setOnClickListener(null);
    view7f0a01fe = null;
    view7f0a01fd.setOnClickListener(null);
    view7f0a01fd = null;
    view7f0a01d8.setOnClickListener(null);
    view7f0a01d8 = null;
    view7f0a01e9.setOnClickListener(null);
    view7f0a01e9 = null;
    view7f0a01da.setOnClickListener(null);
    view7f0a01da = null;
    view7f0a01ee.setOnClickListener(null);
    view7f0a01ee = null;
    view7f0a0089.setOnClickListener(null);
    // The commit button is detached last, matching its place as the last listener set in the
    // constructor.
    view7f0a0089 = null;
  }
}
