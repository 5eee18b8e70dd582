/*
 * Models a user-info result with public fields: a count, a list of worker records, and a list of
 * named dictionaries, each mapping display text to a value.
 */
package com.ixtefen.api.entity;

import java.util.List;

public class UserInfoBean {

    /**
     * Set independently of items; nothing here keeps the two in step.
     */
    public int itemCount;
    public List<ItemsBean> items;
    public List<DictsBean> dicts;

    /**
     * Worker record. Every field, including age and the dates, is a String, so any numeric or date
     * use needs parsing by the reader.
     */
    public static class ItemsBean {

        public String accessPeriod;
        public String accessState;
        public String age;
        public String annex;
        public String contact;
        public String createTime;
        public String datacommonId;
        public String datafillOrg;
        public String datafillOrgId;
        public String datareportOrg;
        public String datareportOrgId;
        public String dep;
        public String education;
        public String email;
        public String emergencyContactnumber;
        public String emergencyContactpeople;
        public String entryDate;
        public String fileUrls;
        public String idCard;
        public String name;
        public String orgId;
        public String orgName;
        public String photo;
        public String post;
        public String postDate;
        public String profession;
        public String professionalskillLevel;
        public String professionalskillName;
        public String sex;
        public String siteworkerinfoId;
        public String threekindsIdentification;
        public String title;
        public String updateTime;
        public String workGroup;
        public String workerNature;
    }

    public static class DictsBean {

        public String name;
        /**
         * Pairs of text and value; a lookup by value has to scan this list, since no map is built
         * from it.
         */
        public List<ValuesBean> values;

        public static class ValuesBean {

            public String text;
            public String value;
        }
    }
}
