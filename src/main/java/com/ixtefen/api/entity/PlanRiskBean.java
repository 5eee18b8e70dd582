/*
 * Wraps a paged result in which each entry nests one more level: the outer bean holds a count, a
 * list of ItemsBean and an untyped dicts list, each ItemsBean holds a single WorkPlanBean, and
 * WorkPlanBean carries the plan's fields. Reaching a plan's data takes getItems(), then
 * getWorkPlan() on an entry, and either step can yield null if it was never filled. Apart from one
 * boolean, every plan field is a String, so times, coordinates and the people count stay as text.
 * None of these classes implements Serializable.
 */
package com.ixtefen.api.entity;

import java.util.List;

public class PlanRiskBean {

    /**
     * Set separately from items; it may not match items.size(), and it defaults to 0.
     */
    private int itemCount;
    private List<ItemsBean> items;
    /**
     * Wildcard element type: entries are only usable as Object until the caller checks and casts
     * them.
     */
    private List<?> dicts;

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    /**
     * Returns the stored list itself; it is null until assigned, so callers must check it before
     * iterating.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public List<?> getDicts() {
        return dicts;
    }

    public void setDicts(List<?> dicts) {
        this.dicts = dicts;
    }

    /**
     * Exists only to wrap the workPlan object, so the data for each list element must have a
     * workPlan member; if it does not, getWorkPlan returns null for that entry.
     */
    public static class ItemsBean {

        private WorkPlanBean workPlan;

        /**
         * May return null, so a chain such as getItems().get(i).getWorkPlan().getWorkPlanId()
         * needs a null check at each step.
         */
        public WorkPlanBean getWorkPlan() {
            return workPlan;
        }

        public void setWorkPlan(WorkPlanBean workPlan) {
            this.workPlan = workPlan;
        }

        /**
         * Declared static, so instances need no enclosing ItemsBean, which lets reflection-based
         * mappers create it on its own.
         */
        public static class WorkPlanBean {

            /**
             * The only non-String field, false until set. Its accessors are isWorkRisk and
             * setWorkRisk, so JavaBeans-style tools see a property named workRisk, while mappers
             * that read fields directly use the name isWorkRisk; the incoming key must match
             * whichever style is in use.
             */
            private boolean isWorkRisk;
            private String workPlanId;
            private String workPlanCode;
            private String workType;
            private String buildUnitName;
            private String buildUnitId;
            private String reportUnit;
            private String riskLevel;
            private String voltCode;
            /**
             * beginTime and endTime are kept as text with no format enforced, so ordering or
             * comparing them means parsing them first; the same holds for actualStartTime and
             * actualEndTime.
             */
            private String beginTime;
            private String endTime;
            private String enterPeopleName;
            private String workTicket;
            /**
             * Coordinates are Strings: Double.parseDouble on "23.1" gives 23.1, but an empty
             * string throws NumberFormatException and null throws NullPointerException, so callers
             * should check before converting.
             */
            private String longitude;
            private String latitude;
            private String workUnitType;
            private String workManageName;
            private String cancelReson;
            private String workManagePhone;
            /**
             * Held as text: Integer.parseInt("12") yields 12, yet a null or blank value throws
             * NumberFormatException, so the value must be checked before any arithmetic.
             */
            private String workPeopleNum;
            private String workContent;
            private String workPlace;
            private String workUnit;
            private String dangerousPoints;
            private String dutyCycleType;
            private String workExecution;
            private String insertUser;
            private String powerGridRisk;
            /**
             * isAllot and picUploadFlg are Strings rather than booleans, so tests on them compare
             * text, and a missing value is null rather than false.
             */
            private String isAllot;
            private String picUploadFlg;
            private String todayWorkContent;
            private String actualStartTime;
            private String actualEndTime;

            /**
             * Returns the primitive field, so it is never null; an entry with no value reads
             * false.
             */
            public boolean isWorkRisk() {
                return isWorkRisk;
            }

            /**
             * Assigns the field without this. because the parameter is named workRisk and does not
             * shadow isWorkRisk.
             */
            public void setWorkRisk(boolean workRisk) {
                isWorkRisk = workRisk;
            }

            public String getWorkPlanId() {
                return workPlanId;
            }

            public void setWorkPlanId(String workPlanId) {
                this.workPlanId = workPlanId;
            }

            public String getWorkPlanCode() {
                return workPlanCode;
            }

            public void setWorkPlanCode(String workPlanCode) {
                this.workPlanCode = workPlanCode;
            }

