/*
 * Holds a camera name with its longitude and latitude, read from the JSON keys in the Gson
 * annotations and passed between Android components as a Parcelable. The coordinates stay strings,
 * so any numeric use needs parsing by the caller.
 */
package com.ixtefen.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CameraLoc implements Parcelable {
    @SerializedName("CAMERA_NAME")
    private String cameraName;
    @SerializedName("LONGITUDE")
    private String longitude;
    @SerializedName("LATITUDE")
    private String latitude;

    public CameraLoc(String cameraName, String longitude, String latitude) {
        this.cameraName = cameraName;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /**
     * Reads name, longitude, then latitude, exactly as writeToParcel writes them; reordering
     * either side swaps values silently, since all three are strings.
     */
    protected CameraLoc(Parcel in) {
        cameraName = in.readString();
        longitude = in.readString();
        latitude = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cameraName);
        dest.writeString(longitude);
        dest.writeString(latitude);
    }

    /**
     * Android rebuilds single instances and arrays from a Parcel through this field, so it must
     * stay public, static, final and named CREATOR.
     */
    public static final Creator<CameraLoc> CREATOR = new Creator<CameraLoc>() {
        @Override
        public CameraLoc createFromParcel(Parcel source) {
            return new CameraLoc(source);
        }

        @Override
        public CameraLoc[] newArray(int size) {
            return new CameraLoc[size];
        }
    };

    public String getCameraName() {
        return cameraName;
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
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

    /**
     * Returns 0 because nothing written to the Parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
