/*
 * Groups a business application with its top-level function nodes, each of which carries its own
 * children. References are held exactly as passed.
 */
package com.garronia.pi6000.ua.integrate.vo;

import java.util.List;

/**
 * 功能 <兼容服务包装返回结果>
 *  
 * @see com.garronia.pi6000.ua.integrate.vo.BusinessApplication
 * @see com.garronia.pi6000.ua.integrate.vo.FunctionNode
 */
public class FunctionTree extends ExtProperty{
	
	private static final long serialVersionUID = 1L;
	// 业务系统
	BusinessApplication busiApp;
	// 功能树结构
	List<FunctionNode> funcNode;
	
	/**
	 * 业务系统
	 */
	public BusinessApplication getBusiApp() {
		return busiApp;
	}
	/**
	 * 业务系统
	 */
	public void setBusiApp(BusinessApplication busiApp) {
		this.busiApp = busiApp;
	}
	/**
	 * 功能树结构
	 */
	public List<FunctionNode> getFuncNode() {
		return funcNode;
	}
	/**
	 * 功能树结构
	 */
	public void setFuncNode(List<FunctionNode> funcNode) {
		this.funcNode = funcNode;
	}
	
	
		
}
