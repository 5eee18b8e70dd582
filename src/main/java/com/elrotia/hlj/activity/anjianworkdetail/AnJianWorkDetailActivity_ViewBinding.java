/*
 * Binds the work-detail activity's layout views to its fields, wires six of them to the activity's
 * single click handler, and undoes both on unbind. The constructor looks up each id under a root
 * view and stores the match in the target's field. For the clickable views it also keeps the view
 * here, so the listener can be removed later. unbind can run only once per binding: it drops the
 * target, nulls every field it set and detaches every listener it added, so the activity stops
 * holding views after teardown.
 */
package com.elrotia.hlj.activity.anjianworkdetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;
import com.elrotia.hlj.view.TitleBar;

/**
 * Implements ButterKnife's Unbinder so the owner can release all of these bindings through one
 * unbind call.
 */
public class AnJianWorkDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private AnJianWorkDetailActivity target;

    /**
     * The six clickable views are kept apart from the activity's fields because unbind clears
     * those fields first and still needs these references to remove the listeners.
     */
    private View itemviewWorkDetail13View;
    private View tvWorkDaohangView;
    private View signBeginView;
    private View workEndView;
    private View workCancleView;
    private View tvAnjianBaoguangView;

    /**
     * Uses the window's decor view as the search root, so the activity's content must already be
     * set; otherwise the first required lookup throws IllegalStateException.
     */
    @UiThread
    public AnJianWorkDetailActivity_ViewBinding(AnJianWorkDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException if the id is absent under source, and the
     * quoted description names the field in that message. findRequiredViewAsType also rejects a
     * view that is not of the given class.
     */
    @UiThread
    public AnJianWorkDetailActivity_ViewBinding(final AnJianWorkDetailActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", TitleBar.class);
        target.itemviewWorkDetail1 = Utils.findRequiredViewAsType(source, R.id.itemview_work_detail_1, "field 'itemviewWorkDetail1'", TextView.class);
        target.itemviewWorkDetail2 = Utils.findRequiredViewAsType(source, R.id.itemview_work_detail_2, "field 'itemviewWorkDetail2'", TextView.class);
        target.itemviewWorkDetail3 = Utils.findRequiredViewAsType(source, R.id.itemview_work_detail_3, "field 'itemviewWorkDetail3'", TextView.class);
        target.itemviewWorkDetail4 = Utils.findRequiredViewAsType(source, R.id.itemview_work_detail_4, "field 'itemviewWorkDetail4'", TextView.class);
        target.itemviewWorkDetail5 = Utils.findRequiredViewAsType(source, R.id.itemview_work_detail_5, "field 'itemviewWorkDetail5'", TextView.class);
        target.itemviewWorkDetail6 = Utils.findRequiredViewAsType(source, R.id.itemview_work_detail_6, "field 'itemviewWorkDetail6'", TextView.class);
        target.itemviewWorkDetail7 = Utils.findRequiredViewAsType(source, R.id.itemview_work_detail_7, "field 'itemviewWorkDetail7'", TextView.class);
        target.itemviewWorkDetail8 = Utils.findRequiredViewAsType(source, R.id.itemview_work_detail_8, "field 'itemviewWorkDetail8'", TextView.class);
        target.itemviewWorkDetail9 = Utils.findRequiredViewAsType(source, R.id.itemview_work_detail_9, "field 'itemviewWorkDetail9'", TextView.class);
        target.itemviewWorkDetail10 = Utils.findRequiredViewAsType(source, R.id.itemview_work_detail_10, "field 'itemviewWorkDetail10'", TextView.class);
        target.itemviewWorkDetail11 = Utils.findRequiredViewAsType(source, R.id.itemview_work_detail_11, "field 'itemviewWorkDetail11'", TextView.class);
        // For clickable views, lookup and cast are split: findRequiredView returns the plain View
        // so it can be stored and given a listener, and castView then checks that it is a TextView
        // before assigning the field.
        view = Utils.findRequiredView(source, R.id.itemview_work_detail_13, "field 'itemviewWorkDetail13' and method 'onViewClicked'");
        target.itemviewWorkDetail13 = Utils.castView(view, R.id.itemview_work_detail_13, "field 'itemviewWorkDetail13'", TextView.class);
        itemviewWorkDetail13View = view;
        // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs on
        // the main thread, so a rapid double tap reaches onViewClicked once. The clicked view is
        // passed on so the single handler can tell the six sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.itemviewWorkDetail14 = Utils.findRequiredViewAsType(source, R.id.itemview_work_detail_14, "field 'itemviewWorkDetail14'", TextView.class);
        // Repeats the split lookup and debounced listener used for itemview_work_detail_13; the
        // four bindings after this one follow the same steps.
        view = Utils.findRequiredView(source, R.id.tv_work_daohang, "field 'tv_work_daohang' and method 'onViewClicked'");
        target.tv_work_daohang = Utils.castView(view, R.id.tv_work_daohang, "field 'tv_work_daohang'", TextView.class);
        tvWorkDaohangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.signBegin, "field 'mSignBegin' and method 'onViewClicked'");
        target.mSignBegin = Utils.castView(view, R.id.signBegin, "field 'mSignBegin'", TextView.class);
        signBeginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.workEnd, "field 'mWorkEnd' and method 'onViewClicked'");
        target.mWorkEnd = Utils.castView(view, R.id.workEnd, "field 'mWorkEnd'", TextView.class);
        workEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.workCancle, "field 'mWorkCancle' and method 'onViewClicked'");
        target.mWorkCancle = Utils.castView(view, R.id.workCancle, "field 'mWorkCancle'", TextView.class);
        workCancleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_anjian_baoguang, "field 'mTvAnjianBaoguang' and method 'onViewClicked'");
        target.mTvAnjianBaoguang = Utils.castView(view, R.id.tv_anjian_baoguang, "field 'mTvAnjianBaoguang'", TextView.class);
        tvAnjianBaoguangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Tears down in a fixed order: the target reference is cleared first, then its fields, then
     * the stored views' listeners. After that, no view keeps a listener that reaches the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        AnJianWorkDetailActivity target = this.target;
        // Guards against a double unbind: the target nulled by the first call makes any later call
        // throw IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
        target.tv_work_daohang = null;
        target.mSignBegin = null;
        target.mWorkEnd = null;
        target.mWorkCancle = null;
        target.mTvAnjianBaoguang = null;

        // Detaching the listener before dropping the reference matters; without it the view would
        // keep calling onViewClicked on the unbound activity.
        itemviewWorkDetail13View.setOnClickListener(null);
        itemviewWorkDetail13View = null;
        tvWorkDaohangView.setOnClickListener(null);
        tvWorkDaohangView = null;
        signBeginView.setOnClickListener(null);
        signBeginView = null;
        workEndView.setOnClickListener(null);
        workEndView = null;
        workCancleView.setOnClickListener(null);
        workCancleView = null;
        tvAnjianBaoguangView.setOnClickListener(null);
        tvAnjianBaoguangView = null;
    }
}
