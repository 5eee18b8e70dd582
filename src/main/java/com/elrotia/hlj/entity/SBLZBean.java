/*
 * Parcelable holder of seven string values: a page index, a building id, an execution value, two
 * risk levels and a start and end time. A no-argument instance starts with every field set to the
 * empty string. Writing and reading go field by field in one fixed order, and CREATOR uses the
 * Parcel constructor to rebuild instances.
 */
package com.elrotia.hlj.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SBLZBean implements Parcelable {
    public String indexPage = "";
    public String buildId = "";
    public String workExcution = "";
    public String riskLevel = "";
    public String powerGridRiskLevel = "";
    public String startTime = "";
    public String endTime = "";

    public SBLZBean() {
        super();
    }

    /**
     * Reads the seven strings in the order writeToParcel writes them. A field that was null when
     * written comes back null and replaces the empty-string default.
     */
    protected SBLZBean(Parcel in) {
        this.indexPage = in.readString();
        this.buildId = in.readString();
        this.workExcution = in.readString();
        this.riskLevel = in.readString();
        this.powerGridRiskLevel = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor field by field; a mismatch shifts values
        // into the wrong fields without any error.
        dest.writeString(this.indexPage);
        dest.writeString(this.buildId);
        dest.writeString(this.workExcution);
        dest.writeString(this.riskLevel);
        dest.writeString(this.powerGridRiskLevel);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
    }

    /**
     * Android needs this public static CREATOR field to rebuild SBLZBean objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<SBLZBean> CREATOR = new Parcelable.Creator<SBLZBean>() {
        @Override
        public SBLZBean createFromParcel(Parcel source) {
            return new SBLZBean(source);
        }

        @Override
        public SBLZBean[] newArray(int size) {
            return new SBLZBean[size];
        }
    };
}
