/*
 * Holds a page of training rows: a total and the rows. Each row is an activity with its id, name,
 * result, dates and total time.
 */
package com.ixtefen.api.entity;

import java.io.Serializable;
import java.util.List;

public class SafeTrainManageBean {

    /**
     * total is stored and is not computed from rows.
     */
    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Rows are Serializable while the outer bean is not, so a single row can be serialized but the
     * whole page cannot.
     */
    public static class RowsBean implements Serializable {

        private String id;
        private String activityname;
        private String result;
        private String startdate;
        private String enddate;
        private int totaltime;

        public String getId() {
            return id;
        }

        public String getActivityname() {
            return activityname;
        }

        public String getResult() {
            return result;
        }

        public String getStartdate() {
            return startdate;
        }

        public String getEnddate() {
            return enddate;
        }

        public int getTotaltime() {
            return totaltime;
        }
    }
}
