/*
 * Binds ViolationCreateActivity's form fields to views in its layout and wires eleven of them to
 * the activity's single onViewClicked handler; unbind undoes both. Each clickable view is looked
 * up once, cast to the field's type, stored in one of this class's own View fields, and given a
 * debouncing listener that forwards the clicked view. unbind must run only once: it clears the
 * target's fields, then uses the stored views to remove those listeners.
 */
package com.elrotia.hlj.activity.violationcreate;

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
import com.elrotia.hlj.view.ItemEditView;
import com.elrotia.hlj.view.ItemView;
import com.elrotia.hlj.view.TitleBar;

public class ViolationCreateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private ViolationCreateActivity target;

  /**
   * Kept apart from the target's fields so unbind can still reach these views to remove their
   * click listeners after the target's fields are nulled.
   */
  private View dutyTimeView;
  private View personStatusView;
  private View personNameView;
  private View violationIllegalView;
  private View violationProView;
  private View violationRegulationView;
  private View violationTypeView;
  private View violationNatureView;
  private View bjcdwView;
  private View commitAntiViolationView;
  private View cancelAntiViolationView;

  @UiThread
  public ViolationCreateActivity_ViewBinding(ViolationCreateActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViolationCreateActivity_ViewBinding(final ViolationCreateActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found, cast, saved to its own field, then given its
    // listener before the next lookup.
    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent from source or the view has the wrong type, so a layout change shows up here at bind
    // time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    target.itemDutyPerson = Utils.findRequiredViewAsType(source, R.id.item_duty_person, "field 'itemDutyPerson'", ItemView.class);
    // Found as a plain View first so the same instance can be cast for the field and also keep the
    // click listener; the description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.item_duty_time, "field 'itemDutyTime' and method 'onViewClicked'");
    target.itemDutyTime = Utils.castView(view, R.id.item_duty_time, "field 'itemDutyTime'", ItemView.class);
    dutyTimeView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's reset has run
    // on the main thread, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through, and it is what tells one handler which of the eleven
        // bindings fired.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_person_status, "field 'itemPersonStatus' and method 'onViewClicked'");
    target.itemPersonStatus = Utils.castView(view, R.id.item_person_status, "field 'itemPersonStatus'", ItemView.class);
    personStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_person_name, "field 'itemPersonName' and method 'onViewClicked'");
    target.itemPersonName = Utils.castView(view, R.id.item_person_name, "field 'itemPersonName'", ItemView.class);
    personNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only row: bound without a listener, so it has no stored view, and unbind only nulls
    // its field.
    target.itemPersonCompany = Utils.findRequiredViewAsType(source, R.id.item_person_company, "field 'itemPersonCompany'", ItemView.class);
    view = Utils.findRequiredView(source, R.id.item_violation_illegal, "field 'itemViolationIllegal' and method 'onViewClicked'");
    target.itemViolationIllegal = Utils.castView(view, R.id.item_violation_illegal, "field 'itemViolationIllegal'", ItemView.class);
    violationIllegalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_violation_pro, "field 'itemViolationPro' and method 'onViewClicked'");
    target.itemViolationPro = Utils.castView(view, R.id.item_violation_pro, "field 'itemViolationPro'", ItemView.class);
    violationProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_violation_regulation, "field 'itemViolationRegulation' and method 'onViewClicked'");
    // Bound as an ItemEditView, unlike the ItemView rows around it, yet still clickable through
    // the same handler.
    target.itemViolationRegulation = Utils.castView(view, R.id.item_violation_regulation, "field 'itemViolationRegulation'", ItemEditView.class);
    violationRegulationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_violation_type, "field 'itemViolationType' and method 'onViewClicked'");
    target.itemViolationType = Utils.castView(view, R.id.item_violation_type, "field 'itemViolationType'", ItemView.class);
    violationTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_violation_nature, "field 'itemViolationNature' and method 'onViewClicked'");
    target.itemViolationNature = Utils.castView(view, R.id.item_violation_nature, "field 'itemViolationNature'", ItemView.class);
    violationNatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Id item_person_bjcdw fills the field itemBjcdw; the names differ, so search by the id when
    // changing the layout.
    view = Utils.findRequiredView(source, R.id.item_person_bjcdw, "field 'itemBjcdw' and method 'onViewClicked'");
    target.itemBjcdw = Utils.castView(view, R.id.item_person_bjcdw, "field 'itemBjcdw'", ItemView.class);
    bjcdwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here to the delete text, inputs and display views are bound by type only and get no
    // listener.
    target.itemViolationBreach = Utils.findRequiredViewAsType(source, R.id.item_violation_breach, "field 'itemViolationBreach'", ItemEditView.class);
    target.itemViolationPoint = Utils.findRequiredViewAsType(source, R.id.item_violation_point, "field 'itemViolationPoint'", ItemEditView.class);
    target.itemViolationMoney = Utils.findRequiredViewAsType(source, R.id.item_violation_money, "field 'itemViolationMoney'", ItemEditView.class);
    target.item_violation_zhiwu = Utils.findRequiredViewAsType(source, R.id.item_violation_zhiwu, "field 'item_violation_zhiwu'", ItemEditView.class);
    target.etViolationContent = Utils.findRequiredViewAsType(source, R.id.et_violation_content, "field 'etViolationContent'", EditTextWithDelete.class);
    target.etViolationDescribe = Utils.findRequiredViewAsType(source, R.id.et_violation_describe, "field 'etViolationDescribe'", EditTextWithDelete.class);
    target.etViolationBackup = Utils.findRequiredViewAsType(source, R.id.et_violation_backup, "field 'etViolationBackup'", EditTextWithDelete.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.tvDeleteText = Utils.findRequiredViewAsType(source, R.id.tv_delete_text, "field 'tvDeleteText'", TextView.class);
    // The submit and cancel buttons share onViewClicked with the form rows; the clicked view is
    // what distinguishes them.
    view = Utils.findRequiredView(source, R.id.commit_anti_violation, "field 'commitAntiViolation' and method 'onViewClicked'");
    target.commitAntiViolation = Utils.castView(view, R.id.commit_anti_violation, "field 'commitAntiViolation'", Button.class);
    commitAntiViolationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_anti_violation, "field 'cancelAntiViolation' and method 'onViewClicked'");
    target.cancelAntiViolation = Utils.castView(view, R.id.cancel_anti_violation, "field 'cancelAntiViolation'", Button.class);
    cancelAntiViolationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound last, so a missing id here fails after the listeners above are already set.
    target.etViolationPlace = Utils.findRequiredViewAsType(source, R.id.et_violation_place, "field 'etViolationPlace'", EditTextWithDelete.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the target's fields can still be cleared after this.target is nulled,
    // which makes a second call throw.
    ViolationCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity must not use these
    // views after unbind.
    target.toolbar = null;
    target.itemDutyPerson = null;
    target.itemDutyTime = null;
    target.itemPersonStatus = null;
    target.itemPersonName = null;
    target.itemPersonCompany = null;
    target.itemViolationIllegal = null;
    target.itemViolationPro = null;
    target.itemViolationRegulation = null;
    target.itemViolationType = null;
    target.itemViolationNature = null;
    target.itemBjcdw = null;
    target.itemViolationBreach = null;
    target.itemViolationPoint = null;
    target.itemViolationMoney = null;
    target.item_violation_zhiwu = null;
    target.etViolationContent = null;
    target.etViolationDescribe = null;
    target.etViolationBackup = null;
    target.mRecyclerView = null;
    target.tvDeleteText = null;
    target.commitAntiViolation = null;
    target.cancelAntiViolation = null;
    target.etViolationPlace = null;

    // Listeners are removed through the stored views, since the target fields pointing at the same
    // views were just nulled; this also drops each listener's captured reference to the activity.
    dutyTimeView.setOnClickListener(null);
    dutyTimeView = null;
    personStatusView.setOnClickListener(null);
    personStatusView = null;
    personNameView.setOnClickListener(null);
    personNameView = null;
    violationIllegalView.setOnClickListener(null);
    violationIllegalView = null;
    violationProView.setOnClickListener(null);
    violationProView = null;
    violationRegulationView.setOnClickListener(null);
    violationRegulationView = null;
    violationTypeView.setOnClickListener(null);
    violationTypeView = null;
    violationNatureView.setOnClickListener(null);
    violationNatureView = null;
    bjcdwView.setOnClickListener(null);
    bjcdwView = null;
    commitAntiViolationView.setOnClickListener(null);
    commitAntiViolationView = null;
    cancelAntiViolationView.setOnClickListener(null);
    cancelAntiViolationView = null;
  }
}
