/*
 * Plain holder for one image with two string paths, imgCach and path, each with a getter and a
 * setter and no checks.
 */
package com.elrotia.hlj.entity;

/**
 * 一张图片：imgCach 显示用的（压缩后）文件，path 原图地址
 */
public class Media {
    private String imgCach;
    private String path;

    public String getImgCach() {
        return imgCach;
    }

    public void setImgCach(String imgCach) {
        this.imgCach = imgCach;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
