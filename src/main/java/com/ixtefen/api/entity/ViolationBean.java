/*
 * Holds a picture's name, url, id and size as public Strings.
 */
package com.ixtefen.api.entity;

public class ViolationBean {
    public String picName;
    public String url;
    public String id;
    public String picSize;
}
