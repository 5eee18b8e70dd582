/*
 * Declares an empty type with no fields or methods, so instances carry no data.
 */
package com.ixtefen.api.entity.exam;

public class CycleBean {
}
