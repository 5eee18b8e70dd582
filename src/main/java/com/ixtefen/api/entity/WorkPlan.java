/*
 * Read-only record of one work plan: reporting unit, publishing department, content, place, and
 * begin and end times.
 */
package com.ixtefen.api.entity;

public class WorkPlan {

    private String reportUnit;
    private String publishDept;
    private String workContent;
    private String workPlace;
    /**
     * Times are strings, and nothing here parses or orders them.
     */
    private String beginTime;
    private String endTime;

    public String getReportUnit() {
        return reportUnit;
    }

    public String getPublishDept() {
        return publishDept;
    }

    public String getWorkContent() {
        return workContent;
    }

    public String getWorkPlace() {
        return workPlace;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
