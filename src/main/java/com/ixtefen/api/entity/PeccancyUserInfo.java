/*
 * Holds a list of items plus dictionary groups, with no count field. Each item carries only an
 * audit team name, and each group is a name with text/value pairs.
 */
package com.ixtefen.api.entity;

import java.util.List;

public class PeccancyUserInfo {

    private List<ItemsBean> items;
    private List<DictsBean> dicts;

    public List<ItemsBean> getItems() {
        return items;
    }

    public List<DictsBean> getDicts() {
        return dicts;
    }

    public static class ItemsBean {

        private String auditTeamName;

        public String getAuditTeamName() {
            return auditTeamName;
        }
    }

    /**
     * A separate nested type that is shaped like the other beans' dictionary groups, so the two
     * are not interchangeable.
     */
    public static class DictsBean {

        private String name;
        private List<ValuesBean> values;

        public String getName() {
            return name;
        }

        public List<ValuesBean> getValues() {
            return values;
        }

        public static class ValuesBean {

            private String text;
            private String value;

            public String getText() {
                return text;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
