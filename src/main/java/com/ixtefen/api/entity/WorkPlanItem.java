/*
 * Flat serializable record of one work plan: identifying, unit, schedule, people, risk, audit and
 * deletion fields, plus a list of camera entries. Apart from the camera list, every field is a
 * String with a plain get and set pair. No field is checked, converted or derived from another,
 * and no call order is needed. The camera list is the one member with behavior: it starts empty,
 * and its getter replaces a null with a new list, so readers never receive null from it. Many
 * field names match WorkPlanEntity.ItemsBean.WorkPlanBean, yet nothing in these files copies
 * values between the two.
 */
package com.ixtefen.api.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializing an item also writes cameraList and each of its elements, so every element must be
 * serializable. No serialVersionUID is declared, so adding or removing a field changes the
 * computed one and stops older serialized items from reading back.
 */
public class WorkPlanItem implements Serializable {

    /**
     * The field already starts as an empty ArrayList, so the null branch runs only after
     * setCameraList(null) or any other path that leaves the field null. In that case a fresh list
     * is stored and returned, and later calls return that same list. For example,
     * setCameraList(null) followed by getCameraList().add(x) leaves the item holding a one-element
     * list. The returned object is the live field, so additions change this item.
     */
    public List<CameraItem> getCameraList() {
        if (cameraList == null) {
            cameraList = new ArrayList<>();
        }
        return cameraList;
    }

    /**
     * Stores the caller's list reference without copying, so later changes the caller makes to
     * that list appear in this item. Null is accepted here and replaced lazily by the getter.
     */
    public void setCameraList(List<CameraItem> cameraList) {
        this.cameraList = cameraList;
    }

    /**
     * Every field in this block defaults to null. Times such as beginTime and endTime, and the
     * count workPeopleNum, are text that callers must parse and null-check themselves.
     */
    private String workPlanId;
    private String workPlanCode;
    private String supervisorUnit;
    private String subcontractUnit;
    private String projectName;
    private String reportUnit;
    private String workUnit;
    private String buildManageUnit;
    private String manageDepart;
    private String buildUnitName;
    private String workContent;
    private String workPlace;
    private String workType;
    private String riskLevel;
    private String workPeopleNum;
    private String beginTime;
    private String endTime;
    private String voltCode;
    private String emphasisFlag;
    private String enterPeopleName;
    private String powerGridRisk;
    private String workManageName;
    private String workManagePhone;
    private String substationName;
    private String powerCut;
    private String scheduAttr;
    private String liveWorkFlg;

    public String getWorkPlanId() {
        return workPlanId;
    }

    public void setWorkPlanId(String workPlanId) {
        this.workPlanId = workPlanId;
    }

    public String getWorkPlanCode() {
        return workPlanCode;
    }

    public void setWorkPlanCode(String workPlanCode) {
        this.workPlanCode = workPlanCode;
    }

    public String getReportUnit() {
        return reportUnit;
    }

    public void setReportUnit(String reportUnit) {
        this.reportUnit = reportUnit;
    }

    public String getSubstationName() {
        return substationName;
    }

    public void setSubstationName(String substationName) {
        this.substationName = substationName;
    }

    public String getVoltCode() {
        return voltCode;
    }

