/*
 * Parcelable holder for a camera name and a PUID string, carried in WorkInfo's camera list.
 */
package com.elrotia.hlj.presenter;

import android.os.Parcel;
import android.os.Parcelable;

public class PUIDBean implements Parcelable {
    public String camera_name;
    public String PUID;

    protected PUIDBean(Parcel in) {
        PUID = in.readString();
        camera_name = in.readString();
    }

    public static final Creator<PUIDBean> CREATOR = new Creator<PUIDBean>() {
        @Override
        public PUIDBean createFromParcel(Parcel in) {
            return new PUIDBean(in);
        }

        @Override
        public PUIDBean[] newArray(int size) {
            return new PUIDBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // PUID is written before camera_name and the Parcel constructor reads them in the same
        // order; if the two orders differ, the values come back swapped.
        parcel.writeString(PUID);
        parcel.writeString(camera_name);
    }

    public PUIDBean(){}
}
