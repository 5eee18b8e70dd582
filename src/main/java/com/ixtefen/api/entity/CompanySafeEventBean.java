/*
 * Holds a page of safety event records: itemCount plus items. Items have no getters; their seven
 * string fields are public and are read or written directly.
 */
package com.ixtefen.api.entity;

import java.util.List;

public class CompanySafeEventBean {

    private int itemCount;
    private List<ItemsBean> items;

    public int getItemCount() {
        return itemCount;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        public String accidentcode;
        public String accidentcorp;
        public String accidentTime;
        public String accidenttype;
        public String accidentgrade;
        public String title;
        public String duty;
    }
}
