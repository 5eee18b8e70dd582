/*
 * Models a repair-task list result: a count, a list of task records and an untyped dicts list,
 * with the same record fields as RepairTaskDetailEntity.ItemsBean. It does not implement
 * Serializable.
 */
package com.ixtefen.api.entity;

import java.util.List;

public class RepairTaskEntity {
    /**
     * Independent of items; no code here keeps itemCount equal to items.size(), and items and
     * dicts are null until set.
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

    /**
     * List<?> lets entries be read only as Object, so callers must cast to whatever type they
     * expect.
     */
    public List<?> getDicts() {
        return dicts;
    }

    public void setDicts(List<?> dicts) {
        this.dicts = dicts;
    }

    /**
     * Task record with public fields and no accessors. No field has an initializer, so every
     * String is null and every int is 0 until assigned; code that shows these values must handle
     * null, unlike RepairTaskDetailEntity.ItemsBean, whose text fields start as "".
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
         * Primitive counts default to 0, so a missing count can't be told from zero.
         */
        public int workPeopleNum;
        public int workPeopleNumCy;
        public int workPeopleNumWb;
        public int workPeopleNumZy;
        public String buildUnitName;
        public String workContent;
        public String workPlace;
        public String enterPeopleName;
        public String enterPeopleNameC;
        public String enterPeopleNameX;
        public String workPeopleName;
        public String licensorsName;
        public String arrangerName;
        public String endTime;
        public String beginTime;
        public String workUnit;
        public String workUnitName;
        public String workType;
        public String workingGroup;
        public String workingGroupId;
        public String workPlanId;
        public String riskLevel;
        public String powerGridRisk;
        public String voltageLevel;
        public String liveWorkFlg;
        public String powerCut;
        public String reportUnit;
        public String reportUnitName;
        public String manageDepart;
        public String workManageName;
        public String substationName;
        public String projectName;
        public String temporaryworkType;
        public String workManageNamePhone;
        public String workManagePhone;
        public String dangerousPoints;
        public String controlMeasures;

    }
}
