/*
 * Serializable tree node with id, name, order index, parent id, leaf and expanded flags, links and
 * extra props, plus a list of children added with addChild. The parent link is the pid string, set
 * separately; addChild does not change the child's pid.
 */
package com.garronia.pi6000.framework.po;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 树节点
 */
public class TreeNode implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private int index;
	private String pid;
	private boolean isLeaf;
	private boolean expanded;
	private String iconUrl;
	private String nodeType;
	private String url;
	private String ext;
	private Map props;
	/**
	 * Starts empty and has no setter, so getChildren is never null; it returns the live list.
	 */
	private List<TreeNode> children = new ArrayList<TreeNode>();

	/**
	 * No-argument constructor leaves every field at its default.
	 */
	public TreeNode() {
	}

	public TreeNode(String id, String name) {
		this.id = id;
		this.name = name;
	}

	/**
	 * Chains to the two-argument constructor, then sets the index.
	 */
	public TreeNode(String id, String name, int index) {
		this(id, name);
		this.index = index;
	}

	public String getId() {
		return id;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	/**
	 * Named setIsLeaf, so bean tools map it to a property called isLeaf.
	 */
	public void setIsLeaf(boolean isLeaf) {
		this.isLeaf = isLeaf;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setNodeType(String nodeType) {
		this.nodeType = nodeType;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	public void setProps(Map props) {
		this.props = props;
	}

	public void addChild(TreeNode child) {
		children.add(child);
	}

	public List<TreeNode> getChildren() {
		return children;
	}
}
