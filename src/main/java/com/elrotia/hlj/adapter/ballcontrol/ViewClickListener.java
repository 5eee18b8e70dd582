/*
 * Callback interface for passing a clicked view back to the caller.
 */
package com.elrotia.hlj.adapter.ballcontrol;

import android.view.View;

/**
 * 视图点击事件接口
 */
public interface ViewClickListener {

    void onClick(View view);
}
