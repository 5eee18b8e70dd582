/*
 * Binds the search screen's toolbar, result list, input box and spinner into the activity's
 * fields, and wires the search button to onViewClicked. The button view is kept in a field so
 * unbind can remove its listener after clearing the activity's fields. Calling unbind a second
 * time throws.
 */
package com.elrotia.hlj.activity;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;
import com.elrotia.hlj.view.ClearEditText;
import com.elrotia.hlj.view.TitleBar;

public class ExamScoreSearchActivity_ViewBinding implements Unbinder {
  private ExamScoreSearchActivity target;

  private View view7f0a04a9;

  @UiThread
  public ExamScoreSearchActivity_ViewBinding(ExamScoreSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamScoreSearchActivity_ViewBinding(final ExamScoreSearchActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", TitleBar.class);
    target.rvSearchExam = Utils.findRequiredViewAsType(source, R.id.rv_exam_user_list, "field 'rvSearchExam'", RecyclerView.class);
    target.cetUserInfo = Utils.findRequiredViewAsType(source, R.id.cet_user_info, "field 'cetUserInfo'", ClearEditText.class);
    target.spinnerChoose = Utils.findRequiredViewAsType(source, R.id.spinner_choose, "field 'spinnerChoose'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view7f0a04a9 = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // quick double tap starts one search rather than two.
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
    ExamScoreSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvSearchExam = null;
    target.cetUserInfo = null;
    target.spinnerChoose = null;

    // Removing the listener releases the anonymous listener's hold on the activity captured in the
    // constructor.
    view7f0a04a9.setOnClickListener(null);
    view7f0a04a9 = null;
  }
}
