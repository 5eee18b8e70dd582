/*
 * Holds seven option lists read by Gson from the keys given in each @SerializedName annotation,
 * with every entry a code and name pair kept in OptionBean. The annotation strings, not the Java
 * field names, decide which keys are read, so fields can be renamed but the strings must match the
 * payload exactly. A key missing from the payload leaves its list null, and each getter returns
 * the stored list itself, so a caller editing it edits this object.
 */
package com.ixtefen.api.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AddPlanOption {
    @SerializedName("projectAttr")
    private List<OptionBean> projectAttr;
    @SerializedName("projectType")
    private List<OptionBean> projectType;
    @SerializedName("workCardTemplate")
    private List<OptionBean> workCardTemplate;
    @SerializedName("riskLevel")
    private List<OptionBean> riskLevel;
    @SerializedName("liveWorkFlg")
    private List<OptionBean> liveWorkFlg;
    @SerializedName("workType")
    private List<OptionBean> workType;
    @SerializedName("voltCode")
    private List<OptionBean> voltCode;

    public List<OptionBean> getProjectAttr() {
        return projectAttr;
    }

    public void setProjectAttr(List<OptionBean> projectAttr) {
        this.projectAttr = projectAttr;
    }

    public List<OptionBean> getProjectType() {
        return projectType;
    }

    public void setProjectType(List<OptionBean> projectType) {
        this.projectType = projectType;
    }

    public List<OptionBean> getWorkCardTemplate() {
        return workCardTemplate;
    }

    public void setWorkCardTemplate(List<OptionBean> workCardTemplate) {
        this.workCardTemplate = workCardTemplate;
    }

    public List<OptionBean> getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(List<OptionBean> riskLevel) {
        this.riskLevel = riskLevel;
    }

    public List<OptionBean> getLiveWorkFlg() {
        return liveWorkFlg;
    }

    public void setLiveWorkFlg(List<OptionBean> liveWorkFlg) {
        this.liveWorkFlg = liveWorkFlg;
    }

    public List<OptionBean> getWorkType() {
        return workType;
    }

    public void setWorkType(List<OptionBean> workType) {
        this.workType = workType;
    }

    public List<OptionBean> getVoltCode() {
        return voltCode;
    }

    public void setVoltCode(List<OptionBean> voltCode) {
        this.voltCode = voltCode;
    }

    /**
     * Static, so Gson can create entries without an outer instance; it is Serializable while the
     * outer class is not, so an entry can go through Java serialization on its own.
     */
    public static class OptionBean implements Serializable{
        @SerializedName("I_CODE")
        private String ICODE;
        /**
         * The key I_NAME reaches INAME only through this annotation; without it Gson would look
         * for the key INAME instead.
         */
        @SerializedName("I_NAME")
        private String INAME;

        public String getICODE() {
            return ICODE;
        }

        public void setICODE(String ICODE) {
            this.ICODE = ICODE;
        }

        public String getINAME() {
            return INAME;
        }

        public void setINAME(String INAME) {
            this.INAME = INAME;
        }
    }
}
