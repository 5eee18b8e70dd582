/*
 * Read-only pair of a type string and an int num.
 */
package com.ixtefen.api.entity;

public class PopBean {

    private String type;
    private int num;

    public String getType() {
        return type;
    }

    public int getNum() {
        return num;
    }
}
