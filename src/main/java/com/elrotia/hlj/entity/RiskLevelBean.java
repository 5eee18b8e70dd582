/*
 * Pairs a risk level display name with its int value; both are set by the constructor and are
 * public, so callers can change them.
 */
package com.elrotia.hlj.entity;

public class RiskLevelBean {
    public String riskLevelName;
    public int riskLevelValue;

    public RiskLevelBean(String riskLevelName, int riskLevelValue) {
        this.riskLevelName = riskLevelName;
        this.riskLevelValue = riskLevelValue;
    }
}
