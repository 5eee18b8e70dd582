/*
 * Has the same outer shape as a paged list response, with a count, typed items and an untyped
 * dicts list; ItemsBean holds one listed person's details, report data and attachment strings.
 * Both classes implement Serializable, and every accessor simply stores or returns its field, so
 * the object carries no derived state and runs no checks.
 */
package com.ixtefen.api.entity;

import java.io.Serializable;
import java.util.List;

public class PersonalNegativeBean implements Serializable {

    /**
     * Not tied to items: setItems does not update it, so it can differ from items.size(), and it
     * reads 0 if never set.
     */
    private int itemCount;
    private List<ItemsBean> items;
    /**
     * The wildcard element type means entries come back as Object and must be inspected before
     * use.
     */
    private List<?> dicts;

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    /**
     * Returns the live list, so adding or removing entries through it changes this object.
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
     * Every scalar field here is a String, so values such as violationPionts and all the date
     * fields are kept as text and must be parsed by callers that compute with them.
     */
    public static class ItemsBean implements Serializable {

        private String reportPerson;
        private String idCard;
        private String negativelistrelPlanDate;
        private String releaseDate;
        private String violationPionts;
        private String negativelistpeopleId;
        private String releaseStateText;
        private String name;
        private String contact;
        private String negativelistrelDate;
        private String inclusionCondition;
        /**
         * Null, not empty, until assigned, so iterate it only after a null check.
         */
        private List<String> annexList;

        public String getNegativelistpeopleId() {
            return negativelistpeopleId;
        }

        public void setNegativelistpeopleId(String negativelistpeopleId) {
            this.negativelistpeopleId = negativelistpeopleId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getViolationPionts() {
            return violationPionts;
        }

        public void setViolationPionts(String violationPionts) {
            this.violationPionts = violationPionts;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }
        public String getReleaseStateText() {
            return releaseStateText;
        }

        public void setReleaseStateText(String releaseStateText) {
            this.releaseStateText = releaseStateText;
        }
        public String getReleaseDate() {
            return releaseDate;
        }

        public void setReleaseDate(String releaseDate) {
            this.releaseDate = releaseDate;
        }
        public String getNegativelistrelPlanDate() {
            return negativelistrelPlanDate;
        }

        public void setNegativelistrelPlanDate(String negativelistrelPlanDate) {
            this.negativelistrelPlanDate = negativelistrelPlanDate;
        }
        public String getNegativelistrelDate() {
            return negativelistrelDate;
        }

        public void setNegativelistrelDate(String negativelistrelDate) {
            this.negativelistrelDate = negativelistrelDate;
        }

        public String getInclusionCondition() {
            return inclusionCondition;
        }

        public void setInclusionCondition(String inclusionCondition) {
            this.inclusionCondition = inclusionCondition;
        }

        public List<String> getAnnexList() {
            return annexList;
        }

        /**
         * Keeps the caller's list instance, so edits the caller makes afterwards are visible
         * through getAnnexList.
         */
        public void setAnnexList(List<String> annexList) {
            this.annexList = annexList;
        }
        public String getReportPerson() {
            return reportPerson;
        }

        public void setReportPerson(String reportPerson) {
            this.reportPerson = reportPerson;
        }
    }
}
