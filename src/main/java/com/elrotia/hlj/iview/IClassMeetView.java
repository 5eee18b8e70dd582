/*
 * Adds argument-free success and error outcomes to BaseView's loading callbacks.
 */
package com.elrotia.hlj.iview;

public interface IClassMeetView extends BaseView{
    void success();
    void error();
}
