/*
 * Connects WorkPlanDetailOtherActivity's annotated fields to views in its layout and routes clicks
 * on six views to its onViewClicked. The constructor looks up each required view in the given
 * root, assigns it to the target field and keeps its own reference, so that unbind can detach the
 * click listener later. unbind nulls the target's fields and listeners and may run only once.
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
import com.elrotia.hlj.view.TitleBar;

public class WorkPlanDetailOtherActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private WorkPlanDetailOtherActivity target;

  /**
   * Held separately from the target's fields so listeners can still be removed after those fields
   * are nulled.
   */
  private View viewWorkLeft;

  private View viewWorkMiddle;

  private View viewWorkRight;

  private View viewWorkCreateAnti;

  private View viewChangePeople;

  private View viewCheckPic;

  @UiThread
  public WorkPlanDetailOtherActivity_ViewBinding(WorkPlanDetailOtherActivity target) {
    // Uses the activity's decor view as the root, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkPlanDetailOtherActivity_ViewBinding(final WorkPlanDetailOtherActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or of another type, naming the field in
    // its message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
    target.rvWorkPlanDetail = Utils.findRequiredViewAsType(source, R.id.rv_work_plan_detail, "field 'rvWorkPlanDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_work_left, "field 'tvWorkLeft' and method 'onViewClicked'");
    target.tvWorkLeft = Utils.castView(view, R.id.tv_work_left, "field 'tvWorkLeft'", TextView.class);
    viewWorkLeft = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession, so a double tap
    // does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_middle, "field 'tvWorkMiddle' and method 'onViewClicked'");
    target.tvWorkMiddle = Utils.castView(view, R.id.tv_work_middle, "field 'tvWorkMiddle'", TextView.class);
    viewWorkMiddle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_right, "field 'tvWorkRight' and method 'onViewClicked'");
    target.tvWorkRight = Utils.castView(view, R.id.tv_work_right, "field 'tvWorkRight'", TextView.class);
    viewWorkRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_create_anti, "field 'tvWorkCreateAnti' and method 'onViewClicked'");
    target.tvWorkCreateAnti = Utils.castView(view, R.id.tv_work_create_anti, "field 'tvWorkCreateAnti'", TextView.class);
    viewWorkCreateAnti = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_people, "field 'tvChangePeople' and method 'onViewClicked'");
    target.tvChangePeople = Utils.castView(view, R.id.tv_change_people, "field 'tvChangePeople'", TextView.class);
    viewChangePeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has no field on the target, only the click route, so viewCheckPic is its only
    // reference.
    view = Utils.findRequiredView(source, R.id.tv_check_pic, "method 'onViewClicked'");
    viewCheckPic = view;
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
    WorkPlanDetailOtherActivity target = this.target;
    // A second call to unbind throws instead of running the clean-up twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvWorkPlanDetail = null;
    target.tvWorkLeft = null;
    target.tvWorkMiddle = null;
    target.tvWorkRight = null;
    target.tvWorkCreateAnti = null;
    target.tvChangePeople = null;

    // Removing the listeners stops the views from holding the anonymous listeners that reference
    // the activity.
    viewWorkLeft.setOnClickListener(null);
    viewWorkLeft = null;
    viewWorkMiddle.setOnClickListener(null);
    viewWorkMiddle = null;
    viewWorkRight.setOnClickListener(null);
    viewWorkRight = null;
    viewWorkCreateAnti.setOnClickListener(null);
    viewWorkCreateAnti = null;
    viewChangePeople.setOnClickListener(null);
    viewChangePeople = null;
    viewCheckPic.setOnClickListener(null);
    viewCheckPic = null;
  }
}
