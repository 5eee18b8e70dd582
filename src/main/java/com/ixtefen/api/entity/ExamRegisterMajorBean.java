/*
 * Holds only dictionary data: a list of groups, each a list of text/value string pairs. Unlike
 * CompanyLicenseBean's groups, these groups have no name, so they can only be told apart by
 * position.
 */
package com.ixtefen.api.entity;

import java.util.List;

public class ExamRegisterMajorBean {

    private List<DictsBean> dicts;

    public List<DictsBean> getDicts() {
        return dicts;
    }

    public static class DictsBean {

        private List<ValuesBean> values;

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
