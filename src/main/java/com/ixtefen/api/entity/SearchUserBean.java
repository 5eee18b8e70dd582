/*
 * Holds a page of user records: itemCount and items. Each item has a user's id, names, card,
 * phone, work unit and unit path, plus a select flag.
 */
package com.ixtefen.api.entity;

import java.io.Serializable;
import java.util.List;

public class SearchUserBean {

    private int itemCount;
    private List<ItemsBean> items;

    public int getItemCount() {
        return itemCount;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * Items are Serializable while the outer bean is not, so single users can be serialized on
     * their own.
     */
    public static class ItemsBean implements Serializable {

        private String id;
        private String name;
        private String fullName;
        private String card;
        private String phone;
        private String workOrgUnit;
        private String workUnitPath;
        private boolean select;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getFullName() {
            return fullName;
        }

        public String getCard() {
            return card;
        }

        public String getPhone() {
            return phone;
        }

        public String getWorkOrgUnit() {
            return workOrgUnit;
        }

        public String getWorkUnitPath() {
            return workUnitPath;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * select is the only item field with a setter; it starts false and is changed in place.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
