/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.ixtefen.api.entity;

public class CheckEntry {
}
