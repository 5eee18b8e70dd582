/*
 * Adds plain success and error notifications to the BaseView callbacks.
 */
package com.elrotia.hlj.iview;

public interface IWorkTicketView extends BaseView {
    void success();
    void error();
}
