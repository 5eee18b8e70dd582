/*
 * Holds a page of user records: itemCount and items. Each item has a user's id, names, id card,
 * phone, unit path, company and an inner flag.
 */
package com.ixtefen.api.entity;

import java.util.List;

public class SearchUserScoreInfoBean {

    private int itemCount;
    /**
     * itemCount is stored separately and is not checked against the size of items.
     */
    private List<ItemsBean> items;

    public int getItemCount() {
        return itemCount;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private String id;
        private String name;
        private String fullName;
        private String idCard;
        private String phone;
        private String workUnitPath;
        private String company;
        private boolean inner;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getFullName() {
            return fullName;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getPhone() {
            return phone;
        }

        public String getWorkUnitPath() {
            return workUnitPath;
        }

        public String getCompany() {
            return company;
        }

        public boolean isInner() {
            return inner;
        }

        /**
         * inner is the only item field with a setter, so it alone can be changed after the item is
         * filled; it starts false.
         */
        public void setInner(boolean inner) {
            this.inner = inner;
        }
    }
}
