/*
 * Three public string fields with no accessors or checks.
 */
package com.ixtefen.api.entity;

public class CheckIllegalFileEntity {
    public String type;
    public String fileName;
    public String fileUrls;
}
