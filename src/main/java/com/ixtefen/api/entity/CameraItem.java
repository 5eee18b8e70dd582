/*
 * Serializable holder for one PUID string with a plain getter and setter.
 */
package com.ixtefen.api.entity;

import java.io.Serializable;

public class CameraItem implements Serializable {
    private String PUID;

    public String getPUID() {
        return PUID;
    }

    public void setPUID(String PUID) {
        this.PUID = PUID;
    }
}
