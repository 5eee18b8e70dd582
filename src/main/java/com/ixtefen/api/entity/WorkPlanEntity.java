/*
 * Holds one page of work-plan records as a plain, serializable data tree with no logic beyond
 * field access. The top level carries a count, a list of item entries and an untyped dicts list.
 * Each item entry joins two boolean gates, one detailed plan record and a list of camera entries.
 * Every value is read and written through a matching get and set pair, so the types share no state
 * and need no call order; whatever fills the tree decides what each field holds. All nested
 * classes are static, so each can be built without an outer instance.
 */
package com.ixtefen.api.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so Java serialization also walks items and dicts. Each list and every
 * element in them must be serializable, or writing the object throws NotSerializableException. No
 * serialVersionUID is declared, so Java computes one from the class shape. Adding or removing a
 * field here or in a nested class therefore makes earlier serialized forms fail to read back with
 * InvalidClassException.
 */
public class WorkPlanEntity implements Serializable {
    /**
     * Stored apart from items. Setting the list does not change this count, and the count does not
     * size the list. For example, itemCount 20 with a five-element items list is accepted as is.
     * Any int is taken, including negative values.
     */
    private int itemCount;
    /**
     * Null until setItems is called. getItems returns the very list that was stored, so changes
     * made through it show up in this entity, and callers iterating it need a null check.
     */
    private List<ItemsBean> items;
    /**
     * The wildcard element type lets any list be stored, but readers only get Object elements and
     * must cast them. Code cannot add anything but null through a List<?> reference, so filling it
     * has to happen before setDicts.
     */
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

    /**
     * Replaces the stored reference without copying it; passing null clears it.
     */
    public void setDicts(List<?> dicts) {
        this.dicts = dicts;
    }

    /**
     * One element of the items list. Because isEnter and isAudit are primitives, an entry built
     * without setting them reads false for both, never null, so "not set" cannot be told apart
     * from false.
     */
    public static class ItemsBean implements Serializable {
        private boolean isEnter;// 是否允许入站
        private boolean isAudit;// 是否施工方案审核


        private List<CameraListBean> cameraList;


        /**
         * Named isIsEnter because JavaBeans rules drop the is prefix of a boolean getter, which
         * makes the exposed property isEnter, matching the field. Renaming this pair changes the
         * property name seen by bean-based tools.
         */
        public boolean isIsEnter() {
            return isEnter;
        }

        public void setIsEnter(boolean isEnter) {
            this.isEnter = isEnter;
        }

        /**
         * Same pattern as isIsEnter: the bean property exposed by this pair is isAudit.
         */
        public boolean isIsAudit() {
            return isAudit;
        }

        public void setIsAudit(boolean isAudit) {
            this.isAudit = isAudit;
        }

        /**
         * Returns null until setWorkPlan is called. The entry holds the plan by reference, so
         * edits made on the returned object are seen through this entry.
         */
        public WorkPlanBean getWorkPlan() {
            return workPlan;
        }

        public void setWorkPlan(WorkPlanBean workPlan) {
            this.workPlan = workPlan;
        }

        private WorkPlanBean workPlan;

        /**
         * Returns null when no list was set, unlike WorkPlanItem.getCameraList, which creates an
         * empty list on demand. Callers must null-check here.
         */
        public List<CameraListBean> getCameraList() {
            return cameraList;
        }

        public void setCameraList(List<CameraListBean> cameraList) {
            this.cameraList = cameraList;
        }

        /**
         * Detailed plan record for one entry. Every field except the three int workPeopleNum
         * counters is a String, including times, coordinates, counts and flags. Nothing is parsed
         * or validated here, so callers must convert text such as beginTime or longitude
         * themselves and handle null.
         */
        public static class WorkPlanBean implements Serializable {


            /**
             * 工作联系单id（作业任务id）
             */
            private String workPlanId;

            public String getWorkPlanId() {
                return workPlanId;
            }

