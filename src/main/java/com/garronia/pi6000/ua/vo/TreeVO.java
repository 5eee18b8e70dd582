/*
 * Tree value object that extends DynamicBean and is filled by TreeTransfer. Most setters store
 * their value through the inherited set method, keyed by the property name, while the getters
 * return the declared fields. setAppOrgUnitId and setProps are the only setters here that assign a
 * field directly. Extra attributes live in a separate props map, which starts as an empty HashMap
 * and is read and written by put and get.
 */
package com.garronia.pi6000.ua.vo;

import com.garronia.pi6000.framework.po.DynamicBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用树 vo。
 */
public class TreeVO extends DynamicBean {
    private static final long serialVersionUID = 1L;
    /** 标识 */
    private String id;
    /** 父节点标识 */
    private String pid;
    /** 应用组织单位标识 */
    private String appOrgUnitId;
    /** 应用标识 */
    private String appId;
    /** 组织类型编码 */
    private String orgTypeCode;
    /** 岗位组标识 */
    private String groupId;
    /** 名称 */
    private String name;
    /** 编码 */
    private String code;
    /** 描述 */
    private String desc;
    /** 节点类型 */
    private String nodeType;
    /** 图标 */
    private String img;
    /** 序号 */
    private String index;
    /** 顺序 */
    private int order;
    /**
     * url
     */
    private String url;
    /**
     * 长url
     */
    private String pageUrl;
    /** 类型 */
    private int type;
    /** 其他属性 */
    private String ext;
    /** 其他属性集合 */
    private Map<String, Object> props = new HashMap<String, Object>();

    /**
     * 设置标识
     *
     * @param id
     */

    public void setId(String id) {
        // The value goes to DynamicBean under the key "id"; every other set-based setter below
        // follows the same pattern, using its property name as the key.
        this.set("id", id);
    }

    /**
     * 获取标识
     *
     * @return
     */
    public String getId() {
        return id;
    }

    /**
     * 设置pid
     *
     * @param pid
     */
    public void setPid(String pid) {
        this.set("pid", pid);
    }

    /**
     * 获取pid
     *
     * @return
     */
    public String getPid() {
        return pid;
    }

    /**
     * 设置应用标识
     *
     * @param appId
     */
    public void setAppId(String appId) {
        this.set("appId", appId);

    }

    /**
     * 获取应用标识
     *
     * @return
     */
    public String getAppId() {
        return appId;
    }

    /**
     * 设置岗位组标识
     *
     * @param groupId
     */
    public void setGroupId(String groupId) {
        this.set("groupId", groupId);

    }

    /**
     * 获取岗位组标识
     *
     * @return
     */
    public String getGroupId() {
        return groupId;
    }

    /**
     * 设置名称
     *
     * @param name
     */
    public void setName(String name) {
        this.set("name", name);
    }

    /**
     * 获取名称
     *
     * @return
     */
    public String getName() {
        return name;
    }

    /**
     * 获取编码。
     *
     * @return
     */
    public String getCode() {
        return code;
    }

    /**
     * 设置编码。
     *
     * @param code
     */
    public void setCode(String code) {
        this.set("code", code);
    }

    /**
     * 设置节点类型
     *
     * @param nodeType
     */
    public void setNodeType(String nodeType) {
        this.set("nodeType", nodeType);
    }

    /***
     * 获取节点类型
     *
     * @return
     */
    public String getNodeType() {
        return nodeType;
    }

    /**
     * 设置图标
     *
     * @param img
     */
    public void setImg(String img) {
        this.set("img", img);
    }

    /**
     * 获取图标
     *
     * @return
     */
    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.set("url", url);
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.set("pageUrl", pageUrl);
    }

    /**
     * @return the index
     */
    public String getIndex() {
        return index;
    }

    /**
     * @param index the index to set
     */
    public void setIndex(String index) {
        this.set("index", index);
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        // The int is autoboxed to an Integer when passed to set; setType does the same.
        this.set("order", order);
    }

    /**
     * 获取描述。
     *
     * @return
     */
    public String getDesc() {
        return desc;
    }

    /**
     * 设置描述。
     *
     * @param desc
     */
    public void setDesc(String desc) {
        this.set("desc", desc);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.set("type", type);
    }

    public String getOrgTypeCode() {
        return orgTypeCode;
    }

    public void setOrgTypeCode(String orgTypeCode) {
        this.set("orgTypeCode", orgTypeCode);
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.set("ext", ext);
    }

    public String getAppOrgUnitId() {
        return appOrgUnitId;
    }

    public void setAppOrgUnitId(String appOrgUnitId) {
        // Unlike most setters, this writes the field directly and does not call set, so the value
        // is read back by getAppOrgUnitId but is not stored under any DynamicBean key.
        this.appOrgUnitId = appOrgUnitId;
    }

    /**
     * 设置其他属性集合。
     *
     * @param props
     */
    public void setProps(Map<String, Object> props) {
        // The caller's map replaces the default empty one, so later put calls write into the
        // caller's map; passing null makes put and get throw NullPointerException.
        this.props = props;
    }

    /**
     * 获取其他属性集合。
     *
     * @return
     */
    public Map<String, Object> getProps() {
        return props;
    }

    public void put(String key, String val) {
        // Writes into the props map, not through set, so a key added here is read back by get
        // below and not by the typed getters.
        this.getProps().put(key, val);
    }

    public Object get(String key) {
        // Reads only from props, so a key that was never put returns null.
        return this.getProps().get(key);
    }

}
