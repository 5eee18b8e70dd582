/*
 * Looks up the four views that ExamSignInActivity needs from its layout and stores them in its
 * fields, then clears those fields again on unbind. Each lookup finds the view by id and casts it
 * to the field's type, using the given field name in the message of a failed lookup.
 */
package com.elrotia.hlj.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;
import com.elrotia.hlj.view.TitleBar;

public class ExamSignInActivity_ViewBinding implements Unbinder {
    private ExamSignInActivity target;

    @UiThread
    public ExamSignInActivity_ViewBinding(ExamSignInActivity target) {
        // Without an explicit root, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamSignInActivity_ViewBinding(ExamSignInActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'titleBar'", TitleBar.class);
        target.rvExamSignIn = Utils.findRequiredViewAsType(source, R.id.rv_exam_sign_in, "field 'rvExamSignIn'", RecyclerView.class);
        target.swExamSignIn = Utils.findRequiredViewAsType(source, R.id.sw_exam_sign_in, "field 'swExamSignIn'", SwipeRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamSignInActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rvExamSignIn = null;
        target.swExamSignIn = null;
        target.tvNoData = null;
    }
}