            public void setWorkPlanId(String workPlanId) {
                this.workPlanId = workPlanId;
            }

            /**
             * 工作地点
             */
            private String workLoocation;

            /**
             * workLoocation and workPlace are separate fields with separate accessors; setting one
             * leaves the other unchanged. The property name follows the field's spelling exactly.
             */
            public String getWorkLoocation() {
                return workLoocation;
            }

            public void setWorkLoocation(String workLoocation) {
                this.workLoocation = workLoocation;
            }

            /**
             * 车辆情况
             */
            private String vehicleCondition;

            public String getVehicleCondition() {
                return vehicleCondition;
            }

            public void setVehicleCondition(String vehicleCondition) {
                this.vehicleCondition = vehicleCondition;
            }

            /**
             * 经度
             */
            private String longitude;

            /**
             * Coordinates are text, so numeric use needs parsing. For example,
             * Double.parseDouble(getLongitude()) throws NullPointerException when the field was
             * never set, and NumberFormatException for non-numeric text.
             */
            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            /**
             * 纬度
             */
            private String latitude;

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            /**
             * 提交时间
             */
            private String submitTime;

            /**
             * No format is enforced on this or the other time fields. Sorting them by string
             * comparison matches time order only if every producer writes one fixed-width pattern.
             */
            public String getSubmitTime() {
                return submitTime;
            }

            public void setSubmitTime(String submitTime) {
                this.submitTime = submitTime;
            }

            /**
             * 局标准工艺，1是，0不是
             */
            private String peccmangeFlag;

            /**
             * Being a String, the flag must be compared as text. Writing
             * "1".equals(getPeccmangeFlag()) yields false rather than throwing when the field is
             * null.
             */
            public String getPeccmangeFlag() {
                return peccmangeFlag;
            }

            public void setPeccmangeFlag(String peccmangeFlag) {
                this.peccmangeFlag = peccmangeFlag;
            }

            private String other;

            public String getOther() {
                return other;
            }

            public void setOther(String other) {
                this.other = other;
            }

            /**
             * 值班周期类型
             */
            private String dutyCycleType;

            public String getDutyCycleType() {
                return dutyCycleType;
            }

            public void setDutyCycleType(String dutyCycleType) {
                this.dutyCycleType = dutyCycleType;
            }

            /**
             * 危险点及预控措施id
             */
            private String dangerousPoints;

            /**
             * 工作执行流程名称
             */
            private String workExecution;

            public String getWorkExecution() {
                return workExecution;
            }

            public void setWorkExecution(String workExecution) {
                this.workExecution = workExecution;
            }

            /**
             * 作业监督
             */
            private String workSupervision;

            public String getWorkSupervision() {
                return workSupervision;
            }

            public void setWorkSupervision(String workSupervision) {
                this.workSupervision = workSupervision;
            }

            /**
             * 退回原因
             */
            private String returnReason;

            public String getReturnReason() {
                return returnReason;
            }

            public void setReturnReason(String returnReason) {
                this.returnReason = returnReason;
            }

            /**
             * 工作票id
             */
            private String workTicket;

            public String getWorkTicket() {
                return workTicket;
            }

            public void setWorkTicket(String workTicket) {
                this.workTicket = workTicket;
            }

            /**
             * 工程类型
             */
            private String prpfessionalTypes;

            /**
             * Bean property names follow the field spellings as written here, such as
             * prpfessionalTypes and cancelReson. Anything matching properties by name must use
             * exactly these spellings.
             */
            public String getPrpfessionalTypes() {
                return prpfessionalTypes;
            }

            public void setPrpfessionalTypes(String prpfessionalTypes) {
                this.prpfessionalTypes = prpfessionalTypes;
            }

            /**
             * 工作单位类型
             */
            private String workUnitType;

            public String getWorkUnitType() {
                return workUnitType;
            }

            public void setWorkUnitType(String workUnitType) {
                this.workUnitType = workUnitType;
            }

