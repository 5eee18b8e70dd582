/*
 * Holds one String list, imgurl. The getter returns it as a raw ArrayList.
 */
package com.ixtefen.api.entity;

import java.util.ArrayList;

public class LiveProspectingBean {
    ArrayList<String> imgurl;
    public ArrayList getImgurl() {
        return imgurl;
    }
    public void setImgurl(ArrayList<String> imgurl) {
        this.imgurl = imgurl;
    }
}
