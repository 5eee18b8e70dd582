/*
 * BaseView callbacks plus a success signal and an error signal, neither carrying data.
 */
package com.elrotia.hlj.iview;

public interface IOndutyView extends BaseView {
    void success();
    void error();
}
