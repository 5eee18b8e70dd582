/*
 * Connects PersonalNegativeActivity's toolbar, search box, list, refresh layout and count label to
 * their views, and forwards tv_search clicks to onViewClicked; unbind reverses both. Keeping
 * tvSearch lets unbind detach the click listener.
 */
package com.elrotia.hlj.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;
import com.elrotia.hlj.view.ClearEditText;
import com.elrotia.hlj.view.TitleBar;

public class PersonalNegativeActivity_ViewBinding implements Unbinder {
    private PersonalNegativeActivity target;

    private View tvSearch;

    @UiThread
    public PersonalNegativeActivity_ViewBinding(PersonalNegativeActivity target) {
        // Looks views up under the window's decor view, so the activity must have set its content
        // view first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalNegativeActivity_ViewBinding(final PersonalNegativeActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type makes the lookup throw, naming the field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
        target.cetCompanyInfo = Utils.findRequiredViewAsType(source, R.id.cet_company_info, "field 'cetCompanyInfo'", ClearEditText.class);
        target.rvCompanyInfo = Utils.findRequiredViewAsType(source, R.id.rv_company_info, "field 'rvCompanyInfo'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
        // For a method binding the message names the method, since no field receives the view.
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        tvSearch = view;
        // Debounced, so rapid repeated taps produce a single onViewClicked call.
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
        PersonalNegativeActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.cetCompanyInfo = null;
        target.rvCompanyInfo = null;
        target.swipeRefreshLayout = null;
        target.tvTotalCount = null;

        // Detaching the listener releases its hold on the activity through target.
        tvSearch.setOnClickListener(null);
        tvSearch = null;
    }
}
