/*
 * Models a paged list response: a count, a list of ItemsBean entries, and a dicts list whose
 * element type is left open. Both the outer and the nested class implement Serializable, so the
 * whole structure can go through Java serialization as long as the lists it holds are serializable
 * too. Accessors store and return references directly, without copying or checks.
 */
package com.ixtefen.api.entity;

import java.io.Serializable;
import java.util.List;

public class PersonalBlackListBean implements Serializable {

    /**
     * Set independently of items; nothing here keeps it equal to items.size(), and it stays 0 if
     * never set.
     */
    private int itemCount;
    private List<ItemsBean> items;
    /**
     * Declared with a wildcard, so elements can only be read as Object; callers must check and
     * cast each one.
     */
    private List<?> dicts;

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    /**
     * Returns the stored list reference, which is null until setItems or a deserializer assigns
     * it.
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
     * Every field of an entry is a String, including the dates, so any date handling belongs to
     * the caller.
     */
    public static class ItemsBean implements Serializable {

        private String effectiveDate;
        private String blacklistrelDate;
        private String managerIdcard;
        private String inclusionCondition;
        private String releaseStateText;
        private String blacklistpeopleId;
        private String personSiteinfoRoleText;
        private String name;
        private String blacklistLevelText;
        /**
         * Holds plain strings and is null, not empty, until assigned; callers iterating it must
         * check for null first.
         */
        private List<String> annexList;

        public String getBlacklistpeopleId() {
            return blacklistpeopleId;
        }

        public void setBlacklistpeopleId(String blacklistpeopleId) {
            this.blacklistpeopleId = blacklistpeopleId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getManagerIdcard() {
            return managerIdcard;
        }

        public void setManagerIdcard(String managerIdcard) {
            this.managerIdcard = managerIdcard;
        }

        public String getPersonSiteinfoRoleText() {
            return personSiteinfoRoleText;
        }

        public void setPersonSiteinfoRoleText(String personSiteinfoRoleText) {
            this.personSiteinfoRoleText = personSiteinfoRoleText;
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
