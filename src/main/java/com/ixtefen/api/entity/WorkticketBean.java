/*
 * Holds a work ticket's image URL strings in an ArrayList that stays null until it is set.
 */
package com.ixtefen.api.entity;

import java.util.ArrayList;

public class WorkticketBean {

    ArrayList<String> imgurl;

    public ArrayList getImgurl() {
        return imgurl;
    }

    public void setImgurl(ArrayList<String> imgurl) {
        this.imgurl = imgurl;
    }
}
