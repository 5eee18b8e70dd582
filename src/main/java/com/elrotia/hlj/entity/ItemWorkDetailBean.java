/*
 * Name-value row for a work detail view, with a flag for showing a location; no setters exist, so
 * every value is fixed at construction.
 */
package com.elrotia.hlj.entity;

public class ItemWorkDetailBean {

    private String itemName, itemValue;
    /**
     * Stays false unless the three-argument constructor sets it.
     */
    private boolean isShowLocation = false;

    public ItemWorkDetailBean(String itemName, String itemValue) {
        this.itemName = itemName;
        this.itemValue = itemValue;
    }

    public ItemWorkDetailBean(String itemName, String itemValue, boolean isShowLocation) {
        this.itemName = itemName;
        this.itemValue = itemValue;
        this.isShowLocation = isShowLocation;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemValue() {
        return itemValue;
    }

    public boolean isShowLocation() {
        return isShowLocation;
    }
}
