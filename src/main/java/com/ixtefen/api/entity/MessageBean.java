/*
 * Holds one page of rows plus paging counts: page size, page index, total rows and total pages.
 * All are public fields with no accessors. Each RowsBean keeps its values as Strings whose names
 * match the keys of the sample response.
 */
package com.ixtefen.api.entity;

import java.util.ArrayList;

public class MessageBean {


    /**
     * rows : [{"rejection_reason":"013c18e95cce48bcae1e316dd445d01f","workcontent":"334","createtime":"2021-01-21 12:00:43","workplace":"开始日期333333-08-02 至 2021-08-02 工作地点3333内容编号日期至.docs","workplanid":"a310c767f31e4b83b8ae17bfc19ed05c","re_rejection_reason":"926059f2b0ce4c7aa6e7a48edd4c7bf1","peccancy":"333","state":"待提交","peccancyid":"8ab0e14a774189be017742a7d4fe05ac"},{"rejection_reason":"8c6ae5051f794de5b09880884667b547","workcontent":"0614","createtime":"2021-01-21 12:01:58","workplace":"省局委托检测","workplanid":"1eea2796b8484a57a1c1655329742bac","re_rejection_reason":"b51f5f923f234b33a14a42837b9f70bd","peccancy":"ccc","state":"待提交","peccancyid":"40288098770b9a8201770b9ab0110001"}]
     * pageSize : 2
     * total : 2
     * pageIndex : 0
     * totalPage : 1
     */

    public int pageSize;
    public int total;
    /**
     * In the sample, pageIndex is 0 while totalPage is 1, so the single page is numbered 0.
     */
    public int pageIndex;
    public int totalPage;
    /**
     * Has no initial value, so it is null until assigned. Iterate it only after a null check.
     */
    public ArrayList<RowsBean> rows;

    /**
     * All fields are Strings, including createtime, so any date handling happens in the code that
     * reads a row.
     */
    public static class RowsBean {
        /**
         * rejection_reason : 013c18e95cce48bcae1e316dd445d01f
         * workcontent : 334
         * createtime : 2021-01-21 12:00:43
         * workplace : 开始日期333333-08-02 至 2021-08-02 工作地点3333内容编号日期至.docs
         * workplanid : a310c767f31e4b83b8ae17bfc19ed05c
         * re_rejection_reason : 926059f2b0ce4c7aa6e7a48edd4c7bf1
         * peccancy : 333
         * state : 待提交
         * peccancyid : 8ab0e14a774189be017742a7d4fe05ac
         */

        public String rejection_reason;
        public String workcontent;
        public String createtime;
        public String workplace;
        public String workplanid;
        public String re_rejection_reason;
        public String peccancy;
        public String state;
        public String peccancyid;
    }
}
