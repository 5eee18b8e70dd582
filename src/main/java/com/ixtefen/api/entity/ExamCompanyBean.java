/*
 * Read-only holder of a unit's name and id, with no setters.
 */
package com.ixtefen.api.entity;

public class ExamCompanyBean {

    private String unitName;
    private String unitId;

    public String getUnitName() {
        return unitName;
    }

    public String getUnitId() {
        return unitId;
    }
}
