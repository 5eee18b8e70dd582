/*
 * Models a work-plan detail result and lets its records be written to an Android Parcel. The outer
 * class carries a count, a list of ItemsBean and an untyped dicts list; each ItemsBean pairs one
 * WorkPlanBean with a list of PUIDBean camera entries. ItemsBean writes the WorkPlanBean through
 * Java serialization and the cameras as a typed list, and its Parcel constructor reads them back
 * in that same order. Most WorkPlanBean getters turn null or empty into "", so display code can
 * use them without null checks.
 */
package com.ixtefen.api.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Outer result. itemCount is set separately and is not kept equal to items.size(), and items and
 * dicts are null until set.
 */
public class WorkDetailBean implements Serializable {
    private List<ItemsBean> items;
    private int itemCount;
    private List<?> dicts;

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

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
     * A Parcel write and read must mirror each other field for field: writeToParcel emits workPlan
     * then cameraList, and ItemsBean(Parcel) consumes them in that order, so a new field has to be
     * appended at the same position in both.
     */
    public static class ItemsBean implements Parcelable{
        private WorkPlanBean workPlan;
        private List<PUIDBean> cameraList;

        public WorkPlanBean getWorkPlan() {
            return workPlan;
        }

        public void setWorkPlan(WorkPlanBean workPlan) {
            this.workPlan = workPlan;
        }

        public List<PUIDBean> getCameraList() {
            return cameraList;
        }

        public void setCameraList(List<PUIDBean> cameraList) {
            this.cameraList = cameraList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // WorkPlanBean is not Parcelable, so it goes in as a Serializable; WorkPlanBean and
            // everything it holds must stay serializable or this write throws.
            dest.writeSerializable(this.workPlan);
            // Writes the list size and then each PUIDBean through its own writeToParcel; a null
            // list is written as a marker that reads back as null.
            dest.writeTypedList(this.cameraList);
        }

        /**
         * Needed alongside the Parcel constructor so ordinary code can still create an empty item,
         * with both fields null.
         */
        public ItemsBean() {
        }

        protected ItemsBean(Parcel in) {
            // Read order matches writeToParcel: the serializable first, then the typed list
            // rebuilt through PUIDBean.CREATOR. The cast holds as long as the writer put a
            // WorkPlanBean, or null, in that slot.
            this.workPlan = (WorkPlanBean) in.readSerializable();
            this.cameraList = in.createTypedArrayList(PUIDBean.CREATOR);
        }

        /**
         * Android finds this field by the name CREATOR when unparceling, so it must stay public,
         * static and named exactly this.
         */
        public static final Parcelable.Creator<ItemsBean> CREATOR = new Parcelable.Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel source) {
                // Delegates to the Parcel constructor, which consumes exactly the values
                // writeToParcel wrote.
                return new ItemsBean(source);
            }

