/*
 * Declares a class with no fields or methods of its own.
 */
package com.ixtefen.api.entity;

public class IsReadBean {
}
