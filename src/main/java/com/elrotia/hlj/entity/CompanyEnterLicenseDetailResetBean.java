/*
 * Pairs a detail group name with the CompanyLicenseDetailAdapterBean rows shown under it; the
 * constructor keeps the caller's list reference as given.
 */
package com.elrotia.hlj.entity;

import java.util.List;

public class CompanyEnterLicenseDetailResetBean {
    public String detailName;
    public List<CompanyLicenseDetailAdapterBean> detailList;

    public CompanyEnterLicenseDetailResetBean(String detailName,List<CompanyLicenseDetailAdapterBean> detailList) {
        this.detailName = detailName;
        this.detailList = detailList;
    }
}
