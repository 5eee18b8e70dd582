/*
 * Holds a list of external-person items with no count field. Each item's six string fields are
 * public, with no getters or setters.
 */
package com.ixtefen.api.entity;

import java.util.List;

public class ModifyExternalInfo {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        public String id;
        public String name;
        public String usertype;
        public String phone;
        public String company;
        public String major;
    }
}