            /**
             * 插入用户
             */
            private String insertUser;

            /**
             * None of the insert and update fields is filled automatically by this class; each
             * stays null unless a caller sets it.
             */
            public String getInsertUser() {
                return insertUser;
            }

            public void setInsertUser(String insertUser) {
                this.insertUser = insertUser;
            }

            /**
             * 插入时间
             */
            private String insertTime;

            public String getInsertTime() {
                return insertTime;
            }

            public void setInsertTime(String insertTime) {
                this.insertTime = insertTime;
            }

            /**
             * 更新用户
             */
            private String updateUser;

            public String getUpdateUser() {
                return updateUser;
            }

            public void setUpdateUser(String updateUser) {
                this.updateUser = updateUser;
            }

            /**
             * 更新时间
             */
            private String updateTime;

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * 补录人id
             */
            private String enterPeopleId;

            public String getEnterPeopleId() {
                return enterPeopleId;
            }

            public void setEnterPeopleId(String enterPeopleId) {
                this.enterPeopleId = enterPeopleId;
            }

            /**
             * 重点标志
             */
            private String emphasisFlag;

            public String getEmphasisFlag() {
                return emphasisFlag;
            }

            public void setEmphasisFlag(String emphasisFlag) {
                this.emphasisFlag = emphasisFlag;
            }

            /**
             * 临时原因
             */
            private String temporaryReason;

            public String getTemporaryReason() {
                return temporaryReason;
            }

            public void setTemporaryReason(String temporaryReason) {
                this.temporaryReason = temporaryReason;
            }


            /**
             * 责任人自有风险
             */
            private String personalRisk;

            /**
             * 责任人id
             */
            private String chargePersonId;


            /**
             * 建设单位id
             */
            private String buildUnitId;

            public String getBuildUnitId() {
                return buildUnitId;
            }

            public void setBuildUnitId(String buildUnitId) {
                this.buildUnitId = buildUnitId;
            }


            /**
             * 监区id
             */
            private String substationId;

            /**
             * Only the unit value is kept here, while WorkPlanItem also carries a separate
             * reportUnitName.
             */
            private String reportUnit;

            public String getReportUnit() {
                return reportUnit;
            }

            public void setReportUnit(String reportUnit) {
                this.reportUnit = reportUnit;
            }

            /**
             * buildUnitName and buildUnitId are independent. Setting the id does not look up or
             * change the name, so the two can disagree.
             */
            private String buildUnitName;

            public String getBuildUnitName() {
                return buildUnitName;
            }

            public void setBuildUnitName(String buildUnitName) {
                this.buildUnitName = buildUnitName;
            }

            private String voltCode;

            public String getVoltCode() {
                return voltCode;
            }

            public void setVoltCode(String voltCode) {
                this.voltCode = voltCode;
            }

            /**
             * 开始时间
             */
            private String beginTime;

            /**
             * beginTime and endTime are set separately. Nothing here checks that either is present
             * or that the end comes after the begin.
             */
            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            /**
             * 结束时间
             */
            private String endTime;

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            /**
             * 录入人名称
             */
            private String enterPeopleName;

            /**
             * 工作负责人
             */
            private String workManageName;

            /**
             * 工作类别
             */
            private String workType;
            private String workContent;

            /**
             * 编码
             */
            private String workPlanCode;

            /**
             * 临时类别
             */
            private String temporaryworkType;

            /**
             * 停电区域
             */
            private String powerOffAreas;

            /**
             * 工作地点
             */
            private String workPlace;


            /**
             * 工作任务id，父id
             */
            private String workingGroupId;

            /**
             * 工作人员人数
             */
            private String workPeopleNum;

            /**
             * 工作负责人电话
             */
            private String workManagePhone;
            /**
             * 工作人员
             */
            private String workPeopleName;

            /**
             * 工作人员id
             */
            private String workPeopleId;

