/*
 * Holds five public String fields with no accessors or initial values.
 */
package com.ixtefen.api.entity;

public class MationBean {

    public String keeplivepart;
    public String firstissuser;
    public String secondissuser;
    public String licensor;
    public String workorderno;
}
