/*
 * Carries business application data across the integration interface and converts between it and
 * the App entity. Conversion in both directions maps only id, name, code and memo, and memo
 * corresponds to the entity's desc. After entity-to-VO conversion the other string fields stay
 * null, and they are never written back to an entity. Extension values come from ExtProperty, but
 * none are set or read by these conversions. The list conversion returns null instead of an empty
 * list when there is nothing to convert.
 */
package com.garronia.pi6000.ua.integrate.vo;

import com.garronia.pi6000.ua.po.App;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务应用接口用到的VO BusinessApplication
 */
public class BusinessApplication extends ExtProperty {
    /**
     * 序列号ID
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * 业务应用ID
     */
    private String id;
    /**
     * 业务应用组织机构类型主键
     */
    private String orgTypeId;
    /**
     * 业务应用名称
     */
    private String name;
    /**
     * 业务应用编号
     */
    private String code;
    /**
     * 业务应用单机部署主键
     */
    private String singleDeploy;
    /**
     * 业务应用组织机构性质主键
     */
    private String orgNatureId;
    /**
     * 业务应用单节点主键
     */
    private String singleNode;
    /**
     * 业务应用系统版本
     */
    private String sysSystemVersion;
    /**
     * 业务应用发布时间
     */
    private String pubDate;

    /**
     * 说明
     */
    private String memo;
    /**
     * 显示顺序
     */
    private String dispOrder;
    /**
     * 菜单树形模式
     */
    private String menuMode;

    /**
     * 可用性
     */
    private String isAvaliable;
    /**
     * 内外网隔离
     */
    private String isOutter;

    
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getOrgTypeId() {
        return orgTypeId;
    }
    public void setOrgTypeId(String orgTypeId) {
        this.orgTypeId = orgTypeId;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getCode() {
        return code;
    }
    public void setCode(String code) {
        this.code = code;
    }
    public String getSingleDeploy() {
        return singleDeploy;
    }
    public void setSingleDeploy(String singleDeploy) {
        this.singleDeploy = singleDeploy;
    }
    public String getOrgNatureId() {
        return orgNatureId;
    }
    public void setOrgNatureId(String orgNatureId) {
        this.orgNatureId = orgNatureId;
    }
    public String getSingleNode() {
        return singleNode;
    }
    public void setSingleNode(String singleNode) {
        this.singleNode = singleNode;
    }
    public String getSysSystemVersion() {
        return sysSystemVersion;
    }
    public void setSysSystemVersion(String sysSystemVersion) {
        this.sysSystemVersion = sysSystemVersion;
    }
    public String getPubDate() {
        return pubDate;
    }
    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }
    public String getMemo() {
        return memo;
    }
    public void setMemo(String memo) {
        this.memo = memo;
    }
    public String getDispOrder() {
        return dispOrder;
    }
    public void setDispOrder(String dispOrder) {
        this.dispOrder = dispOrder;
    }
    public String getMenuMode() {
        return menuMode;
    }
    public void setMenuMode(String menuMode) {
        this.menuMode = menuMode;
    }
    public String getIsAvaliable() {
        return isAvaliable;
    }
    public void setIsAvaliable(String isAvaliable) {
        this.isAvaliable = isAvaliable;
    }
    public String getIsOutter() {
        return isOutter;
    }
    public void setIsOutter(String isOutter) {
        this.isOutter = isOutter;
    }

    /**
     * 实体转VO
     * 
     * @param app
     *            po
     * @return vo
     */
    public static BusinessApplication transfer(App app) {
        // Because memo is filled from desc, a round trip through both transfer methods keeps id,
        // name, code and description. Deployment, version, publication date, display order, menu
        // mode and the availability and isolation flags are lost.
        BusinessApplication businessApplication = new BusinessApplication();
        businessApplication.setId(app.getId());
        businessApplication.setName(app.getName());
        businessApplication.setCode(app.getCode());
        businessApplication.setMemo(app.getDesc());
        return businessApplication;

    }
    
    /**VO转实体
     * @param businessApplication vo
     * @return App po
     */
    public static App transfer(BusinessApplication businessApplication) {
    	// Null input gives null, so an optional VO can be passed straight through without a check
    	// by the caller.
    	if(businessApplication == null){
    		return null;
    	}
    	// A new App is built on every call; the VO passed in is only read.
    	App app = new App();
    	app.setId(businessApplication.getId());
    	app.setName(businessApplication.getName());
    	app.setCode(businessApplication.getCode());
    	app.setDesc(businessApplication.getMemo());
        return app;
    }

    /**
     * list转换
     * 
     * @param appList
     * @return 列表为空时返回null
     */
    public static List<BusinessApplication> transfer(List<App> appList) {

        // The result list is built first but discarded when the input is null or empty.
        List<BusinessApplication> result = new ArrayList<BusinessApplication>();

        // Both a null list and an empty list yield null, not an empty list, so callers must
        // null-check before iterating. For a list of three apps, the result holds three VOs in the
        // same order.
        if (appList != null && appList.size() > 0) {
            //循环遍历对象集合
            for (App app : appList) {
                result.add(transfer(app));
            }

        } else {
            return null;
        }

        return result;
    }
    
}
