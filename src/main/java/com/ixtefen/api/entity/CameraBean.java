/*
 * Carries one camera name across Android Parcel boundaries: writeToParcel writes it, and CREATOR
 * rebuilds the object through the protected constructor.
 */
package com.ixtefen.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CameraBean implements Parcelable {
    public String CAMERA_NAME;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.CAMERA_NAME);
    }

    public CameraBean() {
    }

    /**
     * Must read in the same order writeToParcel writes; a null name comes back as null.
     */
    protected CameraBean(Parcel in) {
        this.CAMERA_NAME = in.readString();
    }

    public static final Creator<CameraBean> CREATOR = new Creator<CameraBean>() {
        @Override
        public CameraBean createFromParcel(Parcel source) {
            return new CameraBean(source);
        }

        @Override
        public CameraBean[] newArray(int size) {
            return new CameraBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
