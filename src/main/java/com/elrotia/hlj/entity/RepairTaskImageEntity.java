/*
 * Plain record of one repair task image: id, name, connected id, size and url, all strings.
 */
package com.elrotia.hlj.entity;

public class RepairTaskImageEntity {
    public String id;
    public String picName;
    public String connectId;
    public String picSize;
    public String url;
}
