/*
 * Holds one UI control's permission (alias, id, read-only and visible flags) and its child
 * controls, forming a tree that toString prints recursively.
 */
package com.garronia.pi6000.ua.integrate.vo;

import java.util.List;

/**
	* 该类用于界面权限查询展示,给出父子节点对应的权限
*/
public class UIPermission {
	private String alias;
	private List<UIPermission> children;
	private String iscId;
	private boolean readOnly;
	private boolean visible;
	public String getAlias() {
		return alias;
	}
	public List<UIPermission> getChildren() {
		return children;
	}
	public String getIscId() {
		return iscId;
	}
	public boolean isReadOnly() {
		return readOnly;
	}
	public boolean isVisible() {
		return visible;
	}
	public void setAlias(String alias) {
		this.alias = alias;
	}
	public void setChildren(List<UIPermission> children) {
		this.children = children;
	}
	public void setIscId(String iscId) {
		this.iscId = iscId;
	}
	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	
	@Override
	public String toString() {
		// The printed text covers only alias and readOnly, leaving out iscId and visible.
		StringBuffer sb = new StringBuffer();
		sb.append("controlAlias: " + this.getAlias() + " readOnly: " + this.isReadOnly() );
		if (this.getChildren() == null || this.getChildren().size() == 0) {
			return sb.toString();
		}
		sb.append(" children:[ ");
		for (UIPermission p : this.getChildren()){
			sb.append(p.toString() + ",");
		}		
		// Drops the comma left after the last child, which always exists because the list is
		// non-empty here; for children A and B the tail reads "children:[ controlAlias: A
		// readOnly: true,controlAlias: B readOnly: false]".
		return sb.substring(0, sb.length()-1) + "]";
	}
	
}
