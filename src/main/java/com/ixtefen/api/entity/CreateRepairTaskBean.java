/*
 * Holds a list of work records, each a flat set of upper-case fields, plus an item count and an
 * untyped dicts list. Field names match upper-case keys verbatim, so under a name-based mapper
 * renaming any field, even to align WORK_MANAGE_NAME with WORK_MANAGER_ID, would change the key it
 * reads. Unlike the company list beans, neither class here implements Serializable. Each setter
 * stores the given reference or value directly, and each getter returns it unchanged.
 */
package com.ixtefen.api.entity;

import java.util.List;

public class CreateRepairTaskBean {

    /**
     * Independent of items.size(); an unset bean reports 0.
     */
    private int itemCount;
    private List<ItemsBean> items;
    /**
     * Unknown element type, so readers see each element only as Object.
     */
    private List<?> dicts;

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    /**
     * Returns the stored list, null until set; a caller that changes it changes this bean.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public List<?> getDicts() {
        return dicts;
    }

    public void setDicts(List<?> dicts) {
        this.dicts = dicts;
    }

    /**
     * Static, so a mapper can create it without an outer instance; all 45 fields start as null, or
     * 0 for the four int fields.
     */
    public static class ItemsBean {

        private String ARRANGER_ID;
        /**
         * A primitive, so it is never null and 0 is both the default and a possible real value.
         */
        private int WORK_PEOPLE_NUM;
        private String REPORT_UNIT;
        /**
         * Typed Object, unlike ENTER_PEOPLE_NAME_X_ID which is a String, so it accepts any kind of
         * value; callers must check its runtime type before casting.
         */
        private Object ENTER_PEOPLE_NAME_C_ID;
        /**
         * WORKING_GROUP_ID and WORKING_GROUP are separate strings; setting one never updates the
         * other.
         */
        private String WORKING_GROUP_ID;
        private String DANGEROUS_POINTS;
        private String PROJECT_NAME;
        /**
         * A string, not a boolean, so tests must compare text; nothing here limits which values it
         * holds.
         */
        private String IS_DELETE;
        private String WORK_UNIT_NAME;
        /**
         * END_TIME and BEGIN_TIME are plain strings with no parsing or ordering check, so an end
         * earlier than a begin is stored as given.
         */
        private String END_TIME;
        private String POWER_GRID_RISK;
        /**
         * WORK_PEOPLE_NAME and WORK_PEOPLE_ID are separate strings; neither is derived from the
         * other.
         */
        private String WORK_PEOPLE_NAME;
        private String TEMPORARYWORK_TYPE;
        private String LICENSORS_ID;
        /**
         * Also typed Object, while ENTER_PEOPLE_NAME_X and ENTER_PEOPLE_NAME are Strings, so code
         * reading the three together must handle the different types.
         */
        private Object ENTER_PEOPLE_NAME_C;
        /**
         * Held as text like IS_DELETE; any flag meaning rests on the string values the caller
         * compares against.
         */
        private String LIVE_WORK_FLG;
        private String CONTROL_MEASURES;
        private String LICENSORS_NAME;
        private String ENTER_PEOPLE_NAME_X_ID;
        private String RISK_LEVEL;
        /**
         * PROJECT_ID and PROJECT_NAME are stored apart and can disagree; nothing here checks them
         * together.
         */
        private String PROJECT_ID;
        private String ARRANGER_NAME;
        private String INSERT_USER;
        private String MANAGE_DEPART;
        /**
         * INSERT_TIME and INSERT_USER are filled only through their setters, like every other
         * field; nothing here sets them automatically.
         */
        private String INSERT_TIME;
        private String REPORT_UNIT_NAME;
        /**
         * Kept as a string, which preserves leading zeros and symbols that a numeric type would
         * drop.
         */
        private String WORK_MANAGE_PHONE;
        private String WORK_UNIT;
        private String ENTER_PEOPLE_NAME_X;
        private String ENTER_PEOPLE_NAME;
        private String SUBSTATION_NAME;
        private String WORKING_GROUP;
        private String WORK_TYPE;
        private String BUILD_UNIT_NAME;
        private String BEGIN_TIME;
        private String WORK_PEOPLE_ID;
        /**
         * WORK_PEOPLE_NUM_CY, _ZY and _WB are set separately from WORK_PEOPLE_NUM; no code here
         * computes one from the others, so values 3, 2 and 1 can sit beside a WORK_PEOPLE_NUM of
         * 0.
         */
        private int WORK_PEOPLE_NUM_CY;
        private String WORK_PLACE;
        /**
         * WORK_MANAGE_NAME lacks the R that WORK_MANAGER_ID has; both names must stay as spelled
         * for a name-based mapper to keep finding their values.
         */
        private String WORK_MANAGE_NAME;
        private String WORK_MANAGER_ID;
        private int WORK_PEOPLE_NUM_ZY;
        private String WORK_CONTENT;
        /**
         * VOLTAGE_LEVEL, POWER_CUT and POWER_GRID_RISK are free text here; no value list
         * constrains them.
         */
        private String VOLTAGE_LEVEL;
        private String POWER_CUT;
        private int WORK_PEOPLE_NUM_WB;

