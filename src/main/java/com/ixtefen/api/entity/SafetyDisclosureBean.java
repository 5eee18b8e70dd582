/*
 * Empty class that declares no fields or methods.
 */
package com.ixtefen.api.entity;

public class SafetyDisclosureBean {
}
