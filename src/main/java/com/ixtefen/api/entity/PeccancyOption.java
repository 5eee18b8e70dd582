/*
 * Carries three lists of ID/VALUE option pairs decoded by Gson from the keys LevelOption,
 * ClassOption and TypeList, each element mapped to the nested OptionBean.
 */
package com.ixtefen.api.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PeccancyOption  {

    @SerializedName("LevelOption")
    private List<OptionBean> LevelOption;
    @SerializedName("ClassOption")
    private List<OptionBean> ClassOption;
    @SerializedName("TypeList")
    private List<OptionBean> TypeList;

    public List<OptionBean> getLevelOption() {
        return LevelOption;
    }

    /**
     * The parameter name matches the field, so the this. qualifier is what makes the assignment
     * reach the field instead of the parameter.
     */
    public void setLevelOption(List<OptionBean> LevelOption) {
        this.LevelOption = LevelOption;
    }

    public List<OptionBean> getClassOption() {
        return ClassOption;
    }

    public void setClassOption(List<OptionBean> ClassOption) {
        this.ClassOption = ClassOption;
    }

    public List<OptionBean> getTypeList() {
        return TypeList;
    }

    public void setTypeList(List<OptionBean> TypeList) {
        this.TypeList = TypeList;
    }

    /**
     * Only this nested class implements Serializable; the enclosing PeccancyOption does not, so a
     * single option can go through Java serialization but a PeccancyOption instance cannot.
     */
    public static class OptionBean implements Serializable {
        @SerializedName("ID")
        private String ID;
        @SerializedName("VALUE")
        private String VALUE;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getVALUE() {
            return VALUE;
        }

        public void setVALUE(String VALUE) {
            this.VALUE = VALUE;
        }
    }
}