        /**
         * Each of the 45 fields has one getter and one setter, listed in an order unrelated to the
         * field order; that order has no effect on behaviour.
         */
        public int getWORK_PEOPLE_NUM_WB() {
            return WORK_PEOPLE_NUM_WB;
        }

        public void setWORK_PEOPLE_NUM_WB(int WORK_PEOPLE_NUM_WB) {
            this.WORK_PEOPLE_NUM_WB = WORK_PEOPLE_NUM_WB;
        }

        public String getVOLTAGE_LEVEL() {
            return VOLTAGE_LEVEL;
        }

        public void setVOLTAGE_LEVEL(String VOLTAGE_LEVEL) {
            this.VOLTAGE_LEVEL = VOLTAGE_LEVEL;
        }

        public String getPOWER_CUT() {
            return POWER_CUT;
        }

        public void setPOWER_CUT(String POWER_CUT) {
            this.POWER_CUT = POWER_CUT;
        }

        public String getARRANGER_ID() {
            return ARRANGER_ID;
        }

        public void setARRANGER_ID(String ARRANGER_ID) {
            this.ARRANGER_ID = ARRANGER_ID;
        }

        /**
         * Returns 0 both when never set and when set to 0; the two cases cannot be told apart.
         */
        public int getWORK_PEOPLE_NUM() {
            return WORK_PEOPLE_NUM;
        }

        public void setWORK_PEOPLE_NUM(int WORK_PEOPLE_NUM) {
            this.WORK_PEOPLE_NUM = WORK_PEOPLE_NUM;
        }

        public String getREPORT_UNIT() {
            return REPORT_UNIT;
        }

        public void setREPORT_UNIT(String REPORT_UNIT) {
            this.REPORT_UNIT = REPORT_UNIT;
        }

        /**
         * Returns whatever object was stored, so a caller expecting a String must check instanceof
         * first to avoid ClassCastException.
         */
        public Object getENTER_PEOPLE_NAME_C_ID() {
            return ENTER_PEOPLE_NAME_C_ID;
        }

        /**
         * Accepts any object, so a value of a different type from the one a mapper would produce
         * can be stored without complaint.
         */
        public void setENTER_PEOPLE_NAME_C_ID(Object ENTER_PEOPLE_NAME_C_ID) {
            this.ENTER_PEOPLE_NAME_C_ID = ENTER_PEOPLE_NAME_C_ID;
        }

        public String getWORKING_GROUP_ID() {
            return WORKING_GROUP_ID;
        }

        public void setWORKING_GROUP_ID(String WORKING_GROUP_ID) {
            this.WORKING_GROUP_ID = WORKING_GROUP_ID;
        }

        public String getDANGEROUS_POINTS() {
            return DANGEROUS_POINTS;
        }

        public void setDANGEROUS_POINTS(String DANGEROUS_POINTS) {
            this.DANGEROUS_POINTS = DANGEROUS_POINTS;
        }

        public String getPROJECT_NAME() {
            return PROJECT_NAME;
        }

        public void setPROJECT_NAME(String PROJECT_NAME) {
            this.PROJECT_NAME = PROJECT_NAME;
        }

        public String getIS_DELETE() {
            return IS_DELETE;
        }

        public void setIS_DELETE(String IS_DELETE) {
            this.IS_DELETE = IS_DELETE;
        }

        public String getWORK_UNIT_NAME() {
            return WORK_UNIT_NAME;
        }

        public void setWORK_UNIT_NAME(String WORK_UNIT_NAME) {
            this.WORK_UNIT_NAME = WORK_UNIT_NAME;
        }