            @Override
            public ItemsBean[] newArray(int size) {
                return new ItemsBean[size];
            }
        };

        /**
         * Plan fields stored as Strings, with step starting at "0" and all others at "", so a new
         * instance returns no nulls from any getter. Several getters also fall back to "" when the
         * stored value is null or empty, while the rest return the field exactly as stored.
         */
        public static class WorkPlanBean implements Serializable {

            /**
             * The only field whose starting value and null fallback are "0" rather than "".
             */
            private String step = "0";
            private String todayWorkContent = "";
            private String actualStartTime = "";
            private String actualEndTime = "";
            private String workPlanId = "";
            private String workPlanCode = "";
            private String workType = "";
            private String buildUnitName = "";
            private String buildUnitId = "";
            private String reportUnit = "";
            private String riskLevel = "";
            private String voltCode = "";
            private String beginTime = "";
            private String endTime = "";
            private String enterPeopleName = "";
            private String workTicket = "";
            private String longitude = "";
            private String latitude = "";
            private String workUnitType = "";
            private String workManageName = "";
            private String cancelReson = "";
            private String workManagePhone = "";
            private String workPeopleNum = "";
            private String workContent = "";
            private String workPlace = "";
            private String workUnit = "";
            private String dangerousPoints = "";
            private String dutyCycleType = "";
            private String workExecution = "";
            private String insertUser = "";
            private String powerGridRisk = "";
            private String isAllot = "";
            private String picUploadFlg = "";

            private String enterPeopleId = "";
            private String riskLevelValue = "";
            private String weekWorkPlanId = "";
            private String temporaryReason = "";
            private String buildManageUnitName = "";

            public String getTemporaryReason() {
                // Returns the field as stored; this class offers no setter for it, so within this
                // class the value stays "" as initialized.
                return temporaryReason;
            }

            /**
             * Unguarded, like getBuildUnitId, getVoltCode, getWorkTicket and
             * getBuildManageUnitName: if null was set, null comes back, so callers must check.
             */
            public String getWeekWorkPlanId() {
                return weekWorkPlanId;
            }

            public void setWeekWorkPlanId(String weekWorkPlanId) {
                this.weekWorkPlanId = weekWorkPlanId;
            }

            public String getRiskLevelValue() {
                return riskLevelValue;
            }

            public void setRiskLevelValue(String riskLevelValue) {
                this.riskLevelValue = riskLevelValue;
            }

            public String getEnterPeopleId() {
                return enterPeopleId;
            }

            public void setEnterPeopleId(String enterPeopleId) {
                this.enterPeopleId = enterPeopleId;
            }

            /**
             * Checks for null only, not for empty: after setStep(null) this returns "0", but after
             * setStep("") it returns "", because the empty string is not null.
             */
            public String getStep() {
                return step == null ? "0" : step;
            }

            public void setStep(String step) {
                this.step = step;
            }

            public String getWorkPlanId() {
                // TextUtils.isEmpty is true for null or length 0, so both cases yield "". For
                // example, setWorkPlanId(null) followed by getWorkPlanId() gives "", while "WP1"
                // comes back unchanged. Most getters below use the same guard.
                return TextUtils.isEmpty(workPlanId) ? "" : workPlanId;
            }

            public void setWorkPlanId(String workPlanId) {
                this.workPlanId = workPlanId;
            }

            public String getWorkPlanCode() {
                return TextUtils.isEmpty(workPlanCode) ? "" : workPlanCode;
            }

            public void setWorkPlanCode(String workPlanCode) {
                this.workPlanCode = workPlanCode;
            }

            public String getWorkType() {
                return TextUtils.isEmpty(workType) ? "" : workType;
            }

            public void setWorkType(String workType) {
                this.workType = workType;
            }

            public String getBuildUnitName() {
                return TextUtils.isEmpty(buildUnitName) ? "" : buildUnitName;
            }

            public void setBuildUnitName(String buildUnitName) {
                this.buildUnitName = buildUnitName;
            }

            public String getBuildUnitId() {
                // Returns null if null was set; only the guarded getters convert null to "".
                return buildUnitId;
            }

            public void setBuildUnitId(String buildUnitId) {
                this.buildUnitId = buildUnitId;
            }

            public String getReportUnit() {
                return TextUtils.isEmpty(reportUnit) ? "" : reportUnit;
            }

            public void setReportUnit(String reportUnit) {
                this.reportUnit = reportUnit;
            }

            public String getRiskLevel() {
                return TextUtils.isEmpty(riskLevel) ? "" : riskLevel;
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
                return TextUtils.isEmpty(beginTime) ? "" : beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public String getEndTime() {
                return TextUtils.isEmpty(endTime) ? "" : endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getEnterPeopleName() {
                return TextUtils.isEmpty(enterPeopleName) ? "" : enterPeopleName;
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

            /**
             * Coordinates are kept as text, and an empty result means no value. Numeric use
             * requires parsing, which throws NumberFormatException for "".
             */
            public String getLongitude() {
                return TextUtils.isEmpty(longitude) ? "" : longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getLatitude() {
                return TextUtils.isEmpty(latitude) ? "" : latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getWorkUnitType() {
                return TextUtils.isEmpty(workUnitType) ? "" : workUnitType;
            }

            public void setWorkUnitType(String workUnitType) {
                this.workUnitType = workUnitType;
            }

            public String getWorkManageName() {
                return TextUtils.isEmpty(workManageName) ? "" : workManageName;
            }

            public void setWorkManageName(String workManageName) {
                this.workManageName = workManageName;
            }

            public String getCancelReson() {
                return TextUtils.isEmpty(cancelReson) ? "" : cancelReson;
            }

            public void setCancelReson(String cancelReson) {
                this.cancelReson = cancelReson;
            }

            public String getWorkManagePhone() {
                return TextUtils.isEmpty(workManagePhone) ? "" : workManagePhone;
            }

            public void setWorkManagePhone(String workManagePhone) {
                this.workManagePhone = workManagePhone;
            }

            /**
             * A people count held as a String. Empty means not set, so callers must handle ""
             * before calling Integer.parseInt.
             */
            public String getWorkPeopleNum() {
                return TextUtils.isEmpty(workPeopleNum) ? "" : workPeopleNum;
            }

            public void setWorkPeopleNum(String workPeopleNum) {
                this.workPeopleNum = workPeopleNum;
            }

            public String getWorkContent() {
                return TextUtils.isEmpty(workContent) ? "" : workContent;
            }

            public void setWorkContent(String workContent) {
                this.workContent = workContent;
            }

            public String getWorkPlace() {
                return TextUtils.isEmpty(workPlace) ? "" : workPlace;
            }

            public void setWorkPlace(String workPlace) {
                this.workPlace = workPlace;
            }

            public String getWorkUnit() {
                return TextUtils.isEmpty(workUnit) ? "" : workUnit;
            }

            public void setWorkUnit(String workUnit) {
                this.workUnit = workUnit;
            }

            public String getDangerousPoints() {
                return TextUtils.isEmpty(dangerousPoints) ? "" : dangerousPoints;
            }

            public void setDangerousPoints(String dangerousPoints) {
                this.dangerousPoints = dangerousPoints;
            }

            public String getDutyCycleType() {
                return TextUtils.isEmpty(dutyCycleType) ? "" : dutyCycleType;
            }

            public void setDutyCycleType(String dutyCycleType) {
                this.dutyCycleType = dutyCycleType;
            }

            public String getWorkExecution() {
                return TextUtils.isEmpty(workExecution) ? "" : workExecution;
            }

            public void setWorkExecution(String workExecution) {
                this.workExecution = workExecution;
            }

            public String getInsertUser() {
                return TextUtils.isEmpty(insertUser) ? "" : insertUser;
            }

            public void setInsertUser(String insertUser) {
                this.insertUser = insertUser;
            }

            public String getPowerGridRisk() {
                return TextUtils.isEmpty(powerGridRisk) ? "" : powerGridRisk;
            }

            public void setPowerGridRisk(String powerGridRisk) {
                this.powerGridRisk = powerGridRisk;
            }

            public String getTodayWorkContent() {
                return TextUtils.isEmpty(todayWorkContent) ? "" : todayWorkContent;
            }

            public void setTodayWorkContent(String todayWorkContent) {
                this.todayWorkContent = todayWorkContent;
            }

            public String getActualStartTime() {
                return TextUtils.isEmpty(actualStartTime) ? "" : actualStartTime;
            }

            public void setActualStartTime(String actualStartTime) {
                this.actualStartTime = actualStartTime;
            }

            public String getActualEndTime() {
                return TextUtils.isEmpty(actualEndTime) ? "" : actualEndTime;
            }

            public void setActualEndTime(String actualEndTime) {
                this.actualEndTime = actualEndTime;
            }

            /**
             * No guard here: after setBuildManageUnitName(null) this returns null, unlike
             * getBuildUnitName, which would return "".
             */
            public String getBuildManageUnitName() {
                return buildManageUnitName;
            }

            public void setBuildManageUnitName(String buildManageUnitName) {
                this.buildManageUnitName = buildManageUnitName;
            }
        }

        /**
         * Camera entry with public PUID and camera_name fields, parceled as two strings.
         */
        public static class PUIDBean implements Parcelable {

            public String PUID;
            public String camera_name;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes PUID first, then camera_name; PUIDBean(Parcel) reads in the same order,
                // so swapping either side would swap the two values.
                dest.writeString(this.PUID);
                dest.writeString(this.camera_name);
            }

            public PUIDBean() {
            }

            protected PUIDBean(Parcel in) {
                // Parcel strings may be null, so a camera with no name round-trips as null.
                this.PUID = in.readString();
                this.camera_name = in.readString();
            }

            /**
             * Passed to createTypedArrayList in ItemsBean(Parcel) to build each camera; Android
             * also finds it by name, so it must stay public static CREATOR.
             */
            public static final Creator<PUIDBean> CREATOR = new Creator<PUIDBean>() {
                @Override
                public PUIDBean createFromParcel(Parcel source) {
                    return new PUIDBean(source);
                }

                @Override
                public PUIDBean[] newArray(int size) {
                    return new PUIDBean[size];
                }
            };
        }
    }
}
