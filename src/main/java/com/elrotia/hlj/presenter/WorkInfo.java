/*
 * Parcelable pairing one WorkPlanBean with a list of PUIDBean cameras so both can be passed in one
 * object.
 */
package com.elrotia.hlj.presenter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class WorkInfo implements Parcelable {
    public WorkPlanBean workPlan;
    public List<PUIDBean> cameraList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The plan is written as a nested Parcelable and the list with writeList; the Parcel
        // constructor reads them back in this order with the matching class loaders.
        parcel.writeParcelable(workPlan,i);
        parcel.writeList(cameraList);
    }

    public WorkInfo(){

    }

    protected WorkInfo(Parcel in) {
        workPlan = in.readParcelable(WorkPlanBean.class.getClassLoader());
        // cameraList is set to a new ArrayList before readList fills it, so an unparcelled object
        // always has a non-null list.
        cameraList = new ArrayList<>();
        in.readList(cameraList,PUIDBean.class.getClassLoader());
    }

    public static final Creator<WorkInfo> CREATOR = new Creator<WorkInfo>() {
        @Override
        public WorkInfo createFromParcel(Parcel in) {
            return new WorkInfo(in);
        }

        @Override
        public WorkInfo[] newArray(int size) {
            return new WorkInfo[size];
        }
    };
}
