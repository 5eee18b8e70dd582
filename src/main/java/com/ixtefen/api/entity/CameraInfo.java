/*
 * Read-only pair of a camera name and a selected flag, which is false by default.
 */
package com.ixtefen.api.entity;

public class CameraInfo {

    private String cameraName;
    private boolean select;

    public String getCameraName() {
        return cameraName;
    }

    public boolean isSelect() {
        return select;
    }
}
