/*
 * Binds the search screen's six views into the activity's fields and wires the search button to
 * onViewClicked, then undoes both on unbind. The search button is kept in its own field only so
 * unbind can remove its listener, since the activity has no field for that view. The one-argument
 * constructor searches the window's decor view, and the two-argument constructor searches any root
 * passed in.
 */
package com.elrotia.hlj.activity;

import android.view.View;
import android.widget.Spinner;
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

public class PersonLicenseSearchActivity_ViewBinding implements Unbinder {
  private PersonLicenseSearchActivity target;

  /**
   * Holds the search button only so that unbind can detach its click listener.
   */
  private View tvSearch;

  @UiThread
  public PersonLicenseSearchActivity_ViewBinding(PersonLicenseSearchActivity target) {
    // Searches the whole window's view tree, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonLicenseSearchActivity_ViewBinding(final PersonLicenseSearchActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field when the id is missing or the view
    // has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", TitleBar.class);
    target.rvSearchExam = Utils.findRequiredViewAsType(source, R.id.rv_exam_user_list, "field 'rvSearchExam'", RecyclerView.class);
    target.cetUserInfo = Utils.findRequiredViewAsType(source, R.id.cet_user_info, "field 'cetUserInfo'", ClearEditText.class);
    target.spinnerChoose = Utils.findRequiredViewAsType(source, R.id.spinner_choose, "field 'spinnerChoose'", Spinner.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    View view;
    // The error text names the method because this view is needed only to wire the click, not to
    // fill a field.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearch = view;
    // A debouncing listener drops repeated taps that come in too quickly, so a fast double tap
    // runs one search and not two.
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
    PersonLicenseSearchActivity target = this.target;
    // The target is nulled before any cleanup, so a second call throws instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvSearchExam = null;
    target.cetUserInfo = null;
    target.spinnerChoose = null;
    target.swipeRefreshLayout = null;
    target.tvTotalCount = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so it does
    // not outlive the binding.
    tvSearch.setOnClickListener(null);
    tvSearch = null;
  }
}
