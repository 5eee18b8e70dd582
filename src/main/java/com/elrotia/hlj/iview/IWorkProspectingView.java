/*
 * BaseView plus success and error callbacks, neither taking any argument.
 */
package com.elrotia.hlj.iview;

public interface IWorkProspectingView extends BaseView {
    void success();
    void error();
}
