/*
 * Holds one step of a work plan template as Gson reads it: the SerializedName keys map the
 * upper-case JSON fields and the dispUrl array onto these fields. The constructor fills every
 * field at once, and the setters change single fields afterwards. The class is Serializable, so a
 * step and its nested file-URL beans can be passed whole. toString returns only the step name, so
 * any display that relies on toString shows just the name.
 */
package com.ixtefen.api.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WorkPlanStep implements Serializable {
    @SerializedName("TEMPLATENO")
    private int templateNo;
    @SerializedName("STEPNO")
    private int stepNo;
    @SerializedName("STEPNAME")
    private String stepName;
    @SerializedName("FINISHFLG")
    private String finishFlg;
    @SerializedName("MENO")
    private String meno;
    /**
     * No default list is assigned, so this holds whatever the constructor or Gson supplies, which
     * may be null; check it before iterating.
     */
    @SerializedName("dispUrl")
    private List<DispUrlBean> dispUrl;

    public WorkPlanStep(int templateNo, int stepNo, String stepName, String finishFlg, String meno, List<DispUrlBean> dispUrl) {
        this.templateNo = templateNo;
        this.stepNo = stepNo;
        this.stepName = stepName;
        this.finishFlg = finishFlg;
        this.meno = meno;
        this.dispUrl = dispUrl;
    }

    public int getTemplateNo() {
        return templateNo;
    }

    public void setTemplateNo(int templateNo) {
        this.templateNo = templateNo;
    }

    public int getStepNo() {
        return stepNo;
    }

    public void setStepNo(int stepNo) {
        this.stepNo = stepNo;
    }

    public String getStepName() {
        return stepName;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    public String getFinishFlg() {
        return finishFlg;
    }

    public void setFinishFlg(String finishFlg) {
        this.finishFlg = finishFlg;
    }

    public String getMeno() {
        return meno;
    }

    public void setMeno(String meno) {
        this.meno = meno;
    }


    public List<DispUrlBean> getDispUrl() {
        return dispUrl;
    }

    public void setDispUrl(List<DispUrlBean> dispUrl) {
        this.dispUrl = dispUrl;
    }


    /**
     * The nested bean must also be Serializable, or serializing a step that holds these beans
     * fails at runtime.
     */
    public static class DispUrlBean implements Serializable {
        @SerializedName("fileUrl")
        private String fileUrl;

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }
    }

    /**
     * Returns the name alone, so a null stepName makes this return null.
     */
    @Override
    public String toString() {
        return getStepName();
    }
}
