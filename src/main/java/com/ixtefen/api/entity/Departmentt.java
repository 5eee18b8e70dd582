/*
 * Two strings bound by Gson to the keys DEPNAME and ISCID; the annotation strings, not the field
 * names, decide which keys are read.
 */
package com.ixtefen.api.entity;

import com.google.gson.annotations.SerializedName;

public class Departmentt {
    @SerializedName("DEPNAME")
    private String depName;
    @SerializedName("ISCID")
    private String iscId;

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public String getIscId() {
        return iscId;
    }

    public void setIscId(String iscId) {
        this.iscId = iscId;
    }
}
