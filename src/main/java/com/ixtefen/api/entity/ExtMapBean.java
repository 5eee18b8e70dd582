/*
 * Public fields only; level starts at 1 rather than the int default of 0.
 */
package com.ixtefen.api.entity;

public class ExtMapBean {
    public String id;
    public String role;
    public String type;
    public int level = 1;
    public String unit;
    public String superiorUnit;
}