            public String getWorkType() {
                return workType;
            }

            public void setWorkType(String workType) {
                this.workType = workType;
            }

            public String getBuildUnitName() {
                return buildUnitName;
            }

            public void setBuildUnitName(String buildUnitName) {
                this.buildUnitName = buildUnitName;
            }

            public String getBuildUnitId() {
                return buildUnitId;
            }

            public void setBuildUnitId(String buildUnitId) {
                this.buildUnitId = buildUnitId;
            }

            public String getReportUnit() {
                return reportUnit;
            }

            public void setReportUnit(String reportUnit) {
                this.reportUnit = reportUnit;
            }

            public String getRiskLevel() {
                return riskLevel;
            }

            public void setRiskLevel(String riskLevel) {
                this.riskLevel = riskLevel;
            }

            public String getVoltCode() {
                return voltCode;
            }

            public void setVoltCode(String voltCode) {
                this.voltCode = voltCode;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getEnterPeopleName() {
                return enterPeopleName;
            }

            public void setEnterPeopleName(String enterPeopleName) {
                this.enterPeopleName = enterPeopleName;
            }

            public String getWorkTicket() {
                return workTicket;
            }

            public void setWorkTicket(String workTicket) {
                this.workTicket = workTicket;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getWorkUnitType() {
                return workUnitType;
            }

            public void setWorkUnitType(String workUnitType) {
                this.workUnitType = workUnitType;
            }

            public String getWorkManageName() {
                return workManageName;
            }

            public void setWorkManageName(String workManageName) {
                this.workManageName = workManageName;
            }

            public String getCancelReson() {
                return cancelReson;
            }

            public void setCancelReson(String cancelReson) {
                this.cancelReson = cancelReson;
            }

            public String getWorkManagePhone() {
                return workManagePhone;
            }

            public void setWorkManagePhone(String workManagePhone) {
                this.workManagePhone = workManagePhone;
            }

            public String getWorkPeopleNum() {
                return workPeopleNum;
            }

            public void setWorkPeopleNum(String workPeopleNum) {
                this.workPeopleNum = workPeopleNum;
            }

            public String getWorkContent() {
                return workContent;
            }

            public void setWorkContent(String workContent) {
                this.workContent = workContent;
            }

            public String getWorkPlace() {
                return workPlace;
            }

            public void setWorkPlace(String workPlace) {
                this.workPlace = workPlace;
            }

            public String getWorkUnit() {
                return workUnit;
            }

            public void setWorkUnit(String workUnit) {
                this.workUnit = workUnit;
            }

            public String getDangerousPoints() {
                return dangerousPoints;
            }

            public void setDangerousPoints(String dangerousPoints) {
                this.dangerousPoints = dangerousPoints;
            }

            public String getDutyCycleType() {
                return dutyCycleType;
            }

            public void setDutyCycleType(String dutyCycleType) {
                this.dutyCycleType = dutyCycleType;
            }

            public String getWorkExecution() {
                return workExecution;
            }

            public void setWorkExecution(String workExecution) {
                this.workExecution = workExecution;
            }

            public String getInsertUser() {
                return insertUser;
            }

            public void setInsertUser(String insertUser) {
                this.insertUser = insertUser;
            }

            public String getPowerGridRisk() {
                return powerGridRisk;
            }

            public void setPowerGridRisk(String powerGridRisk) {
                this.powerGridRisk = powerGridRisk;
            }

            /**
             * Despite the is prefix this returns a String, so it is an ordinary getter for a
             * property named isAllot and not a boolean-style accessor.
             */
            public String getIsAllot() {
                return isAllot;
            }

            public void setIsAllot(String isAllot) {
                this.isAllot = isAllot;
            }

            public String getPicUploadFlg() {
                return picUploadFlg;
            }

            public void setPicUploadFlg(String picUploadFlg) {
                this.picUploadFlg = picUploadFlg;
            }

            public String getTodayWorkContent() {
                return todayWorkContent;
            }

            public void setTodayWorkContent(String todayWorkContent) {
                this.todayWorkContent = todayWorkContent;
            }

            public String getActualStartTime() {
                return actualStartTime;
            }

            public void setActualStartTime(String actualStartTime) {
                this.actualStartTime = actualStartTime;
            }

            public String getActualEndTime() {
                return actualEndTime;
            }

            /**
             * Like every setter here, it stores the value with no format or null check.
             */
            public void setActualEndTime(String actualEndTime) {
                this.actualEndTime = actualEndTime;
            }
        }
    }
}