        public String getEND_TIME() {
            return END_TIME;
        }

        public void setEND_TIME(String END_TIME) {
            this.END_TIME = END_TIME;
        }

        public String getPOWER_GRID_RISK() {
            return POWER_GRID_RISK;
        }

        public void setPOWER_GRID_RISK(String POWER_GRID_RISK) {
            this.POWER_GRID_RISK = POWER_GRID_RISK;
        }

        public String getWORK_PEOPLE_NAME() {
            return WORK_PEOPLE_NAME;
        }

        public void setWORK_PEOPLE_NAME(String WORK_PEOPLE_NAME) {
            this.WORK_PEOPLE_NAME = WORK_PEOPLE_NAME;
        }

        public String getTEMPORARYWORK_TYPE() {
            return TEMPORARYWORK_TYPE;
        }

        public void setTEMPORARYWORK_TYPE(String TEMPORARYWORK_TYPE) {
            this.TEMPORARYWORK_TYPE = TEMPORARYWORK_TYPE;
        }

        public String getLICENSORS_ID() {
            return LICENSORS_ID;
        }

        public void setLICENSORS_ID(String LICENSORS_ID) {
            this.LICENSORS_ID = LICENSORS_ID;
        }

        /**
         * Same as the other Object getter: the caller casts, and a wrong cast throws
         * ClassCastException.
         */
        public Object getENTER_PEOPLE_NAME_C() {
            return ENTER_PEOPLE_NAME_C;
        }

        public void setENTER_PEOPLE_NAME_C(Object ENTER_PEOPLE_NAME_C) {
            this.ENTER_PEOPLE_NAME_C = ENTER_PEOPLE_NAME_C;
        }

        public String getLIVE_WORK_FLG() {
            return LIVE_WORK_FLG;
        }

        public void setLIVE_WORK_FLG(String LIVE_WORK_FLG) {
            this.LIVE_WORK_FLG = LIVE_WORK_FLG;
        }

        public String getCONTROL_MEASURES() {
            return CONTROL_MEASURES;
        }

        public void setCONTROL_MEASURES(String CONTROL_MEASURES) {
            this.CONTROL_MEASURES = CONTROL_MEASURES;
        }

        public String getLICENSORS_NAME() {
            return LICENSORS_NAME;
        }

        public void setLICENSORS_NAME(String LICENSORS_NAME) {
            this.LICENSORS_NAME = LICENSORS_NAME;
        }

        public String getENTER_PEOPLE_NAME_X_ID() {
            return ENTER_PEOPLE_NAME_X_ID;
        }

        public void setENTER_PEOPLE_NAME_X_ID(String ENTER_PEOPLE_NAME_X_ID) {
            this.ENTER_PEOPLE_NAME_X_ID = ENTER_PEOPLE_NAME_X_ID;
        }

        public String getRISK_LEVEL() {
            return RISK_LEVEL;
        }

        public void setRISK_LEVEL(String RISK_LEVEL) {
            this.RISK_LEVEL = RISK_LEVEL;
        }

        public String getPROJECT_ID() {
            return PROJECT_ID;
        }

        public void setPROJECT_ID(String PROJECT_ID) {
            this.PROJECT_ID = PROJECT_ID;
        }

        public String getARRANGER_NAME() {
            return ARRANGER_NAME;
        }

        public void setARRANGER_NAME(String ARRANGER_NAME) {
            this.ARRANGER_NAME = ARRANGER_NAME;
        }

        public String getINSERT_USER() {
            return INSERT_USER;
        }

        public void setINSERT_USER(String INSERT_USER) {
            this.INSERT_USER = INSERT_USER;
        }

        public String getMANAGE_DEPART() {
            return MANAGE_DEPART;
        }

        public void setMANAGE_DEPART(String MANAGE_DEPART) {
            this.MANAGE_DEPART = MANAGE_DEPART;
        }

        public String getINSERT_TIME() {
            return INSERT_TIME;
        }

        public void setINSERT_TIME(String INSERT_TIME) {
            this.INSERT_TIME = INSERT_TIME;
        }

        public String getREPORT_UNIT_NAME() {
            return REPORT_UNIT_NAME;
        }

        public void setREPORT_UNIT_NAME(String REPORT_UNIT_NAME) {
            this.REPORT_UNIT_NAME = REPORT_UNIT_NAME;
        }

