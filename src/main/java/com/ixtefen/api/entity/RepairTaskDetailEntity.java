/*
 * Models a repair-task detail result as a count, a list of task records and an untyped dicts list.
 * It does not implement Serializable, so it can't go through Java object serialization as it
 * stands.
 */
package com.ixtefen.api.entity;

import java.util.List;

public class RepairTaskDetailEntity {

    /**
     * Set independently of items; nothing keeps it equal to items.size().
     */
    private int itemCount;
    private List<ItemsBean> items;
    private List<?> dicts;

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public List<?> getDicts() {
        return dicts;
    }

    public void setDicts(List<?> dicts) {
        this.dicts = dicts;
    }

    /**
     * Task record with public fields that are read and written directly, with no accessors. The
     * fields from annexs to workPeopleId start as null and the four workPeopleNum counts start at
     * 0, while the text fields from buildUnitName on start as "", so a freshly built record shows
     * blanks rather than null for them.
     */
    public static class ItemsBean {

        public String annexs;
        public String arrangerId;
        public String deleteMan;
        public String deleteTime;
        public String enterPeopleId;
        public String enterPeopleNameCId;
        public String enterPeopleNameXId;
        public String insertTime;
        public String insertUser;
        public String isDelete;
        public String licensorsId;
        public String projectId;
        public String publishTime;
        public String substationId;
        public String updateTime;
        public String updateUser;
        public String workManagerId;
        public String workPeopleId;
        /**
         * Primitive ints: an absent value reads as 0, so zero people can't be told apart from a
         * missing count.
         */
        public int workPeopleNum;
        public int workPeopleNumCy;
        public int workPeopleNumWb;
        public int workPeopleNumZy;
        public String buildUnitName = "";
        public String workContent = "";
        public String workPlace = "";
        public String enterPeopleName = "";
        public String enterPeopleNameC = "";
        public String enterPeopleNameX = "";
        public String workPeopleName = "";
        public String licensorsName = "";
        public String arrangerName = "";
        public String endTime = "";
        public String beginTime = "";
        public String workUnit = "";
        public String workUnitName = "";
        public String workType = "";
        public String workingGroup = "";
        public String workingGroupId = "";
        public String riskLevel = "";
        public String workPlanId = "";
        public String powerGridRisk = "";
        public String voltageLevel = "";
        public String liveWorkFlg = "";
        public String powerCut = "";
        public String reportUnit = "";
        public String reportUnitName = "";
        public String manageDepart = "";
        public String workManageName = "";
        public String substationName = "";
        public String projectName = "";
        /**
         * The one field in the defaulted block with no initializer, so it stays null until
         * assigned while its neighbours start as "".
         */
        public String workManageNamePhone;
        public String workManagePhone = "";
        public String temporaryworkType = "";
        public String dangerousPoints = "";
        public String controlMeasures = "";

    }
}
