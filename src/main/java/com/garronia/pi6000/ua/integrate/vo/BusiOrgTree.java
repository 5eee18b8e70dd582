/*
 * Pairs a business application with the list of root nodes of its organization trees; it is a
 * plain holder with no behavior of its own.
 */
package com.garronia.pi6000.ua.integrate.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务组织树
 */
public class BusiOrgTree {
	
	/** 业务组织树的根节点 */
	List<BusiOrgNode> busiOrgNode = new ArrayList<BusiOrgNode>();
	
	BusinessApplication busiApp;
	
	public BusinessApplication getBusiApp() {
		return busiApp;
	}
	public void setBusiApp(BusinessApplication busiApp) {
		this.busiApp = busiApp;
	}
	
	public List<BusiOrgNode> getBusiOrgNode() {
		return busiOrgNode;
	}
	public void setBusiOrgNode(List<BusiOrgNode> busiOrgNode) {
		this.busiOrgNode = busiOrgNode;
	}
}
