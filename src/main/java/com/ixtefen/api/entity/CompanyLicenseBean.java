/*
 * Holds a page of company licenses together with dictionaries. itemCount and items form the page,
 * and dicts lists named groups of text/value pairs. Each item holds one company's fields. Only
 * companyType, registerUnit and state have setters, so only those three can be replaced after the
 * item is filled.
 */
package com.ixtefen.api.entity;

import java.util.List;

public class CompanyLicenseBean {

    /**
     * itemCount is a separate number and is not computed from items, so the two are not kept in
     * step.
     */
    private int itemCount;
    private List<ItemsBean> items;
    private List<DictsBean> dicts;

    public int getItemCount() {
        return itemCount;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public List<DictsBean> getDicts() {
        return dicts;
    }

    public static class ItemsBean {

        private String id;
        private String companyName;
        private String companyType;
        private String registerUnit;
        private String state;
        private String contactPhone;
        private String installation;

        public String getId() {
            return id;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyType() {
            return companyType;
        }

        public void setCompanyType(String companyType) {
            this.companyType = companyType;
        }

        public String getRegisterUnit() {
            return registerUnit;
        }

        public void setRegisterUnit(String registerUnit) {
            this.registerUnit = registerUnit;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getInstallation() {
            return installation;
        }
    }

    /**
     * A dictionary group: a name plus its list of values, where each value pairs a text string
     * with a value string.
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

        /**
         * text and value are both strings with getters only.
         */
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
