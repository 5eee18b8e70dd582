/*
 * Pairs one function tree node with the permission objects that apply to it; both are held exactly
 * as passed in, with no copying or checks.
 */
package com.garronia.pi6000.ua.integrate.vo;

import java.util.List;

/**
 * 功能 <功能信息+权限信息>
 *   
 * @see com.garronia.pi6000.ua.integrate.vo.FunctionNode
 */
public class FunctionContext extends ExtProperty{
	
	private static final long serialVersionUID = 1L;
	
    FunctionNode funcNode;
    
    List<PermissionObject> perObjs;

	public FunctionNode getFuncNode() {
		return funcNode;
	}

	public void setFuncNode(FunctionNode funcNode) {
		this.funcNode = funcNode;
	}

	public List<PermissionObject> getPerObjs() {
		return perObjs;
	}

	public void setPerObjs(List<PermissionObject> perObjs) {
		this.perObjs = perObjs;
	}
    
	
}
