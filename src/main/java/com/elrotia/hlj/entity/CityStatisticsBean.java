/*
 * Holds one statistics record of counts and report-unit details, with the begin time preset to the
 * current day.
 */
package com.elrotia.hlj.entity;

import com.elrotia.hlj.util.TimeUtil;

public class CityStatisticsBean {
    public String beginTime;
    public String endTime;
    public String id;
    public int camera;
    public int cancel;
    public int dayReport;
    public int perform;
    public int starts;
    public String reportUnit;
    public String reportUnitName;
    public String buildUnitId;
    public String buildUnitName;

    {
        // Each new instance starts with beginTime set to today as formatted by
        // TimeUtil.longDate2Day; the other fields keep Java defaults.
        beginTime = TimeUtil.longDate2Day(System.currentTimeMillis());
    }
}
