/*
 * Work plan record of twenty-eight string fields that can be sent through a Parcel or Java
 * serialization. writeToParcel writes every field with writeString in declaration order, and the
 * Parcel constructor reads them back in that same order. The stream carries no field names, so the
 * write order and the read order must stay aligned or values land in the wrong fields.
 */
package com.elrotia.hlj.presenter;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class WorkPlanBean implements Parcelable, Serializable {
    public String signStatus;
    public String workPlanId;
    public String workPlanCode;
    public String buildUnitName;
    public String reportUnit;
    public String riskLevel;
    public String voltCode;
    public String beginTime;
    public String enterPeopleName;
    public String workTicket;
    /**
     * Coordinates are stored as strings, so any numeric use needs parsing first.
     */
    public String longitude;
    public String latitude;
    public String workUnitType;
    public String workManageName;
    public String workManagePhone;
    public String workPeopleNum;
    public String workContent;
    public String workPlace;
    public String workExecution;
    public String insertUser;
    public String endTime;
    public String cancelReson;
    public String dangerousPoints;
    public String workType;
    public String workUnit;
    public String dutyCycleType;
    public String isAllot;
    public String picUploadFlg;

    /**
     * Reads the twenty-eight strings in the exact order writeToParcel writes them; a new field
     * needs its read and its write added at the same position in both methods.
     */
    protected WorkPlanBean(Parcel in) {
        signStatus = in.readString();
        workPlanId = in.readString();
        workPlanCode = in.readString();
        buildUnitName = in.readString();
        reportUnit = in.readString();
        riskLevel = in.readString();
        voltCode = in.readString();
        beginTime = in.readString();
        enterPeopleName = in.readString();
        workTicket = in.readString();
        longitude = in.readString();
        latitude = in.readString();
        workUnitType = in.readString();
        workManageName = in.readString();
        workManagePhone = in.readString();
        workPeopleNum = in.readString();
        workContent = in.readString();
        workPlace = in.readString();
        workExecution = in.readString();
        insertUser = in.readString();
        endTime = in.readString();
        cancelReson = in.readString();
        dangerousPoints = in.readString();
        workType = in.readString();
        workUnit = in.readString();
        dutyCycleType = in.readString();
        isAllot = in.readString();
        picUploadFlg = in.readString();
    }

    /**
     * CREATOR is what Parcel.readParcelable uses to rebuild the object, as WorkInfo does for its
     * workPlan.
     */
    public static final Creator<WorkPlanBean> CREATOR = new Creator<WorkPlanBean>() {
        @Override
        public WorkPlanBean createFromParcel(Parcel in) {
            return new WorkPlanBean(in);
        }

        @Override
        public WorkPlanBean[] newArray(int size) {
            return new WorkPlanBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A null field is written as a null string and read back as null, so absent values keep
        // their null through a round trip.
        parcel.writeString(signStatus);
        parcel.writeString(workPlanId);
        parcel.writeString(workPlanCode);
        parcel.writeString(buildUnitName);
        parcel.writeString(reportUnit);
        parcel.writeString(riskLevel);
        parcel.writeString(voltCode);
        parcel.writeString(beginTime);
        parcel.writeString(enterPeopleName);
        parcel.writeString(workTicket);
        parcel.writeString(longitude);
        parcel.writeString(latitude);
        parcel.writeString(workUnitType);
        parcel.writeString(workManageName);
        parcel.writeString(workManagePhone);
        parcel.writeString(workPeopleNum);
        parcel.writeString(workContent);
        parcel.writeString(workPlace);
        parcel.writeString(workExecution);
        parcel.writeString(insertUser);
        parcel.writeString(endTime);
        parcel.writeString(cancelReson);
        parcel.writeString(dangerousPoints);
        parcel.writeString(workType);
        parcel.writeString(workUnit);
        parcel.writeString(dutyCycleType);
        parcel.writeString(isAllot);
        parcel.writeString(picUploadFlg);
    }

    /**
     * Needed because the Parcel constructor removes the implicit default constructor; it leaves
     * every field null.
     */
    public WorkPlanBean(){

    }
}
