/*
 * Presenter lifecycle: attach to a view and its activity, detach, and receive forwarded activity
 * results.
 */
package com.elrotia.hlj.activity.ui.base;

import android.content.Intent;

import com.elrotia.hlj.activity.BaseActivity;

public interface IPresenter<T> {

    void attachView(T iView, BaseActivity context);

    /**
     * detach
     */
    void detachView();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
