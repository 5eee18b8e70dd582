/*
 * Plain holder with public fields for one person's record; idCard, companyName, name, userId,
 * buildUnit and fileUrl start as empty strings while every other field starts as null, so those
 * six read as empty rather than null until something assigns them.
 */
package com.ixtefen.api.entity;

public class PersonLicenseBean {
    public String idCard = "";
    public String companyName = "";
    public String name = "";
    public String userId = "";
    public String sex;
    public String birthDate;
    public String entryTime;
    public String phone;
    public String buildUnit = "";
    public String postDate;
    public String job;
    public String accessState;
    public String endDate;
    public String startDate;
    public String nation;
    public String scopeObject;
    public String healthCondition;
    public String fileUrl = "";
    public String cardState;
    public String threekindsIdentification;
    public String major;
    public String activityName;
    public String scopeDuration;
    public String profession;
}
