/*
 * Same shape as the other views: BaseView plus parameterless success and error.
 */
package com.elrotia.hlj.iview;

public interface IMeasureView extends BaseView {
    void success();
    void error();
}
