/*
 * Holds one page of audit plan rows: a total count and the rows. Each row is a set of string
 * fields that can only be read through getters.
 */
package com.ixtefen.api.entity;

import java.util.List;

public class AuditPlanBean {

    /**
     * total is stored separately and is not derived from rows. If nothing assigns these fields,
     * total stays 0 and rows stays null.
     */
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
        private String jobid;
        private String is_read;
        private String type;
        private String audit_plan_name;
        private String audittime;

        public String getId() {
            return id;
        }

        public String getJobid() {
            return jobid;
        }

        public String getIs_read() {
            return is_read;
        }

        public String getType() {
            return type;
        }

        public String getAudit_plan_name() {
            return audit_plan_name;
        }

        public String getAudittime() {
            return audittime;
        }
    }
}
