/*
 * Describes one display row of a company license detail: a name and a value, with an optional
 * hint, hint name, attachment list and location flag. Each constructor fills a different subset of
 * these fields, and whatever it leaves out stays null, while the location flag stays false. After
 * construction only the attachment list and the hint name can be replaced; the other fields are
 * read-only through getters.
 */
package com.elrotia.hlj.entity;

import com.ixtefen.api.entity.CompanyLicenseDetailBean;

import java.util.List;

public class CompanyLicenseDetailAdapterBean {
    private String itemHint, itemName, itemValue,itemHintName;

    /**
     * Package-private, unlike the other fields, so classes in this package can reach it without
     * the accessors; it is null unless the five-argument constructor or setAnnexList supplies it.
     */
    List<CompanyLicenseDetailBean.ItemsBean.CretendialBean.AnnexListBean> annexList;

    /**
     * False by default; the constructor taking a boolean is the only one that sets it.
     */
    private boolean    isShowLocation = false;

    public CompanyLicenseDetailAdapterBean(String itemName, String itemValue) {
        this.itemName = itemName;
        this.itemValue = itemValue;
    }

    /**
     * Leaves itemHintName and annexList null.
     */
    public CompanyLicenseDetailAdapterBean(String itemName, String itemValue, String itemHint) {
        this.itemName = itemName;
        this.itemValue = itemValue;
        this.itemHint = itemHint;
    }

    public CompanyLicenseDetailAdapterBean(String itemName, String itemValue, String itemHint,String itemHintName) {
        this.itemName = itemName;
        this.itemValue = itemValue;
        this.itemHint = itemHint;
        this.itemHintName = itemHintName;
    }


    /**
     * The only constructor that fills the attachment list; it keeps the caller's list reference
     * rather than a copy.
     */
    public CompanyLicenseDetailAdapterBean(String itemName, String itemValue, String itemHint,String itemHintName,
                                           List<CompanyLicenseDetailBean.ItemsBean.CretendialBean.AnnexListBean> annexList) {
        this.itemName = itemName;
        this.itemValue = itemValue;
        this.itemHint = itemHint;
        this.itemHintName = itemHintName;
        this.annexList = annexList;
    }

    /**
     * Sets the location flag but leaves itemHintName and annexList null, so a row cannot carry
     * both a location flag and attachments through the constructors alone.
     */
    public CompanyLicenseDetailAdapterBean(String itemName, String itemValue, String itemHint, boolean isShowLocation) {
        this.itemName = itemName;
        this.itemValue = itemValue;
        this.itemHint = itemHint;
        this.isShowLocation = isShowLocation;
    }

    public List<CompanyLicenseDetailBean.ItemsBean.CretendialBean.AnnexListBean> getAnnexList() {
        return annexList;
    }

    public void setAnnexList(List<CompanyLicenseDetailBean.ItemsBean.CretendialBean.AnnexListBean> annexList) {
        this.annexList = annexList;
    }

    public String getItemHint() {
        return itemHint;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemValue() {
        return itemValue;
    }

    public boolean isShowLocation() {
        return isShowLocation;
    }

    public String getItemHintName() {
        return itemHintName;
    }

    public void setItemHintName(String itemHintName) {
        this.itemHintName = itemHintName;
    }
}
