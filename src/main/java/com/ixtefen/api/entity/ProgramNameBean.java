/*
 * Models a paged listing result: a count, a list of project records and an untyped dicts list, all
 * held as plain get/set properties. Each record in ItemsBean holds contract, unit, manager and
 * audit details, with unit names kept beside the raw unit fields. Both classes implement
 * Serializable, so the whole graph can be written with Java object serialization. That works only
 * if every value actually stored in the Object- and List-typed fields is serializable too.
 */
package com.ixtefen.api.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Nothing here ties itemCount to the size of items; each is set on its own, so a caller must not
 * assume itemCount equals items.size(), and items and dicts stay null until set.
 */
public class ProgramNameBean implements Serializable {
    private int itemCount;
    private List<ItemsBean> items;
    /**
     * Typed as List<?>, so entries can be read only as Object; when serializing, the list and each
     * element must be serializable or writeObject throws NotSerializableException.
     */
    private List<?> dicts;

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it are seen
     * by this bean and by anyone else holding the same reference.
     */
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
     * One record of the listing. String and Object fields are stored exactly as set, with no
     * defaults beyond null and no validation; the getters and setters just pass the reference
     * through.
     */
    public static class ItemsBean implements Serializable {
        private String contractId;
        private String contractorManager;
        /**
         * Object-typed fields such as this one, createTime, createUser, outsourcingType, phone,
         * projectType, staff, updateTime and updateUser accept any value, so readers must check
         * the runtime type before casting; each must hold a Serializable value, or null, for the
         * record to serialize.
         */
        private Object contractorProManager;
        private String contractorUnit;
        private Object createTime;
        private Object createUser;
        private String id;
        private String outContractingUnit;
        private Object outsourcingType;
        private Object phone;
        private String projectContent;
        private String projectName;
        private String proSafetyAgreement;
        private Object projectType;
        private Object staff;
        private String supervisionUnit;
        private Object updateTime;
        private Object updateUser;
        private String workPlanId;
        /**
         * The three ...Name fields sit beside supervisionUnit, outContractingUnit and
         * contractorUnit; nothing in this class keeps a name in step with its matching unit field,
         * so setting one leaves the other unchanged.
         */
        private String supervisionUnitName;
        private String outContractingUnitName;
        private String contractorUnitName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getContractId() {
            return contractId;
        }

        public void setContractId(String contractId) {
            this.contractId = contractId;
        }

        public String getProjectContent() {
            return projectContent;
        }

        public void setProjectContent(String projectContent) {
            this.projectContent = projectContent;
        }

        public Object getOutsourcingType() {
            return outsourcingType;
        }

        public void setOutsourcingType(Object outsourcingType) {
            this.outsourcingType = outsourcingType;
        }

        public String getSupervisionUnit() {
            return supervisionUnit;
        }

        public void setSupervisionUnit(String supervisionUnit) {
            this.supervisionUnit = supervisionUnit;
        }

        public String getOutContractingUnit() {
            return outContractingUnit;
        }

        public void setOutContractingUnit(String outContractingUnit) {
            this.outContractingUnit = outContractingUnit;
        }

        public String getContractorManager() {
            return contractorManager;
        }

        public void setContractorManager(String contractorManager) {
            this.contractorManager = contractorManager;
        }

        public String getContractorUnit() {
            return contractorUnit;
        }

        public void setContractorUnit(String contractorUnit) {
            this.contractorUnit = contractorUnit;
        }

        public Object getContractorProManager() {
            return contractorProManager;
        }

        public void setContractorProManager(Object contractorProManager) {
            this.contractorProManager = contractorProManager;
        }

        /**
         * Like the other Object getters, returns whatever was stored, with no conversion to
         * String.
         */
        public Object getPhone() {
            return phone;
        }

        public void setPhone(Object phone) {
            this.phone = phone;
        }

        public Object getStaff() {
            return staff;
        }

        public void setStaff(Object staff) {
            this.staff = staff;
        }

        public String getProSafetyAgreement() {
            return proSafetyAgreement;
        }

        public void setProSafetyAgreement(String proSafetyAgreement) {
            this.proSafetyAgreement = proSafetyAgreement;
        }

        public String getWorkPlanId() {
            return workPlanId;
        }

        public void setWorkPlanId(String workPlanId) {
            this.workPlanId = workPlanId;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Object getCreateUser() {
            return createUser;
        }

        public void setCreateUser(Object createUser) {
            this.createUser = createUser;
        }

        public Object getUpdateUser() {
            return updateUser;
        }

        public void setUpdateUser(Object updateUser) {
            this.updateUser = updateUser;
        }

        public Object getProjectType() {
            return projectType;
        }

        public void setProjectType(Object projectType) {
            this.projectType = projectType;
        }

        public String getSupervisionUnitName() {
            return supervisionUnitName;
        }

        public void setSupervisionUnitName(String supervisionUnitName) {
            this.supervisionUnitName = supervisionUnitName;
        }

        public String getOutContractingUnitName() {
            return outContractingUnitName;
        }

        public void setOutContractingUnitName(String outContractingUnitName) {
            this.outContractingUnitName = outContractingUnitName;
        }

        public String getContractorUnitName() {
            return contractorUnitName;
        }

        public void setContractorUnitName(String contractorUnitName) {
            this.contractorUnitName = contractorUnitName;
        }
    }
}
