/*
 * Holds a list of blacklist items together with an item count and an untyped dicts list, with each
 * item a flat record of strings plus an attachment list. No field carries a serialization
 * annotation, so a name-based JSON mapper would match each field name exactly to its key. Both
 * classes implement Serializable, but whether a whole object serializes also depends on the list
 * implementations stored in it.
 */
package com.ixtefen.api.entity;

import java.io.Serializable;
import java.util.List;

public class CompanyBlackListBean implements Serializable {

    /**
     * Set independently of items; nothing here keeps it equal to items.size(), so it can report
     * more or fewer entries than the list holds.
     */
    private int itemCount;
    private List<ItemsBean> items;
    /**
     * Wildcard element type: readers get elements only as Object and cannot add anything but null.
     */
    private List<?> dicts;

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by the caller change this bean; it is
     * null until set.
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
     * Static, so instances can be created without an outer CompanyBlackListBean, which
     * reflection-based mappers need.
     */
    public static class ItemsBean implements Serializable {

        private String blacklistorgId;
        private String siteinfoName;
        private String creditcode;
        private String legalRepresentative;
        private String managerIdcard;
        private String blacklistLevelText;
        private String releaseStateText;
        /**
         * Both date fields are plain strings; nothing here parses them or checks their order.
         */
        private String effectiveDate;
        private String blacklistrelDate;
        private String inclusionCondition;
        /**
         * Left null until set, so iterating it without a check can throw NullPointerException.
         */
        private List<String> annexList;

        public String getBlacklistorgId() {
            return blacklistorgId;
        }

        public void setBlacklistorgId(String blacklistorgId) {
            this.blacklistorgId = blacklistorgId;
        }

        public String getSiteinfoName() {
            return siteinfoName;
        }

        public void setSiteinfoName(String siteinfoName) {
            this.siteinfoName = siteinfoName;
        }

        public String getCreditcode() {
            return creditcode;
        }

        public void setCreditcode(String creditcode) {
            this.creditcode = creditcode;
        }

        public String getLegalRepresentative() {
            return legalRepresentative;
        }

        public void setLegalRepresentative(String legalRepresentative) {
            this.legalRepresentative = legalRepresentative;
        }

        public String getManagerIdcard() {
            return managerIdcard;
        }

        public void setManagerIdcard(String managerIdcard) {
            this.managerIdcard = managerIdcard;
        }

        public String getBlacklistLevelText() {
            return blacklistLevelText;
        }

        public void setBlacklistLevelText(String blacklistLevelText) {
            this.blacklistLevelText = blacklistLevelText;
        }

        public String getReleaseStateText() {
            return releaseStateText;
        }

        public void setReleaseStateText(String releaseStateText) {
            this.releaseStateText = releaseStateText;
        }

        public String getEffectiveDate() {
            return effectiveDate;
        }

        public void setEffectiveDate(String effectiveDate) {
            this.effectiveDate = effectiveDate;
        }

        public String getBlacklistrelDate() {
            return blacklistrelDate;
        }

        public void setBlacklistrelDate(String blacklistrelDate) {
            this.blacklistrelDate = blacklistrelDate;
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