    public void setVoltCode(String voltCode) {
        this.voltCode = voltCode;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public String getScheduAttr() {
        return scheduAttr;
    }

    public void setScheduAttr(String scheduAttr) {
        this.scheduAttr = scheduAttr;
    }

    public String getPowerCut() {
        return powerCut;
    }

    public void setPowerCut(String powerCut) {
        this.powerCut = powerCut;
    }

    public String getLiveWorkFlg() {
        return liveWorkFlg;
    }

    public void setLiveWorkFlg(String liveWorkFlg) {
        this.liveWorkFlg = liveWorkFlg;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getWorkContent() {
        return workContent;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    public String getWorkPlace() {
        return workPlace;
    }

    public void setWorkPlace(String workPlace) {
        this.workPlace = workPlace;
    }

    /**
     * The counterpart in WorkPlanBean is named workingGroupId, so the two classes do not share a
     * property name for this value.
     */
    public String getWorkingGroup() {
        return workingGroup;
    }

    public void setWorkingGroup(String workingGroup) {
        this.workingGroup = workingGroup;
    }

    public String getWorkPeopleNum() {
        return workPeopleNum;
    }

    public void setWorkPeopleNum(String workPeopleNum) {
        this.workPeopleNum = workPeopleNum;
    }

    public String getWorkManageName() {
        return workManageName;
    }

    public void setWorkManageName(String workManageName) {
        this.workManageName = workManageName;
    }

    public String getWorkManagePhone() {
        return workManagePhone;
    }

    public void setWorkManagePhone(String workManagePhone) {
        this.workManagePhone = workManagePhone;
    }

    public String getEnterPeopleName() {
        return enterPeopleName;
    }

    public void setEnterPeopleName(String enterPeopleName) {
        this.enterPeopleName = enterPeopleName;
    }

    /**
     * WorkPlanBean has no text field for this person, only enterPeopleNameCId, so the two classes
     * carry different forms of the same role.
     */
    public String getEnterPeopleNameC() {
        return enterPeopleNameC;
    }

    public void setEnterPeopleNameC(String enterPeopleNameC) {
        this.enterPeopleNameC = enterPeopleNameC;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getManageDepart() {
        return manageDepart;
    }

    public void setManageDepart(String manageDepart) {
        this.manageDepart = manageDepart;
    }

    public String getBuildManageUnit() {
        return buildManageUnit;
    }

    public void setBuildManageUnit(String buildManageUnit) {
        this.buildManageUnit = buildManageUnit;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    public String getSubcontractUnit() {
        return subcontractUnit;
    }

    public void setSubcontractUnit(String subcontractUnit) {
        this.subcontractUnit = subcontractUnit;
    }

    public String getSupervisorUnit() {
        return supervisorUnit;
    }

    public void setSupervisorUnit(String supervisorUnit) {
        this.supervisorUnit = supervisorUnit;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public String getPowerGridRisk() {
        return powerGridRisk;
    }

    public void setPowerGridRisk(String powerGridRisk) {
        this.powerGridRisk = powerGridRisk;
    }

    /**
     * The initializer runs on construction, so a new item starts with an empty list. Java
     * deserialization skips field initializers for this class and restores whatever the stream
     * recorded, including null; the getter's guard covers that case.
     */
    private List<CameraItem> cameraList = new ArrayList<>();


    /**
     * 工作地点
     */
    private String workLoocation;

    /**
     * workLoocation and workPlace are kept separately here too; setting one leaves the other as it
     * was.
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
     * Kept as text, so numeric use needs parsing and must handle null or non-numeric values, which
     * make Double.parseDouble throw.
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
     * The flag must be compared as text. "1".equals(getPeccmangeFlag()) returns false rather than
     * throwing when the field is null.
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
     * 工作班组
     */
    private String workingGroup;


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

    public String getBuildUnitName() {
        return buildUnitName;
    }

    public void setBuildUnitName(String buildUnitName) {
        this.buildUnitName = buildUnitName;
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
     * 状态
     */
    private String state;

    /**
     * No set of allowed values is enforced; any string, or null, is stored as given.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * 插入用户
     */
    private String insertUser;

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

    public String getEmphasisFlag() {
        return emphasisFlag;
    }

    public void setEmphasisFlag(String emphasisFlag) {
        this.emphasisFlag = emphasisFlag;
    }

    private String enterPeopleNameC;

    /**
     * 是否删除
     */
    private String isDelete;

    /**
     * isDelete, deleteMan and deleteTime are set independently. Nothing here updates them
     * together, so a record can carry one without the others.
     */
    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * 删除人
     */
    private String deleteMan;

    public String getDeleteMan() {
        return deleteMan;
    }

    public void setDeleteMan(String deleteMan) {
        this.deleteMan = deleteMan;
    }

    /**
     * 删除时间
     */
    private String deleteTime;

    public String getDeleteTime() {
        return deleteTime;
    }

    public void setDeleteTime(String deleteTime) {
        this.deleteTime = deleteTime;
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
     * 工作组长
     */
    private String workTeam;

    public String getWorkTeam() {
        return workTeam;
    }

    public void setWorkTeam(String workTeam) {
        this.workTeam = workTeam;
    }

    /**
     * 成员自有风险
     */
    private String personalRisk;

    public String getPersonalRisk() {
        return personalRisk;
    }

    public void setPersonalRisk(String personalRisk) {
        this.personalRisk = personalRisk;
    }

    /**
     * 负责人Id
     */
    private String chargePersonId;

    public String getChargePersonId() {
        return chargePersonId;
    }

    public void setChargePersonId(String chargePersonId) {
        this.chargePersonId = chargePersonId;
    }

    /**
     * 申请单位名称
     */
    private String reportUnitName;

    /**
     * reportUnitName and reportUnit are independent; setting one does not fill or check the other.
     */
    public String getReportUnitName() {
        return reportUnitName;
    }

    public void setReportUnitName(String reportUnitName) {
        this.reportUnitName = reportUnitName;
    }

    //是否和调度计划相同
    private String sameFlag;

    /**
     * A String like the other flags: compare it as text and expect null when it was never set.
     */
    public String getSameFlag() {
        return sameFlag;
    }

    public void setSameFlag(String sameFlag) {
        this.sameFlag = sameFlag;
    }
}
