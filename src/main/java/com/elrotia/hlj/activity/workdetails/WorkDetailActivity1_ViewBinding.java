/*
 * Looks up twelve views of a WorkDetailActivity1 by layout id, stores them in the activity's
 * fields, and sets those same fields back to null on unbind. The one-argument constructor searches
 * the activity's whole window, while the two-argument one searches a given view tree. Binding has
 * to happen after the layout is in place, and unbind can run only once because a second call
 * throws.
 */
package com.elrotia.hlj.activity.workdetails;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;

public class WorkDetailActivity1_ViewBinding implements Unbinder {
  private WorkDetailActivity1 target;

  @UiThread
  public WorkDetailActivity1_ViewBinding(WorkDetailActivity1 target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkDetailActivity1_ViewBinding(WorkDetailActivity1 target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the source tree or the view is not of the given
    // class; the quoted text names the field in that error.
    target.tvPreUpload = Utils.findRequiredViewAsType(source, R.id.tv_pre_upload, "field 'tvPreUpload'", TextView.class);
    target.tvAfterUpload = Utils.findRequiredViewAsType(source, R.id.tv_after_upload, "field 'tvAfterUpload'", TextView.class);
    target.llPreForWork = Utils.findRequiredViewAsType(source, R.id.ll_pre_for_work, "field 'llPreForWork'", LinearLayout.class);

    target.mSignBegin = Utils.findRequiredViewAsType(source, R.id.signBegin, "field 'mSignBegin'", TextView.class);
    target.mWorkEnd = Utils.findRequiredViewAsType(source, R.id.workEnd, "field 'mWorkEnd'", TextView.class);
    target.mWorkCancle = Utils.findRequiredViewAsType(source, R.id.workCancle, "field 'mWorkCancle'", TextView.class);
    target.mStatusLin = Utils.findRequiredViewAsType(source, R.id.statusLin, "field 'mStatusLin'", LinearLayout.class);
    target.ll_detail_cancel = Utils.findRequiredViewAsType(source, R.id.ll_detail_cancel, "field 'll_detail_cancel'", LinearLayout.class);
    target.tv_real_name6 = Utils.findRequiredViewAsType(source, R.id.tv_real_name6, "field 'tv_real_name6'", TextView.class);
    target.work_image_up = Utils.findRequiredViewAsType(source, R.id.work_image_up, "field 'work_image_up'", TextView.class);
    target.tvWorkDelay = Utils.findRequiredViewAsType(source, R.id.work_delay, "field 'tvWorkDelay'", TextView.class);
    target.tvCreateViolation = Utils.findRequiredViewAsType(source, R.id.tv_create_violation, "field 'tvCreateViolation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkDetailActivity1 target = this.target;
    // Clearing target before the fields means a repeated unbind stops here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the activity no longer holds these views once unbind has
    // run.
    target.tvPreUpload = null;
    target.tvAfterUpload = null;
    target.llPreForWork = null;
    target.mSignBegin = null;
    target.mWorkEnd = null;
    target.mWorkCancle = null;
    target.mStatusLin = null;
    target.ll_detail_cancel = null;
    target.tv_real_name6 = null;
    target.work_image_up = null;
    target.tvWorkDelay = null;
    target.tvCreateViolation = null;
  }
}