            /**
             * workPeopleId, workPeopleName and workPeopleNum are independent strings. None is
             * derived from another, so keeping them consistent is up to the caller.
             */
            public String getWorkPeopleId() {
                return workPeopleId;
            }

            public void setWorkPeopleId(String workPeopleId) {
                this.workPeopleId = workPeopleId;
            }

            /**
             * 工作单位id
             */
            private String workUnit;

            public String getWorkUnit() {
                return workUnit;
            }

            public void setWorkUnit(String workUnit) {
                this.workUnit = workUnit;
            }

            /**
             * 补录工作票人情况
             */
            private String enterSituation;

            /**
             * 电网风险告知书
             */
            private String powerGridRisk;

            public String getPowerGridRisk() {
                return powerGridRisk;
            }

            public void setPowerGridRisk(String powerGridRisk) {
                this.powerGridRisk = powerGridRisk;
            }

            /**
             * 是否分配
             */
            private String isAllot;
            //风险等级
            private String riskLevel;

            /**
             * Accessors for many fields are grouped here, apart from their declarations; their
             * position has no effect on behavior.
             */
            public String getDangerousPoints() {
                return dangerousPoints;
            }

            public void setDangerousPoints(String dangerousPoints) {
                this.dangerousPoints = dangerousPoints;
            }

            public String getRiskLevel() {
                return riskLevel;
            }

            public void setRiskLevel(String riskLevel) {
                this.riskLevel = riskLevel;
            }

            public String getWorkType() {
                return workType;
            }

            public void setWorkType(String workType) {
                this.workType = workType;
            }

            public String getWorkContent() {
                return workContent;
            }

            public void setWorkContent(String workContent) {
                this.workContent = workContent;
            }

            public String getWorkPlanCode() {
                return workPlanCode;
            }

            public void setWorkPlanCode(String workPlanCode) {
                this.workPlanCode = workPlanCode;
            }

            public String getTemporaryworkType() {
                return temporaryworkType;
            }

            public void setTemporaryworkType(String temporaryworkType) {
                this.temporaryworkType = temporaryworkType;
            }

            public String getPowerOffAreas() {
                return powerOffAreas;
            }

            public void setPowerOffAreas(String powerOffAreas) {
                this.powerOffAreas = powerOffAreas;
            }

            public String getWorkPlace() {
                return workPlace;
            }

            public void setWorkPlace(String workPlace) {
                this.workPlace = workPlace;
            }

            public String getWorkingGroupId() {
                return workingGroupId;
            }

            public void setWorkingGroupId(String workingGroupId) {
                this.workingGroupId = workingGroupId;
            }

            public String getWorkPeopleNum() {
                return workPeopleNum;
            }

            public void setWorkPeopleNum(String workPeopleNum) {
                this.workPeopleNum = workPeopleNum;
            }

            public String getWorkManagePhone() {
                return workManagePhone;
            }

            public void setWorkManagePhone(String workManagePhone) {
                this.workManagePhone = workManagePhone;
            }

            public String getWorkPeopleName() {
                return workPeopleName;
            }

            public void setWorkPeopleName(String workPeopleName) {
                this.workPeopleName = workPeopleName;
            }

            public String getEnterSituation() {
                return enterSituation;
            }

            public void setEnterSituation(String enterSituation) {
                this.enterSituation = enterSituation;
            }

            /**
             * isAllot is a String, so its getter is getIsAllot and the bean property is isAllot.
             * This differs from the boolean pair in ItemsBean, which needs isIsEnter to expose the
             * same kind of name.
             */
            public String getIsAllot() {
                return isAllot;
            }

            public void setIsAllot(String isAllot) {
                this.isAllot = isAllot;
            }

            public String getChargePersonId() {
                return chargePersonId;
            }

            public void setChargePersonId(String chargePersonId) {
                this.chargePersonId = chargePersonId;
            }

            public String getPersonalRisk() {
                return personalRisk;
            }

            public void setPersonalRisk(String personalRisk) {
                this.personalRisk = personalRisk;
            }

