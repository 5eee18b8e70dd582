/*
 * Holds a page of exam entries: itemCount and items. Each item has an id, paper name, dates,
 * standard score and an isapply number.
 */
package com.ixtefen.api.entity;

import java.util.List;

public class ExamSignInBean {

    private int itemCount;
    private List<ItemsBean> items;

    public int getItemCount() {
        return itemCount;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private String id;
        /**
         * isapply is an int rather than a boolean and is the only item field with a setter, so it
         * can be changed in place after the item is filled. Its values are not defined here.
         */
        private int isapply;
        private String papername;
        private String startdate;
        private String enddate;
        private String standardscore;

        public String getId() {
            return id;
        }

        public int getIsapply() {
            return isapply;
        }

        public void setIsapply(int isapply) {
            this.isapply = isapply;
        }

        public String getPapername() {
            return papername;
        }

        public String getStartdate() {
            return startdate;
        }

        public String getEnddate() {
            return enddate;
        }

        public String getStandardscore() {
            return standardscore;
        }
    }
}
