/*
 * Holds a page of exam results: itemCount and items. Each item is one person's result on one
 * paper, with its dates, score and outcome, read through getters only.
 */
package com.ixtefen.api.entity;

import java.util.List;

public class ExamScoreBean {

    private int itemCount;
    private List<ItemsBean> items;

    public int getItemCount() {
        return itemCount;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private String papername;
        private String startDate;
        private String endDate;
        /**
         * score and result are strings, so any arithmetic or comparison needs parsing by the
         * caller.
         */
        private String score;
        private String result;
        private String userName;
        /**
         * Kept as the single string supplied; the class does not split or resolve it.
         */
        private String userIdOrgName;

        public String getPapername() {
            return papername;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getScore() {
            return score;
        }

        public String getResult() {
            return result;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserIdOrgName() {
            return userIdOrgName;
        }
    }
}