        public String getWORK_MANAGE_PHONE() {
            return WORK_MANAGE_PHONE;
        }

        public void setWORK_MANAGE_PHONE(String WORK_MANAGE_PHONE) {
            this.WORK_MANAGE_PHONE = WORK_MANAGE_PHONE;
        }

        public String getWORK_UNIT() {
            return WORK_UNIT;
        }

        public void setWORK_UNIT(String WORK_UNIT) {
            this.WORK_UNIT = WORK_UNIT;
        }

        public String getENTER_PEOPLE_NAME_X() {
            return ENTER_PEOPLE_NAME_X;
        }

        public void setENTER_PEOPLE_NAME_X(String ENTER_PEOPLE_NAME_X) {
            this.ENTER_PEOPLE_NAME_X = ENTER_PEOPLE_NAME_X;
        }

        public String getENTER_PEOPLE_NAME() {
            return ENTER_PEOPLE_NAME;
        }

        public void setENTER_PEOPLE_NAME(String ENTER_PEOPLE_NAME) {
            this.ENTER_PEOPLE_NAME = ENTER_PEOPLE_NAME;
        }

        public String getSUBSTATION_NAME() {
            return SUBSTATION_NAME;
        }

        public void setSUBSTATION_NAME(String SUBSTATION_NAME) {
            this.SUBSTATION_NAME = SUBSTATION_NAME;
        }

        public String getWORKING_GROUP() {
            return WORKING_GROUP;
        }

        public void setWORKING_GROUP(String WORKING_GROUP) {
            this.WORKING_GROUP = WORKING_GROUP;
        }

        public String getWORK_TYPE() {
            return WORK_TYPE;
        }

        public void setWORK_TYPE(String WORK_TYPE) {
            this.WORK_TYPE = WORK_TYPE;
        }

        public String getBUILD_UNIT_NAME() {
            return BUILD_UNIT_NAME;
        }

        public void setBUILD_UNIT_NAME(String BUILD_UNIT_NAME) {
            this.BUILD_UNIT_NAME = BUILD_UNIT_NAME;
        }

        public String getBEGIN_TIME() {
            return BEGIN_TIME;
        }

        public void setBEGIN_TIME(String BEGIN_TIME) {
            this.BEGIN_TIME = BEGIN_TIME;
        }

        public String getWORK_PEOPLE_ID() {
            return WORK_PEOPLE_ID;
        }

        public void setWORK_PEOPLE_ID(String WORK_PEOPLE_ID) {
            this.WORK_PEOPLE_ID = WORK_PEOPLE_ID;
        }

        public int getWORK_PEOPLE_NUM_CY() {
            return WORK_PEOPLE_NUM_CY;
        }

        public void setWORK_PEOPLE_NUM_CY(int WORK_PEOPLE_NUM_CY) {
            this.WORK_PEOPLE_NUM_CY = WORK_PEOPLE_NUM_CY;
        }

        public String getWORK_PLACE() {
            return WORK_PLACE;
        }

        public void setWORK_PLACE(String WORK_PLACE) {
            this.WORK_PLACE = WORK_PLACE;
        }

        public String getWORK_MANAGE_NAME() {
            return WORK_MANAGE_NAME;
        }

        public void setWORK_MANAGE_NAME(String WORK_MANAGE_NAME) {
            this.WORK_MANAGE_NAME = WORK_MANAGE_NAME;
        }

        public String getWORK_MANAGER_ID() {
            return WORK_MANAGER_ID;
        }

        public void setWORK_MANAGER_ID(String WORK_MANAGER_ID) {
            this.WORK_MANAGER_ID = WORK_MANAGER_ID;
        }

        public int getWORK_PEOPLE_NUM_ZY() {
            return WORK_PEOPLE_NUM_ZY;
        }

        public void setWORK_PEOPLE_NUM_ZY(int WORK_PEOPLE_NUM_ZY) {
            this.WORK_PEOPLE_NUM_ZY = WORK_PEOPLE_NUM_ZY;
        }

        public String getWORK_CONTENT() {
            return WORK_CONTENT;
        }

        /**
         * Like every setter here, stores the argument as given, with no trimming, null check or
         * length limit.
         */
        public void setWORK_CONTENT(String WORK_CONTENT) {
            this.WORK_CONTENT = WORK_CONTENT;
        }
    }
}
