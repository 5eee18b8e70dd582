/*
 * Holds a page of work plan rows: a total count and the rows. Each row has an id, plan id, read
 * flag, place, and begin and end times, all as strings.
 */
package com.ixtefen.api.entity;

import java.util.List;

public class WorkPlanBean {

    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String id;
        private String work_plan_id;
        /**
         * is_read is a string, not a boolean; its values are not defined here.
         */
        private String is_read;
        private String work_place;
        private String begin_time;
        private String end_time;

        public String getId() {
            return id;
        }

        public String getWork_plan_id() {
            return work_plan_id;
        }

        public String getIs_read() {
            return is_read;
        }

        public String getWork_place() {
            return work_place;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
