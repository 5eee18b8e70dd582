// Stand-in for the Jiangsu appframe client (cn.com.jsepc.appframe): only the members this project calls.
package cn.com.jsepc.appframe.system.domain;

/**
 * 功能点，parentId 为上级功能点 id（顶层为 0），isleaf 表示叶子节点
 */
public class SysFunc {

	private Long id;
	private String parentId;
	private Long system_id;
	private String name;
	private String busicode;
	private String url;
	private String isAvaliable;
	private boolean isleaf;
	private String funcOtherInfo;

	public Long getId() {
		return id;
	}

	public String getParentId() {
		return parentId;
	}

	public Long getSystem_id() {
		return system_id;
	}

	public String getName() {
		return name;
	}

	public String getBusicode() {
		return busicode;
	}

	public String getUrl() {
		return url;
	}

	public String getIsAvaliable() {
		return isAvaliable;
	}

	public boolean getIsleafbool() {
		return isleaf;
	}

	public String getFuncOtherInfo() {
		return funcOtherInfo;
	}
}
