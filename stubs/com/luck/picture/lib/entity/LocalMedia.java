// Stand-in for PictureSelector v2 (com.luck.picture.lib): one picked file; only the members this app calls.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private String path;
    private final String compressPath;
    private final String androidQToPath;
    private final int width;
    private final int height;
    private final long size;

    public LocalMedia(String path, String compressPath, String androidQToPath, int width, int height, long size) {
        this.path = path;
        this.compressPath = compressPath;
        this.androidQToPath = androidQToPath;
        this.width = width;
        this.height = height;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCompressed() {
        return compressPath != null;
    }

    /** This picker does not crop. */
    public String getCutPath() {
        return null;
    }

    public boolean isCut() {
        return false;
    }

    /** The readable file path on Android 10 and later (the picker lists plain files). */
    public String getAndroidQToPath() {
        return androidQToPath;
    }

    /** This picker has no "original image" option. */
    public String getOriginalPath() {
        return null;
    }

    public boolean isOriginal() {
        return false;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getSize() {
        return size;
    }
}
