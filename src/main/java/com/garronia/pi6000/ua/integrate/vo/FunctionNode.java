/*
 * Wraps one Function as a tree node holding its child nodes, its function-permission list and its
 * data-permission list. transfer builds a childless node and attaches the permissions stored under
 * the function's id. transfor walks a finished tree depth-first and flattens every node into a
 * Func through Function.transferFunctionToElemFunc.
 */
package com.garronia.pi6000.ua.integrate.vo;

import com.garronia.pi6000.ua.po.Func;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * 功能 <功能结构节点>
 *  
 * @see com.garronia.pi6000.ua.integrate.vo.Function
 * @see com.garronia.pi6000.ua.integrate.vo.FunctionTree
 */
public class FunctionNode extends ExtProperty{
	
	private static final long serialVersionUID = 1L;
	//当前节点
	Function currentNode;
	
	//子节点
	List<FunctionNode> nextNode = new ArrayList<FunctionNode>();
	
	/**
	 * 当前节点功能权限
	 */
	List<PermissionNode> currentPermissionNode;
	
	/**
	 * 当前节点数据权限
	 */
	List<DataSet> currentdts;
    
	public Function getCurrentNode() {
		return currentNode;
	}

	public void setCurrentNode(Function currentNode) {
		this.currentNode = currentNode;
	}
	
	public List<FunctionNode> getNextNode() {
		return nextNode;
	}

	public void setNextNode(List<FunctionNode> nextNode) {
		this.nextNode = nextNode;
	}

	public List<PermissionNode> getCurrentPermissionNode() {
		return currentPermissionNode;
	}

	public void setCurrentPermissionNode(
			List<PermissionNode> currentPermissionNode) {
		this.currentPermissionNode = currentPermissionNode;
	}

	public List<DataSet> getCurrentdts() {
		return currentdts;
	}

	public void setCurrentdts(List<DataSet> currentdts) {
		this.currentdts = currentdts;
	}

	/**
	 * When the map is non-null and non-empty, func must be non-null because its id is the lookup
	 * key. A missing key, a null map or an empty map leaves the permission list null.
	 */
	public static FunctionNode transfer(Function func,Map<String, List<PermissionNode>> per){
		FunctionNode result = new FunctionNode();
		result.setCurrentNode(func);
		if(per != null && !per.isEmpty())
			result.setCurrentPermissionNode(per.get(func.getId()));
		
		return result;
	}

	/**
	 * <p>将功能节点转化为list</p>
	 * 采用深度遍历算法
	 */
	public static List<Func> transfor(FunctionNode functionNode){
		
		List<Func> result = new ArrayList<Func>();
		
		// Uses an explicit stack, and children are pushed in list order and popped in reverse. For
		// root R with children A and B, and C under A, the result is R, B, A, C.
		Stack<FunctionNode> stack = new Stack<FunctionNode>();
		
		FunctionNode node = functionNode;
		
		stack.add(node);
		
		FunctionNode temp;
		
		List<FunctionNode> nextNodes;
		
		while(!stack.isEmpty()){
			temp = stack.pop();
			
			result.add(Function.transferFunctionToElemFunc(temp.getCurrentNode()));
			
			nextNodes = temp.getNextNode();
			
			// A node whose child list was replaced with null through setNextNode is treated as a
			// leaf.
			if(nextNodes == null || nextNodes.isEmpty()){
				continue;
			}
			else{
				for(FunctionNode v: nextNodes){
					stack.push(v);
				}
			}
		}
		
		return result;
		
	}
	
	
}
