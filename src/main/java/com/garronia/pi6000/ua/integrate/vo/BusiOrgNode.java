/*
 * Models a business organization tree as nodes, each holding one organization VO and a list of
 * child nodes. It also flattens such a tree into a list of organization entities.
 */
package com.garronia.pi6000.ua.integrate.vo;

import com.garronia.pi6000.ua.po.AppOrgUnit;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 业务组织树新建节点实体类
 */
public class BusiOrgNode extends ExtProperty {

	/** 序列化ID */
	private static final long serialVersionUID = 1L;
	
	/** 当前节点 */
	BusinessOrganization currentNode;
	
	/** 后继节点 */
	List<BusiOrgNode> nextNode = new ArrayList<BusiOrgNode>();

	public BusinessOrganization getCurrentNode() {
		return currentNode;
	}

	public void setCurrentNode(BusinessOrganization currentNode) {
		this.currentNode = currentNode;
	}

	public List<BusiOrgNode> getNextNode() {
		return nextNode;
	}

	public void setNextNode(List<BusiOrgNode> nextNode) {
		this.nextNode = nextNode;
	}
	
	/**
	 * 业务组织树转成List 深度遍历
	 * @param rootNode 根节点
	 * @return 组织实体列表
	 */
	public static List<AppOrgUnit> transfor(BusiOrgNode rootNode) {
		// The result gets one entity per node reached from the root, each produced by
		// BusinessOrganization.transfer on that node's current organization.
		List<AppOrgUnit> result = new ArrayList<AppOrgUnit>();
		Stack<BusiOrgNode> stack = new Stack<BusiOrgNode>();
		stack.add(rootNode);
		
		BusiOrgNode node ;
		// Iterative depth-first pre-order walk: each node is converted when it is popped, so a
		// parent always comes before its descendants in the result.
		while(!stack.isEmpty()){
			node = stack.pop();
			result.add(BusinessOrganization.transfer(node.getCurrentNode()));
			
			List<BusiOrgNode> nextNodeList = node.getNextNode();
			if(nextNodeList != null && !nextNodeList.isEmpty()){
				// Children are pushed in list order and popped in reverse. For a root with
				// children A then B, the result is root, B, B's subtree, A, then A's subtree.
				for(BusiOrgNode item:nextNodeList){
					stack.push(item);
				}
			}
		}
		return result;
	}
}
