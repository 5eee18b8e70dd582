/*
 * Groups one OnDutyBean and one SafetyDisclosureBean. Each is an independent reference, null until
 * its setter runs, and neither is checked.
 */
package com.ixtefen.api.entity;

public class WorkImplementBean {

    private OnDutyBean onDutyBean;
    private SafetyDisclosureBean safetyDisclosureBean;

    public SafetyDisclosureBean getSafetyDisclosureBean() {
        return safetyDisclosureBean;
    }

    public void setSafetyDisclosureBean(SafetyDisclosureBean safetyDisclosureBean) {
        this.safetyDisclosureBean = safetyDisclosureBean;
    }

    public OnDutyBean getOnDutyBean() {
        return onDutyBean;
    }

    public void setOnDutyBean(OnDutyBean onDutyBean) {
        this.onDutyBean = onDutyBean;
    }
}
