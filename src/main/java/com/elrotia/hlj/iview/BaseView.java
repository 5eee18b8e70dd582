/*
 * Callbacks for showing and hiding a loading state and reporting errors.
 */
package com.elrotia.hlj.iview;

public interface BaseView {
    void showLoading();

    void hideLoading();

    //错误code
    void onErrorCode();

    //错误信息
    void showErrorMsg(String msg);
}
