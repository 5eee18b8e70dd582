/*
 * Binds ExamExternalActivity's annotated views and its submit click: the constructor looks up each
 * required view in the given root and assigns it to the activity's fields, then wires the
 * submit_exam view to onViewClicked. unbind reverses this and may run only once.
 */
package com.elrotia.hlj.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;
import com.elrotia.hlj.view.HeaderView;

public class ExamExternalActivity_ViewBinding implements Unbinder {
    private ExamExternalActivity target;

    private View submitExamView;

    @UiThread
    public ExamExternalActivity_ViewBinding(ExamExternalActivity target) {
        // With no root given, views are searched from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamExternalActivity_ViewBinding(final ExamExternalActivity target, View view) {
        this.target = target;

        target.examHeader = Utils.findRequiredViewAsType(view, R.id.exam_header, "field 'examHeader'", HeaderView.class);
        target.countDowmTime = Utils.findRequiredViewAsType(view, R.id.count_dowm_time, "field 'countDowmTime'", TextView.class);
        target.countDowmTimeLi = Utils.findRequiredViewAsType(view, R.id.count_dowm_time_li, "field 'countDowmTimeLi'", LinearLayout.class);
        target.exainintTop = Utils.findRequiredViewAsType(view, R.id.exainint_top, "field 'exainintTop'", RelativeLayout.class);
        target.rvList = Utils.findRequiredViewAsType(view, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // The clicked view is kept so unbind can detach its listener later.
        View view2 = Utils.findRequiredView(view, R.id.submit_exam, "method 'onViewClicked'");
        submitExamView = view2;
        // The debouncing listener drops clicks that arrive in quick succession, so one tap opens
        // only one submit dialog.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamExternalActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.examHeader = null;
        target.countDowmTime = null;
        target.countDowmTimeLi = null;
        target.exainintTop = null;
        target.rvList = null;

        submitExamView.setOnClickListener(null);
        submitExamView = null;
    }
}
