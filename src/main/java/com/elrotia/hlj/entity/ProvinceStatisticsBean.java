/*
 * Holds one provincial statistics record with the same fields as CityStatisticsBean. Its begin
 * time starts null instead of being preset to the current day.
 */
package com.elrotia.hlj.entity;

public class ProvinceStatisticsBean {
    public String beginTime;
    public String endTime;
    public String  id;
    public int starts;
    public int perform;
    public int    cancel;
    public int    camera;
    public int    dayReport;
    public String  reportUnit;
    public String  reportUnitName;
    public String  buildUnitId;
    public String  buildUnitName;
}
