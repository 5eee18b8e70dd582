/*
 * Flat record of public fields with no accessors, in which score is the only number, a double, and
 * every other field, including the dates and scorepercentage, is a string.
 */
package com.ixtefen.api.entity;

public class ExamAccessScoreBean {

    public String id;
    public String papername;
    public double score;
    public String scorepercentage;
    public String startDate;
    public String endDate;
    public String status;
    public String userId;
    public String busId;
    public String userName;
    public String userIdOrgName;
    public String testPaperType;
    public String upStandard;
    public String insertUser;
    public String insertTime;
    public String updateUser;
    public String updateTime;
    public String effectFlag;
    public String deleteFlag;
    public String remark;

}
