/*
 * Holds one page of records as an item count, an untyped dicts list and a list of ItemsBean
 * entries. The record fields match IllegalListEntity's, but ItemsBean here is its own nested type.
 * Both the outer class and ItemsBean implement Serializable, so a whole page can be written
 * through Java serialization. That works only if the concrete lists and every element of dicts are
 * serializable too. Records are plain public fields, and all but forfeit are Strings that stay
 * null until assigned.
 */
package com.ixtefen.api.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance writes itemCount, dicts and items together. If dicts holds any element
 * that is not Serializable, writing fails with NotSerializableException.
 */
public class IllegalProgressListEntity implements Serializable {

    /**
     * itemCount :
     * items : []
     * dicts : []
     */

    private int itemCount;
    /**
     * Wildcard element type, so elements come back only as Object and the setter accepts a list of
     * any element type.
     */
    private List<?> dicts;
    /**
     * Declared as the List interface, so whether it serializes depends on the concrete list passed
     * to setItems. A java.util.ArrayList, for example, works.
     */
    private List<ItemsBean> items;

    /**
     * Returns the count as stored, independent of items.size().
     */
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
     * A separate type from IllegalListEntity.ItemsBean despite having the same fields, so moving a
     * record between the two means copying it field by field.
     */
    public static class ItemsBean implements Serializable {

        /**
         * flag :
         * workPlanId :
         * workUnit :
         * createUtin :
         * workEndTime :
         * workManageName :
         * id :
         * rectificationFeedback :
         * workPlace :
         * updateTime : 2021-06-18 15:26:59
         * rectificationEndTime :
         * reRejectionReason :
         * workStepName :
         * peccancyManageId :
         * rejectionReason :
         * isRect :
         * annexs :
         * rectificationStartTime :
         * complaintsMun :
         * peccancyPersonId :
         * peccancyDisp :
         * appealReasons :
         * fkdAnnex :
         * findPerson :
         * secondeComplaintsTime :
         * peccancyDepartId :
         * penaltyScore :
         * sendState : 否
         * peccancyStep :
         * updateUser :
         * findLevel :
         * workStepId :
         * state : 已整改
         * reAppealReasons :
         * chargePersonId :
         * peccancyDepart :
         * createBuildUnit :
         * inspectedUnitId :
         * firstComplaintsTime :
         * peccancyPersonType :
         * appealState : 请选择
         * tzdAnnex :
         * peccancyBuildUnit :
         * illegalParties :
         * peccancyTeam :
         * appealThroughTime :
         * keyPeccancyName :
         * fjAnnexs :
         * peccancyCate :
         * keyPeccancyFlg :
         * createTime : 2021-06-18 15:26:12
         * peccancyDatetime :
         * peccancyPerson :
         * peccancyTeamId :
         * workPlanCode :
         * peccancyPro :
         * appealDismissalTime :
         * memo :
         * peccancyItem :
         * workContent :
         * beginTime :
         * inspectors :
         * forfeit : 0
         */

        public String flag;
        /**
         * Public fields with no accessors, read and written directly with no null substitution or
         * validation.
         */
        public String workPlanId;
        public String workUnit;
        public String createUtin;
        public String workEndTime;
        public String workManageName;
        public String id;
        public String rectificationFeedback;
        public String workPlace;
        public String updateTime;
        public String rectificationEndTime;
        public String reRejectionReason;
        public String workStepName;
        public String peccancyManageId;
        public String rejectionReason;
        public String isRect;
        public String annexs;
        public String rectificationStartTime;
        public String complaintsMun;
        public String peccancyPersonId;
        public String peccancyDisp;
        public String appealReasons;
        public String fkdAnnex;
        public String findPerson;
        public String secondeComplaintsTime;
        public String peccancyDepartId;
        public String penaltyScore;
        /**
         * A free-form String, like state and appealState. This class does not limit it to the
         * values seen in the sample above.
         */
        public String sendState;
        public String peccancyStep;
        public String updateUser;
        public String findLevel;
        public String workStepId;
        public String state;
        public String reAppealReasons;
        public String chargePersonId;
        public String peccancyDepart;
        public String createBuildUnit;
        public String inspectedUnitId;
        public String firstComplaintsTime;
        public String peccancyPersonType;
        public String appealState;
        public String tzdAnnex;
        public String peccancyBuildUnit;
        public String illegalParties;
        public String peccancyTeam;
        public String appealThroughTime;
        public String keyPeccancyName;
        public String fjAnnexs;
        public String peccancyCate;
        public String keyPeccancyFlg;
        public String createTime;
        public String peccancyDatetime;
        public String peccancyPerson;
        public String peccancyTeamId;
        public String workPlanCode;
        public String peccancyPro;
        public String appealDismissalTime;
        public String memo;
        public String peccancyItem;
        public String workContent;
        public String beginTime;
        public String inspectors;
        /**
         * An int that reads 0 when unassigned, so an absent forfeit cannot be told apart from 0.
         */
        public int forfeit;
        public String peccancyCategory;
        public String substationName;
        public String peccancyPost;
        public String inspectedUnit;
        public String peccancyReason;
        public String peccancyType;
        public String peccancyZyglbm;
        public String rectifyContent;
    }
}
