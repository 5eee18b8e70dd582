/*
 * Read-only holder of a unit's name, code and id; no method in the class assigns them.
 */
package com.ixtefen.api.entity;

public class AccessCompanyBean {

    private String unitName;
    private String code;
    private String unitId;

    public String getUnitName() {
        return unitName;
    }

    public String getCode() {
        return code;
    }

    public String getUnitId() {
        return unitId;
    }
}
