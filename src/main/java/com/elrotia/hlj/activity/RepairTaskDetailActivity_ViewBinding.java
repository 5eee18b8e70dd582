/*
 * Connects RepairTaskDetailActivity to its layout. The constructor looks up the toolbar and
 * recycler view by id and stores them in the activity's fields. It also attaches a debounced click
 * listener on tv_work_create_anti that calls onViewClicked. unbind clears the fields and the
 * listener, and may run only once.
 */
package com.elrotia.hlj.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;
import com.elrotia.hlj.view.TitleBar;

public class RepairTaskDetailActivity_ViewBinding implements Unbinder {
	private RepairTaskDetailActivity target;

	/**
	 * Kept so that unbind can remove the click listener it set.
	 */
	private View tvWorkCreateAnti;

	@UiThread
	public RepairTaskDetailActivity_ViewBinding(RepairTaskDetailActivity target) {
		// Uses the activity window's decor view as the root for every id lookup.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public RepairTaskDetailActivity_ViewBinding(final RepairTaskDetailActivity target, View source) {
		this.target = target;

		View view;
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
		target.rvWorkPlanDetail = Utils.findRequiredViewAsType(source, R.id.rv_work_plan_detail, "field 'rvWorkPlanDetail'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.tv_work_create_anti, "method 'onViewClicked'");
		tvWorkCreateAnti = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		RepairTaskDetailActivity target = this.target;
		// target is nulled on the first call, so a second unbind throws instead of clearing the
		// fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.rvWorkPlanDetail = null;

		tvWorkCreateAnti.setOnClickListener(null);
		tvWorkCreateAnti = null;
	}
}
