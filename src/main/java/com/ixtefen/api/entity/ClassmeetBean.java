/*
 * Wraps one list of strings under imgurl; the getter and setter pass the same list reference
 * through unchanged.
 */
package com.ixtefen.api.entity;

import java.util.ArrayList;

public class ClassmeetBean {

    /**
     * imgurl : []
     */

    ArrayList<String> imgurl;

    public ArrayList getImgurl() {
        return imgurl;
    }

    public void setImgurl(ArrayList<String> imgurl) {
        this.imgurl = imgurl;
    }
}
