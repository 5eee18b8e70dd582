/*
 * Extends BaseView with success and error callbacks that pass no result.
 */
package com.elrotia.hlj.iview;

public interface ISafetyDisclosureView extends BaseView {
    void success();
    void error();
}
