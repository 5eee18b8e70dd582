/*
 * Holds one record decoded from a JSON object whose keys are mostly upper-case names, mapped onto
 * Java fields through Gson's @SerializedName. Every value is kept as a String, except fileList,
 * which is a list of strings, so no number, date or flag is parsed here and callers must convert
 * them. No validation runs: getters return whatever Gson or a setter stored, and a key missing
 * from the JSON leaves its field null.
 */
package com.ixtefen.api.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Peccancy {

    /**
     * The three ...Str fields come from their own keys, separate from PECCANCYLEVEL, PECCANCYTYPE
     * and PECCANCYDETAILDIS below; nothing here derives one from the other or keeps a pair in
     * step, so setting one leaves its partner unchanged.
     */
    @SerializedName("PECCANCYLEVELSTR")
    private String peccancyLevelStr;
    @SerializedName("PECCANCYTYPESTR")
    private String peccancyTypeStr;
    @SerializedName("PECCANCYDETAILDISSTR")
    private String peccancyDetaildisStr;

    /**
     * Unlike the other keys, this one is lower camel case; Gson matches key names exactly, so an
     * upper-case FILELIST in the JSON would leave this field null.
     */
    @SerializedName("fileList")
    private List<String> fileList;
    /**
     * Gson reads and writes this under the key ID, whatever the Java field is called.
     */
    @SerializedName("ID")
    private String id;
    @SerializedName("WORKPLANID")
    private String workPlanId;
    @SerializedName("PECCANCYPERSON")
    private String peccancyPerson;
    @SerializedName("PECCANCYCONTENT")
    private String peccancyContent;
    /**
     * Kept as the raw text from the JSON with no date format applied, so any caller that orders or
     * compares times must parse it first.
     */
    @SerializedName("PECCANCYTIME")
    private String peccancyTime;
    @SerializedName("CHECKPLANTYPE")
    private String checkPlanType;
    @SerializedName("INSERTUSERNAME")
    private String insertUsername;
    /**
     * Stored as text like the other fields, so a state is tested by comparing strings, and a
     * missing key gives null rather than any default state.
     */
    @SerializedName("REFORMSTATES")
    private String reformStates;
    @SerializedName("WORKPLANCODE")
    private String workplanCode;
    @SerializedName("WORKPLACE")
    private String workPlace;
    @SerializedName("WORKCONTENT")
    private String workContent;
    @SerializedName("WORKUNIT")
    private String workUnit;
    @SerializedName("WORKGROUP")
    private String workGroup;
    @SerializedName("PECCANCYDETAILDIS")
    private String peccancyDetaildis;
    @SerializedName("ACCESSORY")
    private String accessory;
    @SerializedName("PECCANCYLEVEL")
    private String peccancyLevel;
    @SerializedName("PECCANCYTYPE")
    private String peccancyType;
    @SerializedName("PECCANCYSTEP")
    private String peccancyStep;

    public String getPeccancyLevelStr() {
        return peccancyLevelStr;
    }

    public void setPeccancyLevelStr(String peccancyLevelStr) {
        this.peccancyLevelStr = peccancyLevelStr;
    }

    public String getPeccancyTypeStr() {
        return peccancyTypeStr;
    }

    public void setPeccancyTypeStr(String peccancyTypeStr) {
        this.peccancyTypeStr = peccancyTypeStr;
    }

    public String getPeccancyDetaildisStr() {
        return peccancyDetaildisStr;
    }

    public void setPeccancyDetaildisStr(String peccancyDetaildisStr) {
        this.peccancyDetaildisStr = peccancyDetaildisStr;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this object;
     * it is null when the key was absent.
     */
    public List<String> getFileList() {
        return fileList;
    }

    /**
     * Keeps the caller's list reference as is, so later changes to that list are seen here too.
     */
    public void setFileList(List<String> fileList) {
        this.fileList = fileList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWorkPlanId() {
        return workPlanId;
    }

    public void setWorkPlanId(String workPlanId) {
        this.workPlanId = workPlanId;
    }

    public String getPeccancyPerson() {
        return peccancyPerson;
    }

    public void setPeccancyPerson(String peccancyPerson) {
        this.peccancyPerson = peccancyPerson;
    }

    public String getPeccancyContent() {
        return peccancyContent;
    }

    public void setPeccancyContent(String peccancyContent) {
        this.peccancyContent = peccancyContent;
    }

    public String getPeccancyTime() {
        return peccancyTime;
    }

    public void setPeccancyTime(String peccancyTime) {
        this.peccancyTime = peccancyTime;
    }

    public String getCheckPlanType() {
        return checkPlanType;
    }

    public void setCheckPlanType(String checkPlanType) {
        this.checkPlanType = checkPlanType;
    }

    public String getInsertUsername() {
        return insertUsername;
    }

    public void setInsertUsername(String insertUsername) {
        this.insertUsername = insertUsername;
    }

    public String getReformStates() {
        return reformStates;
    }

    public void setReformStates(String reformStates) {
        this.reformStates = reformStates;
    }

    public String getWorkplanCode() {
        return workplanCode;
    }

    public void setWorkplanCode(String workplanCode) {
        this.workplanCode = workplanCode;
    }

    public String getWorkPlace() {
        return workPlace;
    }

    public void setWorkPlace(String workPlace) {
        this.workPlace = workPlace;
    }

    public String getWorkContent() {
        return workContent;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    public String getWorkGroup() {
        return workGroup;
    }

    public void setWorkGroup(String workGroup) {
        this.workGroup = workGroup;
    }

    public String getPeccancyDetaildis() {
        return peccancyDetaildis;
    }

    public void setPeccancyDetaildis(String peccancyDetaildis) {
        this.peccancyDetaildis = peccancyDetaildis;
    }

    public String getAccessory() {
        return accessory;
    }

    public void setAccessory(String accessory) {
        this.accessory = accessory;
    }

    public String getPeccancyLevel() {
        return peccancyLevel;
    }

    public void setPeccancyLevel(String peccancyLevel) {
        this.peccancyLevel = peccancyLevel;
    }

    public String getPeccancyType() {
        return peccancyType;
    }

    public void setPeccancyType(String peccancyType) {
        this.peccancyType = peccancyType;
    }

    public String getPeccancyStep() {
        return peccancyStep;
    }

    public void setPeccancyStep(String peccancyStep) {
        this.peccancyStep = peccancyStep;
    }
}
