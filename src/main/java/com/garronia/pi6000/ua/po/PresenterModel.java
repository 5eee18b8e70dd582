/*
 * Maps one row of table PT_DM_PM onto a bean whose fields match its columns through @Column
 * annotations, and the @Table annotation here sets cached to false where the other entities in
 * this package set it to true. Getters read the private fields directly, while each setter passes
 * a property key and the new value to the inherited set method instead of assigning the field. In
 * every setter the key string equals the field name, so renaming a field also means changing that
 * literal. The constructors build on each other: id first, then name and template content, then
 * parameters, pkgID and url.
 */
package com.garronia.pi6000.ua.po;

import com.garronia.pi6000.framework.ormaping.annotation.Column;
import com.garronia.pi6000.framework.ormaping.annotation.GeneratedValue;
import com.garronia.pi6000.framework.ormaping.annotation.Table;
import com.garronia.pi6000.framework.po.DynamicBean;

import java.sql.Timestamp;
import java.sql.Types;

/**
 * <p>
 * 展现模式实体类
 * </p>
 */
@Table(name = "PT_DM_PM",cached=false)
public class PresenterModel extends DynamicBean {
    /**
	 * 版本号
	 */
	private static final long serialVersionUID = 1L;


	// 唯一标识
	@Column(
	        name = "PM_ID",
	        caption = "唯一标识",
	        dataType = Types.VARCHAR,
	        isPrimaryKey = true,
	        isNullable = false)
	@GeneratedValue(strategy = 2)
	private String id;

	// 包名
	@Column(
	        name = "PKG_ID",
	        caption = "包名",
	        dataType = Types.VARCHAR)
	private String pkgID;
	
    // 包名
    @Column(
            name = "APP_ID",
            caption = "包名",
            dataType = Types.VARCHAR)
    private String appID;

	// 展现模型名
	@Column(name = "PM_NAME", caption = "展现模型名", dataType = Types.VARCHAR)
	private String name;

	// 展现类型
	@Column(name = "PM_KIND", caption = "展现类型", dataType = Types.VARCHAR)
	private String kind;

	// 模板链接
	@Column(name = "PM_URL", caption = "模版链接", dataType = Types.VARCHAR)
	private String url;

	// 模板内容
	@Column(name = "PM_TPL", caption = "模板内容", dataType = Types.VARCHAR)
	private String pmTpl;

	// 模型参数
	@Column(name = "PM_PARAM", caption = "模型参数", dataType = Types.VARCHAR)
	private String param;

	// 扩展选项
	@Column(name = "PM_EXT", caption = "扩展选项", dataType = Types.VARCHAR)
	private String extopt;

	// 显示顺序
	@Column(name = "PM_DISPIDX", caption = "显示顺序", dataType = Types.INTEGER)
	@GeneratedValue(strategy = 1)
	private int dispidx;

	// 修改时间
	@Column(name = "PM_MTIME", caption = "修改时间", dataType = Types.TIMESTAMP, isModifyTime = true)
	private Timestamp mtime;
	// 创建时间
	@Column(name = "PM_CTIME", caption = "创建时间", dataType = Types.TIMESTAMP, isCreateTime = true)
	private Timestamp ctime;

	public PresenterModel() {
		super();
	}

	/**
	 * Writes the id field directly, while the other constructors with arguments go through setId
	 * and therefore through the inherited set call.
	 */
	public PresenterModel(String id) {
		super();
		this.id = id;
	}

	/**
	 * The three-argument form fills id, name and pmTpl, and leaves every other field at its Java
	 * default.
	 */
	public PresenterModel(String id, String name, String pmTpl) {
		super();
		setId(id);
		setName(name);
		setPmTpl(pmTpl);
	}

	/**
	 * Fills six string columns through their setters; kind, appID, extopt, dispidx and both
	 * timestamps are left untouched.
	 */
	public PresenterModel(String id, String name, String pmTpl, String param, String pkgID, String url) {
		super();
		setId(id);
		setName(name);
		setPmTpl(pmTpl);
		setParam(param);
		setPkgID(pkgID);
		setUrl(url);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		set("id", id);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		set("name", name);
	}

	public String getKind() {
		return kind;
	}

	public void setKind(String kind) {
		set("kind", kind);
	}

	public String getPmTpl() {
		return pmTpl;
	}

	public void setPmTpl(String pmTpl) {
		set("pmTpl", pmTpl);
	}

	public String getPkgID() {
		return pkgID;
	}

	public String getAppID() {
        return appID;
    }

	public void setPkgID(String pkgID) {
		set("pkgID", pkgID);
	}

    public void setAppID(String appID) {
        set("appID", appID);
    }

	public String getParam() {
		return param;
	}

	public void setParam(String param) {
		set("param", param);
	}

	public String getExtopt() {
		return extopt;
	}

	/**
	 * The method is named setExt but stores under the key extopt, which is the field that
	 * getExtopt returns.
	 */
	public void setExt(String extopt) {
		set("extopt", extopt);
	}

	/**
	 * dispidx is a primitive int, so it starts at 0 and cannot hold null; its column carries
	 * GeneratedValue with strategy 1, where the id uses strategy 2.
	 */
	public int getDispidx() {
		return dispidx;
	}

	public void setDispidx(int dispidx) {
		set("dispidx", dispidx);
	}

	public Timestamp getCtime() {
		return ctime;
	}

	public void setCtime(Timestamp ctime) {
		set("ctime", ctime);
	}

	public Timestamp getMtime() {
		return mtime;
	}

	/**
	 * The two timestamp columns are flagged isModifyTime and isCreateTime in their annotations,
	 * yet both setters still accept an explicit value.
	 */
	public void setMtime(Timestamp mtime) {
		set("mtime", mtime);
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		set("url", url);
	}
}
