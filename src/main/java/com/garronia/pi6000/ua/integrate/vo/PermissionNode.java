/*
 * Value object extending ExtProperty that carries the permission object and the list of data sets
 * bound to one node, exposed through plain getters and setters.
 */
package com.garronia.pi6000.ua.integrate.vo;

import java.util.List;

public class PermissionNode extends ExtProperty{
	
	private static final long serialVersionUID = 1L;
	PermissionObject currentPOs; //当前节点绑定的POs
	List<DataSet> currentdts; //当前节点绑定的数据集合
	public PermissionObject getCurrentPOs() {
		return currentPOs;
	}
	public void setCurrentPOs(PermissionObject currentPOs) {
		this.currentPOs = currentPOs;
	}
	public List<DataSet> getCurrentdts() {
		return currentdts;
	}
	public void setCurrentdts(List<DataSet> currentdts) {
		this.currentdts = currentdts;
	}
	
	
}
