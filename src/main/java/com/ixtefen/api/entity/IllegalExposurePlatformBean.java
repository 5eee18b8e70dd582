/*
 * Holds one page of records as a count, an untyped dicts list and a list of ItemsBean entries.
 * Each record carries time, person, team, plan, place, content and status fields. The outer class
 * only stores and returns what its setters receive. ItemsBean turns null into fixed placeholder
 * text for a few display fields, so callers can show them without a null check. Three ItemsBean
 * fields are typed Object, so their runtime type depends on whatever filled them.
 */
package com.ixtefen.api.entity;

import java.util.List;

public class IllegalExposurePlatformBean {

    /**
     * Kept apart from items.size(). Nothing here ties the two together, so the count can differ
     * from the number of entries held.
     */
    private int itemCount;
    /**
     * Uses a wildcard element type, so elements can be read only as Object and the setter accepts
     * a list of any element type.
     */
    private List<?> dicts;
    private List<ItemsBean> items;

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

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

    public static class ItemsBean {

        private String id;
        private String peccancyDatetime;
        private String peccancyPerson;
        private String peccancyTeam;
        private String workPlanId;
        private String workContent;
        private String peccancyPro;
        private String peccancyProText;
        private String workPlace;
        /**
         * Declared as Object, like workManageName and annexInformation, so callers must check or
         * cast the runtime type before using it as text.
         */
        private Object peccancyDepart;
        private String peccancyDisp;
        private Object workManageName;
        private Object annexInformation;
        private String isRect;


        /**
         * Returns the placeholder "否" when the field is null. An empty string is returned as is,
         * since only null is replaced.
         */
        public String getIsRect() {
            return isRect==null?"否":isRect;
        }

        public void setIsRect(String isRect) {
            this.isRect = isRect;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWorkPlanId() {
            return workPlanId;
        }

        public void setWorkPlanId(String workPlanId) {
            this.workPlanId = workPlanId;
        }

        /**
         * Returns the placeholder "无" when null, as getWorkPlace does. For example, after
         * setWorkContent(null) this returns "无", but after setWorkContent("") it returns ""
         * unchanged.
         */
        public String getWorkContent() {
            return workContent==null?"无":workContent;
        }

        public void setWorkContent(String workContent) {
            this.workContent = workContent;
        }

        public String getWorkPlace() {
            return workPlace==null?"无":workPlace;
        }

        public void setWorkPlace(String workPlace) {
            this.workPlace = workPlace;
        }

        public Object getWorkManageName() {
            return workManageName;
        }

        public void setWorkManageName(Object workManageName) {
            this.workManageName = workManageName;
        }

        public String getPeccancyPerson() {
            return peccancyPerson;
        }

        public void setPeccancyPerson(String peccancyPerson) {
            this.peccancyPerson = peccancyPerson;
        }

        public String getPeccancyDisp() {
            return peccancyDisp;
        }

        public void setPeccancyDisp(String peccancyDisp) {
            this.peccancyDisp = peccancyDisp;
        }

        public String getPeccancyTeam() {
            return peccancyTeam;
        }

        public void setPeccancyTeam(String peccancyTeam) {
            this.peccancyTeam = peccancyTeam;
        }

        public String getPeccancyDatetime() {
            return peccancyDatetime;
        }

        public void setPeccancyDatetime(String peccancyDatetime) {
            this.peccancyDatetime = peccancyDatetime;
        }

        public Object getAnnexInformation() {
            return annexInformation;
        }

        public void setAnnexInformation(Object annexInformation) {
            this.annexInformation = annexInformation;
        }

        public Object getPeccancyDepart() {
            return peccancyDepart;
        }

        public void setPeccancyDepart(Object peccancyDepart) {
            this.peccancyDepart = peccancyDepart;
        }

        public String getPeccancyPro() {
            return peccancyPro;
        }

        public void setPeccancyPro(String peccancyPro) {
            this.peccancyPro = peccancyPro;
        }

        public String getPeccancyProText() {
            return peccancyProText;
        }

        public void setPeccancyProText(String peccancyProText) {
            this.peccancyProText = peccancyProText;
        }

    }
}
