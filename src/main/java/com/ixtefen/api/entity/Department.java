/*
 * Read-only holder of one department name; nothing in the class assigns it.
 */
package com.ixtefen.api.entity;

public class Department {

    private String deptName;

    public String getDeptName() {
        return deptName;
    }
}
