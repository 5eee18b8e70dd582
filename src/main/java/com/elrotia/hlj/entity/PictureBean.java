/*
 * Carries one picture group: a total count and a name as strings, a picture url, and the list of
 * PictureEchoBean.ProspectBean entries behind it. Every field has a getter and a setter.
 */
package com.elrotia.hlj.entity;

import java.util.ArrayList;

public class PictureBean {

    /**
     * Count is kept as text and defaults to the empty string, so an instance built with the
     * no-argument constructor returns "" rather than null until it is set.
     */
    private String totalCount = "";
    private String pictureName = "";
    /**
     * picUrl and prospectBeans have no default and stay null until set.
     */
    private String picUrl;
    private ArrayList<PictureEchoBean.ProspectBean> prospectBeans;

    public PictureBean() {
    }

    /**
     * Stores the list reference itself, so later changes to the caller's list show up here too.
     */
    public PictureBean(String totalCount, String pictureName, String picUrl, ArrayList<PictureEchoBean.ProspectBean> prospectBeans) {
        this.totalCount = totalCount;
        this.pictureName = pictureName;
        this.picUrl = picUrl;
        this.prospectBeans = prospectBeans;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getPictureName() {
        return pictureName;
    }

    public void setPictureName(String pictureName) {
        this.pictureName = pictureName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public ArrayList<PictureEchoBean.ProspectBean> getProspectBeans() {
        return prospectBeans;
    }

    public void setProspectBeans(ArrayList<PictureEchoBean.ProspectBean> prospectBeans) {
        this.prospectBeans = prospectBeans;
    }
}
