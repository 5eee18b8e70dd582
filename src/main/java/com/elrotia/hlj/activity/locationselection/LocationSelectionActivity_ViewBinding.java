/*
 * Connects LocationSelectionActivity's annotated view fields to the views of its layout and later
 * releases them. A binder is created with the activity, searches the given root (or the window's
 * decor view by default) for each id and stores the cast view in the matching field. unbind nulls
 * those fields and drops the activity, so the binder no longer holds the views once the screen is
 * done. The binder holds a single target and can unbind it only once.
 */
package com.elrotia.hlj.activity.locationselection;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;

/**
 * Implements ButterKnife's Unbinder so the owner can release every bound view with one unbind
 * call.
 */
public class LocationSelectionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as already unbound.
   */
  private LocationSelectionActivity target;

  /**
   * Searches the whole window through the decor view, so the activity's content must already be
   * set or the lookups below throw.
   */
  @UiThread
  public LocationSelectionActivity_ViewBinding(LocationSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException, naming the field from the quoted description, when
   * source lacks the id or the view has another type, so a layout missing a row fails here at bind
   * time rather than later with a null field.
   */
  @UiThread
  public LocationSelectionActivity_ViewBinding(LocationSelectionActivity target, View source) {
    this.target = target;

    // Assignments are independent, so their order does not matter; the description strings only
    // feed failure messages.
    target.mTvMarriage = Utils.findRequiredViewAsType(source, R.id.tv_marriage, "field 'mTvMarriage'", TextView.class);
    target.mLlMarriage = Utils.findRequiredViewAsType(source, R.id.ll_marriage, "field 'mLlMarriage'", LinearLayout.class);
    target.mTvXian = Utils.findRequiredViewAsType(source, R.id.tv_xian, "field 'mTvXian'", TextView.class);
    target.mLlXian = Utils.findRequiredViewAsType(source, R.id.ll_xian, "field 'mLlXian'", LinearLayout.class);
    target.mTvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'mTvBeginTime'", TextView.class);
    target.mLlBeginTime = Utils.findRequiredViewAsType(source, R.id.ll_begin_time, "field 'mLlBeginTime'", LinearLayout.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mLlEndTime = Utils.findRequiredViewAsType(source, R.id.ll_end_time, "field 'mLlEndTime'", LinearLayout.class);
    target.mTvJobNature = Utils.findRequiredViewAsType(source, R.id.tv_job_nature, "field 'mTvJobNature'", TextView.class);
    target.mLlJobNature = Utils.findRequiredViewAsType(source, R.id.ll_job_nature, "field 'mLlJobNature'", LinearLayout.class);
    target.mTvWorkTicketType = Utils.findRequiredViewAsType(source, R.id.tv_work_ticket_type, "field 'mTvWorkTicketType'", TextView.class);
    target.mLlWorkTicketType = Utils.findRequiredViewAsType(source, R.id.ll_work_ticket_type, "field 'mLlWorkTicketType'", LinearLayout.class);
    target.mTvRiskLevel = Utils.findRequiredViewAsType(source, R.id.tv_risk_level, "field 'mTvRiskLevel'", TextView.class);
    target.mLlRiskLevel = Utils.findRequiredViewAsType(source, R.id.ll_risk_level, "field 'mLlRiskLevel'", LinearLayout.class);
    target.mTvWorkLocationRange = Utils.findRequiredViewAsType(source, R.id.tv_work_location_range, "field 'mTvWorkLocationRange'", TextView.class);
    target.mLlWorkLocationRange = Utils.findRequiredViewAsType(source, R.id.ll_work_location_range, "field 'mLlWorkLocationRange'", LinearLayout.class);
    target.mTvNumberOfWorkers = Utils.findRequiredViewAsType(source, R.id.tv_number_of_workers, "field 'mTvNumberOfWorkers'", TextView.class);
    target.mLlNumberOfWorkers = Utils.findRequiredViewAsType(source, R.id.ll_number_of_workers, "field 'mLlNumberOfWorkers'", LinearLayout.class);
    target.mTvJobType = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'mTvJobType'", TextView.class);
    target.mLlJobType = Utils.findRequiredViewAsType(source, R.id.ll_job_type, "field 'mLlJobType'", LinearLayout.class);
    target.mTvConstructionUnit = Utils.findRequiredViewAsType(source, R.id.tv_construction_unit, "field 'mTvConstructionUnit'", TextView.class);
    target.mLlConstructionUnit = Utils.findRequiredViewAsType(source, R.id.ll_construction_unit, "field 'mLlConstructionUnit'", LinearLayout.class);
    target.mTvJobStatus = Utils.findRequiredViewAsType(source, R.id.tv_job_status, "field 'mTvJobStatus'", TextView.class);
    target.mLlJobStatus = Utils.findRequiredViewAsType(source, R.id.ll_job_status, "field 'mLlJobStatus'", LinearLayout.class);
    // mTvRealName is bound last but must exist under source like every other field.
    target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mTvRealName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationSelectionActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binder itself stops referencing the activity.
    this.target = null;

    // Every field set in the constructor is nulled here; a new binding needs a matching clearing
    // line.
    target.mTvMarriage = null;
    target.mLlMarriage = null;
    target.mTvXian = null;
    target.mLlXian = null;
    target.mTvBeginTime = null;
    target.mLlBeginTime = null;
    target.mTvEndTime = null;
    target.mLlEndTime = null;
    target.mTvJobNature = null;
    target.mLlJobNature = null;
    target.mTvWorkTicketType = null;
    target.mLlWorkTicketType = null;
    target.mTvRiskLevel = null;
    target.mLlRiskLevel = null;
    target.mTvWorkLocationRange = null;
    target.mLlWorkLocationRange = null;
    target.mTvNumberOfWorkers = null;
    target.mLlNumberOfWorkers = null;
    target.mTvJobType = null;
    target.mLlJobType = null;
    target.mTvConstructionUnit = null;
    target.mLlConstructionUnit = null;
    target.mTvJobStatus = null;
    target.mLlJobStatus = null;
    target.mTvRealName = null;
  }
}
