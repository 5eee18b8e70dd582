/*
 * Finds the toolbar and the attachment list of FileExploreListActivity by id, casts them, and
 * stores them in its fields, clearing them again on unbind. A failed lookup reports the named
 * field.
 */
package com.elrotia.hlj.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotia.hlj.R;
import com.elrotia.hlj.view.TitleBar;

public class FileExploreListActivity_ViewBinding implements Unbinder {
    private FileExploreListActivity target;

    @UiThread
    public FileExploreListActivity_ViewBinding(FileExploreListActivity target) {
        // The one-argument form searches the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FileExploreListActivity_ViewBinding(FileExploreListActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TitleBar.class);
        target.rvExploreList = Utils.findRequiredViewAsType(source, R.id.rv_explore_list, "field 'rvExploreList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FileExploreListActivity target = this.target;
        // Calling unbind twice throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rvExploreList = null;
    }
}