            /**
             * The record holds only a substation id, while WorkPlanItem holds a substationName
             * instead; neither class converts one into the other.
             */
            public String getSubstationId() {
                return substationId;
            }

            public void setSubstationId(String substationId) {
                this.substationId = substationId;
            }

            public String getEnterPeopleName() {
                return enterPeopleName;
            }

            public void setEnterPeopleName(String enterPeopleName) {
                this.enterPeopleName = enterPeopleName;
            }

            public String getWorkManageName() {
                return workManageName;
            }

            public void setWorkManageName(String workManageName) {
                this.workManageName = workManageName;
            }


            /**
             * 现场负责人 字符串
             */
            private String enterPeopleNameX;
            /**
             * 现场负责人 id
             */
            private String enterPeopleNameXId;
            /**
             * 专责监护人id
             */
            private String enterPeopleNameCId;

            /**
             * The X person has both a text field and an id field here, but the C person has only
             * this id field. WorkPlanItem, by contrast, carries the enterPeopleNameC text.
             */
            public String getEnterPeopleNameCId() {
                return enterPeopleNameCId;
            }

            public void setEnterPeopleNameCId(String enterPeopleNameCId) {
                this.enterPeopleNameCId = enterPeopleNameCId;
            }

            public String getEnterPeopleNameXId() {
                return enterPeopleNameXId;
            }

            public void setEnterPeopleNameXId(String enterPeopleNameXId) {
                this.enterPeopleNameXId = enterPeopleNameXId;
            }

            public String getEnterPeopleNameX() {
                return enterPeopleNameX;
            }

            public void setEnterPeopleNameX(String enterPeopleNameX) {
                this.enterPeopleNameX = enterPeopleNameX;
            }

            /**
             * The three counters are int, so unset values read 0 rather than null, and 0 cannot be
             * told apart from "never set". They are not tied to the String workPeopleNum.
             */
            public int getWorkPeopleNumZy() {
                return workPeopleNumZy;
            }

            public void setWorkPeopleNumZy(int workPeopleNumZy) {
                this.workPeopleNumZy = workPeopleNumZy;
            }

            public int getWorkPeopleNumWb() {
                return workPeopleNumWb;
            }

            public void setWorkPeopleNumWb(int workPeopleNumWb) {
                this.workPeopleNumWb = workPeopleNumWb;
            }

            public int getWorkPeopleNumCy() {
                return workPeopleNumCy;
            }

            public void setWorkPeopleNumCy(int workPeopleNumCy) {
                this.workPeopleNumCy = workPeopleNumCy;
            }

            private int workPeopleNumZy;
            private int workPeopleNumWb;
            private int workPeopleNumCy;
            private String workTeam;

            public String getWorkTeam() {
                return workTeam;
            }

            public void setWorkTeam(String workTeam) {
                this.workTeam = workTeam;
            }

            public String getCancelReson() {
                return cancelReson;
            }

            public void setCancelReson(String cancelReson) {
                this.cancelReson = cancelReson;
            }

            private String cancelReson;

            private String picUploadFlg;

            /**
             * A String flag like peccmangeFlag; compare it as text and expect null when it is
             * unset.
             */
            public String getPicUploadFlg() {
                return picUploadFlg;
            }

            public void setPicUploadFlg(String picUploadFlg) {
                this.picUploadFlg = picUploadFlg;
            }
        }

        /**
         * One camera entry with two text fields. The getter getCamera_name exposes the bean
         * property camera_name, underscore included, so renaming the field or its methods changes
         * that name.
         */
        public static class CameraListBean implements Serializable {
            private String puid;
            private String camera_name;

            public String getPuid() {
                return puid;
            }

            public void setPuid(String puid) {
                this.puid = puid;
            }

            public String getCamera_name() {
                return camera_name;
            }

            public void setCamera_name(String camera_name) {
                this.camera_name = camera_name;
            }
        }
    }
}
