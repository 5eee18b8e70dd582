/*
 * Holds detailed license data as a tree: each item pairs one company's profile with a list of
 * credentials, and each credential carries a list of attached files. A dicts list of named
 * text/value groups sits beside the items. In the company profile only companyType, professional
 * and registerUnit have setters; every other field in the tree is read-only once filled.
 */
package com.ixtefen.api.entity;

import java.util.List;

public class CompanyLicenseDetailBean {

    /**
     * No itemCount field accompanies items, so the list's own size is the only count.
     */
    private List<ItemsBean> items;
    private List<DictsBean> dicts;

    public List<ItemsBean> getItems() {
        return items;
    }

    public List<DictsBean> getDicts() {
        return dicts;
    }

    /**
     * One entry: a single company profile plus its credentials.
     */
    public static class ItemsBean {

        private CompanyBean company;
        private List<CretendialBean> cretendial;

        public CompanyBean getCompany() {
            return company;
        }

        public List<CretendialBean> getCretendial() {
            return cretendial;
        }

        /**
         * Company profile with six string fields, three of which can be replaced through setters.
         */
        public static class CompanyBean {

            private String companyName;
            private String companyType;
            private String contact;
            private String phone;
            private String professional;
            private String registerUnit;

            public String getCompanyName() {
                return companyName;
            }

            public String getCompanyType() {
                return companyType;
            }

            /**
             * companyType, professional and registerUnit can be overwritten in place, so anything
             * reading them later sees the replaced value.
             */
            public void setCompanyType(String companyType) {
                this.companyType = companyType;
            }

            public String getContact() {
                return contact;
            }

            public String getPhone() {
                return phone;
            }

            public String getProfessional() {
                return professional;
            }

            public void setProfessional(String professional) {
                this.professional = professional;
            }

            public String getRegisterUnit() {
                return registerUnit;
            }

            public void setRegisterUnit(String registerUnit) {
                this.registerUnit = registerUnit;
            }
        }

        /**
         * Every credential field, dates and capital included, is kept as a string; nothing here
         * parses or validates them.
         */
        public static class CretendialBean {

            private String type;
            private String num;
            private String expireDate;
            private String businessScope;
            private String registeredCapital;
            private String companyAddress;
            private String classAndLevel;
            private String corporation;
            private String corporationPhone;
            private String annualReviewTime;
            /**
             * Attached files for this credential; each entry has a URL, a numeric type and a name.
             */
            private List<AnnexListBean> annexList;

            public String getType() {
                return type;
            }

            public String getNum() {
                return num;
            }

            public String getExpireDate() {
                return expireDate;
            }

            public String getBusinessScope() {
                return businessScope;
            }

            public String getRegisteredCapital() {
                return registeredCapital;
            }

            public String getCompanyAddress() {
                return companyAddress;
            }

            public String getClassAndLevel() {
                return classAndLevel;
            }

            public String getCorporation() {
                return corporation;
            }

            public String getCorporationPhone() {
                return corporationPhone;
            }

            public String getAnnualReviewTime() {
                return annualReviewTime;
            }

            public List<AnnexListBean> getAnnexList() {
                return annexList;
            }

            public static class AnnexListBean {

                private String url;
                /**
                 * Unlike the credential's string type, an attachment's type is an int, so it reads
                 * 0 when never assigned.
                 */
                private int type;
                private String annexName;

                public String getUrl() {
                    return url;
                }

                public int getType() {
                    return type;
                }

                public String getAnnexName() {
                    return annexName;
                }
            }
        }
    }

    /**
     * Has the same shape as CompanyLicenseBean.DictsBean but is a distinct nested type, so the two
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

        /**
         * Each value pairs a text string with a value string, and both are read-only.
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
