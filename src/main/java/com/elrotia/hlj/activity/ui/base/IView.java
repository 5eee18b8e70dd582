/*
 * Empty marker interface that view contracts extend, parameterised by M.
 */
package com.elrotia.hlj.activity.ui.base;

public interface IView<M> {

}
