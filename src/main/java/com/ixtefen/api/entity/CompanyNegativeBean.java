/*
 * Follows the same structure as the blacklist result: an item count, a list of ItemsBean records
 * and an untyped dicts list. No field has a serialization annotation, so under a name-based mapper
 * each field name is its key exactly, including mixed-case names such as basicinfoCreditcode. Both
 * the outer class and ItemsBean are Serializable, though that holds for a whole object only if the
 * stored list implementations are too.
 */
package com.ixtefen.api.entity;

import java.io.Serializable;
import java.util.List;

public class CompanyNegativeBean implements Serializable {

    /**
     * Not derived from items; 0 is also what an unset bean holds.
     */
    private int itemCount;
    private List<ItemsBean> items;
    private List<?> dicts;

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    /**
     * Hands out the live list; null when never set.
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
     * Static nested, so it can be instantiated on its own.
     */
    public static class ItemsBean implements Serializable {

        private String negativelistorgId;
        private String orgName;
        private String basicinfoCreditcode;
        /**
         * Held as a string, so ordering is by text: "10" sorts before "9" unless the caller parses
         * it first.
         */
        private String violationIntegral;
        /**
         * The three date fields from here on are strings; nothing in this class checks their
         * format or their order relative to each other.
         */
        private String releaseDate;
        private String negativelistrelPlanDate;
        private String negativelistrelDate;
        private String inclusionCondition;
        /**
         * The reference is stored as given and stays null until set.
         */
        private List<String> annexList;

        public String getNegativelistorgId() {
            return negativelistorgId;
        }

        public void setNegativelistorgId(String negativelistorgId) {
            this.negativelistorgId = negativelistorgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getBasicinfoCreditcode() {
            return basicinfoCreditcode;
        }

        public void setBasicinfoCreditcode(String basicinfoCreditcode) {
            this.basicinfoCreditcode = basicinfoCreditcode;
        }

        public String getViolationIntegral() {
            return violationIntegral;
        }

        public void setViolationIntegral(String violationIntegral) {
            this.violationIntegral = violationIntegral;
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

        public void setAnnexList(List<String> annexList) {
            this.annexList = annexList;
        }
    }
}
