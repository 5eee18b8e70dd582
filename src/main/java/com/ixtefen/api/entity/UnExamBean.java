/*
 * Holds a page of exam papers: itemCount and items. Each item has an id, safety type, time limit,
 * paper name, dates and standard score, and every field is read-only.
 */
package com.ixtefen.api.entity;

import java.util.List;

public class UnExamBean {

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
        private String safetytype;
        /**
         * The only int in an item, so it reads 0 when never assigned while the other fields stay
         * null.
         */
        private int timelimit;
        private String papername;
        private String startdate;
        private String enddate;
        private String standardscore;

        public String getId() {
            return id;
        }

        public String getSafetytype() {
            return safetytype;
        }

        public int getTimelimit() {
            return timelimit;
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
