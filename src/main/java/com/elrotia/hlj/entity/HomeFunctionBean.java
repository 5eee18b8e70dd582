/*
 * Describes one home-screen function entry: an int image value, a display name and a badge count
 * that starts at 0 and is the only field that can change after construction.
 */
package com.elrotia.hlj.entity;

public class HomeFunctionBean {

    private int    functionImg;
    private String functionName;
    private int badgeCount;

    public HomeFunctionBean(int functionImg, String functionName) {
        this.functionImg = functionImg;
        this.functionName = functionName;
    }

    public int getFunctionImg() {
        return functionImg;
    }

    public String getFunctionName() {
        return functionName;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    /**
     * Stores the count as given, with no range check, so a negative value is kept as is.
     */
    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }
}
