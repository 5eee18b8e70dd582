/*
 * Declares an empty class with no fields or methods, only the default constructor.
 */
package com.ixtefen.api.entity;

public class SafeTrainTimeBean {
}
