/*
 * Connects the anti-violation form activity to its layout views and click handlers. The
 * constructor looks up each view by id, casts it and stores it in a field of the activity. Every
 * clickable view, including two buttons that get no activity field, is wired to
 * target.onViewClicked through a debouncing listener and kept in a local field here. unbind must
 * be called at most once: it nulls the activity's view fields, detaches every stored listener and
 * clears the target, and a second call throws.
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
import com.elrotia.hlj.view.EditTextWithDelete;
import com.elrotia.hlj.view.ItemEditView;
import com.elrotia.hlj.view.ItemView;
import com.elrotia.hlj.view.TitleBar;

/**
 * Holds the target plus one field per clicked view, because unbind needs those views again to
 * remove their listeners.
 */
public class CreateAntiViolationActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" flag: unbind reads it, throws if it is already null, and then
   * sets it to null.
   */
  private CreateAntiViolationActivity target;

  /**
   * Each View field below keeps one view that received a click listener. Views bound only as
   * fields need no entry here, since unbind clears those through the target.
   */
  private View view7f0a01dd;

  private View view7f0a01e6;

  private View view7f0a01e5;

  private View view7f0a01f7;

  private View view7f0a01f2;

  private View view7f0a01f0;

  private View view7f0a01f5;

  private View view7f0a01e3;

  private View view7f0a01f6;

  private View view7f0a01f4;

  private View view7f0a00bf;

  private View view7f0a009e;

  /**
   * Uses the window's decor view as the search root, so every view in the activity's content can
   * be found; the layout must already be set when this runs.
   */
  @UiThread
  public CreateAntiViolationActivity_ViewBinding(CreateAntiViolationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException when an id is missing or the view has the wrong
   * class. The quoted description names the field and/or method, so the error points at what
   * failed.
   */
  @UiThread
  public CreateAntiViolationActivity_ViewBinding(final CreateAntiViolationActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, so that the same instance can be cast into the field, saved
    // for unbinding and given a listener.
    View view;
    // A plain bound view: one call finds it and checks its class. No listener is attached, so no
    // copy is kept here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    target.itemWorkPlanNum = Utils.findRequiredViewAsType(source, R.id.item_work_plan_num, "field 'itemWorkPlanNum'", ItemView.class);
    target.itemWorkPlanTime = Utils.findRequiredViewAsType(source, R.id.item_work_plan_time, "field 'itemWorkPlanTime'", ItemView.class);
    target.itemWorkPlanContent = Utils.findRequiredViewAsType(source, R.id.item_work_plan_content, "field 'itemWorkPlanContent'", ItemView.class);
    target.itemDutyPerson = Utils.findRequiredViewAsType(source, R.id.item_duty_person, "field 'itemDutyPerson'", ItemView.class);
    target.itemDutyTeam = Utils.findRequiredViewAsType(source, R.id.item_duty_team, "field 'itemDutyTeam'", ItemView.class);
    // Clickable views are looked up first with a description that names both the field and
    // onViewClicked. castView then checks the class separately, using a message that names only
    // the field.
    view = Utils.findRequiredView(source, R.id.item_duty_time, "field 'itemDutyTime' and method 'onViewClicked'");
    target.itemDutyTime = Utils.castView(view, R.id.item_duty_time, "field 'itemDutyTime'", ItemView.class);
    // Saved so unbind can later call setOnClickListener(null) on this exact view.
    view7f0a01dd = view;
    // The debouncing listener drops further taps that arrive before it re-enables, so a quick
    // double tap reaches the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All twelve listeners call the same method, so onViewClicked has to tell the sources
        // apart by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_person_status, "field 'itemPersonStatus' and method 'onViewClicked'");
    target.itemPersonStatus = Utils.castView(view, R.id.item_person_status, "field 'itemPersonStatus'", ItemView.class);
    view7f0a01e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_person_name, "field 'itemPersonName' and method 'onViewClicked'");
    target.itemPersonName = Utils.castView(view, R.id.item_person_name, "field 'itemPersonName'", ItemView.class);
    view7f0a01e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.itemPersonCompany = Utils.findRequiredViewAsType(source, R.id.item_person_company, "field 'itemPersonCompany'", ItemView.class);
    view = Utils.findRequiredView(source, R.id.item_violation_type, "field 'itemViolationType' and method 'onViewClicked'");
    target.itemViolationType = Utils.castView(view, R.id.item_violation_type, "field 'itemViolationType'", ItemView.class);
    view7f0a01f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_violation_nature, "field 'itemViolationNature' and method 'onViewClicked'");
    target.itemViolationNature = Utils.castView(view, R.id.item_violation_nature, "field 'itemViolationNature'", ItemView.class);
    view7f0a01f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_violation_illegal, "field 'itemViolationIllegal' and method 'onViewClicked'");
    target.itemViolationIllegal = Utils.castView(view, R.id.item_violation_illegal, "field 'itemViolationIllegal'", ItemView.class);
    view7f0a01f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.itemViolationBreach = Utils.findRequiredViewAsType(source, R.id.item_violation_breach, "field 'itemViolationBreach'", ItemEditView.class);
    view = Utils.findRequiredView(source, R.id.item_violation_regulation, "field 'itemViolationRegulation' and method 'onViewClicked'");
    // This is an ItemEditView field that also takes clicks; unlike the other edit items, its cast
    // checks against ItemEditView.
    target.itemViolationRegulation = Utils.castView(view, R.id.item_violation_regulation, "field 'itemViolationRegulation'", ItemEditView.class);
    view7f0a01f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.itemViolationPoint = Utils.findRequiredViewAsType(source, R.id.item_violation_point, "field 'itemViolationPoint'", ItemEditView.class);
    // The layout id item_person_bjcdw does not match the field name itemBjcdw. Only the field name
    // appears in the error description.
    view = Utils.findRequiredView(source, R.id.item_person_bjcdw, "field 'itemBjcdw' and method 'onViewClicked'");
    target.itemBjcdw = Utils.castView(view, R.id.item_person_bjcdw, "field 'itemBjcdw'", ItemView.class);
    view7f0a01e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.itemViolationMoney = Utils.findRequiredViewAsType(source, R.id.item_violation_money, "field 'itemViolationMoney'", ItemEditView.class);
    target.item_violation_zhiwu = Utils.findRequiredViewAsType(source, R.id.item_violation_zhiwu, "field 'item_violation_zhiwu'", ItemEditView.class);
    view = Utils.findRequiredView(source, R.id.item_violation_step, "field 'itemViolationStep' and method 'onViewClicked'");
    target.itemViolationStep = Utils.castView(view, R.id.item_violation_step, "field 'itemViolationStep'", ItemView.class);
    view7f0a01f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_violation_pro, "field 'itemViolationPro' and method 'onViewClicked'");
    target.itemViolationPro = Utils.castView(view, R.id.item_violation_pro, "field 'itemViolationPro'", ItemView.class);
    view7f0a01f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etViolationBackup = Utils.findRequiredViewAsType(source, R.id.et_violation_backup, "field 'etViolationBackup'", EditTextWithDelete.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_delete_text = Utils.findRequiredViewAsType(source, R.id.tv_delete_text, "field 'tv_delete_text'", TextView.class);
    target.etViolationDescribe = Utils.findRequiredViewAsType(source, R.id.et_violation_describe, "field 'etViolationDescribe'", EditTextWithDelete.class);
    // The commit and cancel buttons are bound only for their clicks. No activity field receives
    // them; they are kept only in this class for unbinding.
    view = Utils.findRequiredView(source, R.id.commit_anti_violation, "method 'onViewClicked'");
    view7f0a00bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_anti_violation, "method 'onViewClicked'");
    view7f0a009e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Undoes the constructor's work, so the views stop referring to the activity through their
   * listeners once the screen is finished.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreateAntiViolationActivity target = this.target;
    // Calling this twice fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the work below, so the instance reads as unbound even while the
    // remaining steps run.
    this.target = null;

    // Drops the activity's references to every bound view, including those that had no listener.
    target.toolbar = null;
    target.itemWorkPlanNum = null;
    target.itemWorkPlanTime = null;
    target.itemWorkPlanContent = null;
    target.itemDutyPerson = null;
    target.itemDutyTeam = null;
    target.itemDutyTime = null;
    target.itemPersonStatus = null;
    target.itemPersonName = null;
    target.itemPersonCompany = null;
    target.itemViolationType = null;
    target.itemViolationNature = null;
    target.itemViolationIllegal = null;
    target.itemViolationBreach = null;
    target.itemViolationRegulation = null;
    target.itemViolationPoint = null;
    target.itemBjcdw = null;
    target.itemViolationMoney = null;
    target.item_violation_zhiwu = null;
    target.itemViolationStep = null;
    target.itemViolationPro = null;
    target.etViolationBackup = null;
    target.mRecyclerView = null;
    target.tv_delete_text = null;
    target.etViolationDescribe = null;

    // Each stored view has its listener removed before the reference is dropped. Otherwise the
    // view would keep holding the anonymous listener, and through it the activity.
    view7f0a01dd.setOnClickListener(null);
    view7f0a01dd = null;
    view7f0a01e6.setOnClickListener(null);
    view7f0a01e6 = null;
    view7f0a01e5.setOnClickListener(null);
    view7f0a01e5 = null;
    view7f0a01f7.setOnClickListener(null);
    view7f0a01f7 = null;
    view7f0a01f2.setOnClickListener(null);
    view7f0a01f2 = null;
    view7f0a01f0.setOnClickListener(null);
    view7f0a01f0 = null;
    view7f0a01f5.setOnClickListener(null);
    view7f0a01f5 = null;
    view7f0a01e3.setOnClickListener(null);
    view7f0a01e3 = null;
    view7f0a01f6.setOnClickListener(null);
    view7f0a01f6 = null;
    view7f0a01f4.setOnClickListener(null);
    view7f0a01f4 = null;
    view7f0a00bf.setOnClickListener(null);
    view7f0a00bf = null;
    view7f0a009e.setOnClickListener(null);
    view7f0a009e = null;
  }
}
