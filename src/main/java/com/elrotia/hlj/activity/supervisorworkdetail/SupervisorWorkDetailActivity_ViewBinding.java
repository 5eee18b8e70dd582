/*
 * Connects SupervisorWorkDetailActivity's fields and click handler to its layout. The constructor
 * looks up each view id in the given root view and assigns the result to the matching activity
 * field. For the five clickable views it also keeps a private reference and installs a listener
 * that forwards to onViewClicked. unbind() reverses this: it nulls the activity fields, removes
 * the listeners and drops its own references. It can run only once per binding.
 */
package com.elrotia.hlj.activity.supervisorworkdetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;
import com.elrotia.hlj.view.TitleBar;

public class SupervisorWorkDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so a null here means the bindings are
   * already gone.
   */
  private SupervisorWorkDetailActivity target;

  /**
   * The five view references below are kept only so that unbind can detach their click listeners.
   */
  private View itemviewWorkDetail3View;

  private View itemviewWorkDetail13View;

  private View signBeginView;

  private View workEndView;

  private View workCancleView;

  @UiThread
  public SupervisorWorkDetailActivity_ViewBinding(SupervisorWorkDetailActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupervisorWorkDetailActivity_ViewBinding(final SupervisorWorkDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field if the id is absent or the view is not the given type;
    // the quoted text exists only for that message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", TitleBar.class);
    target.itemviewWorkDetail1 = Utils.findRequiredViewAsType(source, R.id.itemview_work_detail_1, "field 'itemviewWorkDetail1'", TextView.class);
    target.itemviewWorkDetail2 = Utils.findRequiredViewAsType(source, R.id.itemview_work_detail_2, "field 'itemviewWorkDetail2'", TextView.class);
    // Clickable views take two steps: a plain lookup, then a cast into the field. The same View
    // object is stored for unbind and given the forwarding listener.
    view = Utils.findRequiredView(source, R.id.itemview_work_detail_3, "field 'itemviewWorkDetail3' and method 'onViewClicked'");
    target.itemviewWorkDetail3 = Utils.castView(view, R.id.itemview_work_detail_3, "field 'itemviewWorkDetail3'", TextView.class);
    itemviewWorkDetail3View = view;
    // DebouncingOnClickListener filters rapid repeat taps before doClick forwards the tapped view
    // to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.itemviewWorkDetail4 = Utils.findRequiredViewAsType(source, R.id.itemview_work_detail_4, "field 'itemviewWorkDetail4'", TextView.class);
    target.itemviewWorkDetail5 = Utils.findRequiredViewAsType(source, R.id.itemview_work_detail_5, "field 'itemviewWorkDetail5'", TextView.class);
    target.itemviewWorkDetail6 = Utils.findRequiredViewAsType(source, R.id.itemview_work_detail_6, "field 'itemviewWorkDetail6'", TextView.class);
    target.itemviewWorkDetail7 = Utils.findRequiredViewAsType(source, R.id.itemview_work_detail_7, "field 'itemviewWorkDetail7'", TextView.class);
    target.itemviewWorkDetail8 = Utils.findRequiredViewAsType(source, R.id.itemview_work_detail_8, "field 'itemviewWorkDetail8'", TextView.class);
    target.itemviewWorkDetail9 = Utils.findRequiredViewAsType(source, R.id.itemview_work_detail_9, "field 'itemviewWorkDetail9'", TextView.class);
    target.itemviewWorkDetail10 = Utils.findRequiredViewAsType(source, R.id.itemview_work_detail_10, "field 'itemviewWorkDetail10'", TextView.class);
    target.itemviewWorkDetail11 = Utils.findRequiredViewAsType(source, R.id.itemview_work_detail_11, "field 'itemviewWorkDetail11'", TextView.class);
    view = Utils.findRequiredView(source, R.id.itemview_work_detail_13, "field 'itemviewWorkDetail13' and method 'onViewClicked'");
    target.itemviewWorkDetail13 = Utils.castView(view, R.id.itemview_work_detail_13, "field 'itemviewWorkDetail13'", TextView.class);
    itemviewWorkDetail13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.itemviewWorkDetail14 = Utils.findRequiredViewAsType(source, R.id.itemview_work_detail_14, "field 'itemviewWorkDetail14'", TextView.class);
    view = Utils.findRequiredView(source, R.id.signBegin, "field 'mSignBegin' and method 'onViewClicked'");
    target.mSignBegin = Utils.castView(view, R.id.signBegin, "field 'mSignBegin'", TextView.class);
    signBeginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.workEnd, "field 'mWorkEnd' and method 'onViewClicked'");
    target.mWorkEnd = Utils.castView(view, R.id.workEnd, "field 'mWorkEnd'", TextView.class);
    workEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.workCancle, "field 'mWorkCancle' and method 'onViewClicked'");
    target.mWorkCancle = Utils.castView(view, R.id.workCancle, "field 'mWorkCancle'", TextView.class);
    workCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupervisorWorkDetailActivity target = this.target;
    // Reading the field into a local and clearing it before the rest of the work means a second
    // call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after unbinding.
    target.titleBar = null;
    target.itemviewWorkDetail1 = null;
    target.itemviewWorkDetail2 = null;
    target.itemviewWorkDetail3 = null;
    target.itemviewWorkDetail4 = null;
    target.itemviewWorkDetail5 = null;
    target.itemviewWorkDetail6 = null;
    target.itemviewWorkDetail7 = null;
    target.itemviewWorkDetail8 = null;
    target.itemviewWorkDetail9 = null;
    target.itemviewWorkDetail10 = null;
    target.itemviewWorkDetail11 = null;
    target.itemviewWorkDetail13 = null;
    target.itemviewWorkDetail14 = null;
    target.mSignBegin = null;
    target.mWorkEnd = null;
    target.mWorkCancle = null;

    // Each listener is removed before its reference is dropped, so the views no longer point back
    // to the activity through the anonymous listeners.
    itemviewWorkDetail3View.setOnClickListener(null);
    itemviewWorkDetail3View = null;
    itemviewWorkDetail13View.setOnClickListener(null);
    itemviewWorkDetail13View = null;
    signBeginView.setOnClickListener(null);
    signBeginView = null;
    workEndView.setOnClickListener(null);
    workEndView = null;
    workCancleView.setOnClickListener(null);
    workCancleView = null;
  }
}
