/*
 * Tree node for permissions carrying an id, parent id, code, URL, an int type, an availability
 * flag, child nodes and an open map of extra properties. The tree is linked two ways: pid names a
 * parent by id, while children holds the node objects. Nothing here keeps the two links in step.
 * Most setters return this so that calls can chain, but setIsAvaliable returns nothing.
 */
package com.garronia.pi6000.ua.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionObject implements Serializable {
	public static final String NODE_TYPE_GROUP = "G";
	public static final String NODE_TYPE_ENTITY = "E";
	private static final long serialVersionUID = 1L;

	private String id;
	private String pid;
	private int isAvaliable;
	private String code;
	private String url;
	private int type;
	/**
	 * Both collections start empty, so addChild and put work on a new node with no setup.
	 */
	private List<PermissionObject> children = new ArrayList<>();
	private Map<String, Object> props = new HashMap<>();


	public PermissionObject(){}

	public PermissionObject(String id, String code, int type) {
		this.setId(id);
		this.setCode(code);
		this.setType(type);
	}

	public String getId() {
		return id;
	}

	public PermissionObject setId(String id) {
		this.id = id;
		return this;
	}

	public String getPid() {
		return pid;
	}

	public PermissionObject setPid(String pid) {
		this.pid = pid;
		return this;
	}

	public int getIsAvaliable() {
		return isAvaliable;
	}

	public void setIsAvaliable(int isAvaliable) {
		this.isAvaliable = isAvaliable;
	}

	public String getCode() {
		return code;
	}

	public PermissionObject setCode(String code) {
		this.code = code;
		return this;
	}

	public int getType() {
		return type;
	}

	public PermissionObject setType(int type) {
		this.type = type;
		return this;
	}

	/**
	 * Returns the live list, not a copy, so changes made by the caller alter this node.
	 */
	public List<PermissionObject> getChildren() {
		return children;
	}

	/**
	 * Replaces the list reference itself, so later addChild calls change the caller's list, and
	 * after a null list addChild throws NullPointerException.
	 */
	public PermissionObject setChildNodes(List<PermissionObject> children) {
		this.children = children;
		return this;
	}

	public Map<String, Object> getProps() {
		return props;
	}

	/**
	 * Same sharing as setChildNodes: put and get then work on the caller's map.
	 */
	public PermissionObject setProps(Map<String, Object> values) {
		this.props = values;
		return this;
	}
	
	/**
	 * Only String values go in through put, though the map holds Objects and setProps can supply
	 * any value.
	 */
	public PermissionObject put(String key,String value){
		this.getProps().put(key, value);
		return this;
	}
	
	public Object get(String key){
		return this.getProps().get(key);
	}
	
	public PermissionObject addChild(PermissionObject node){
		this.children.add(node);
		return this;
	}

	/**
	 * Appends in the given list's order; a null list throws NullPointerException.
	 */
	public PermissionObject addChild(List<PermissionObject> nodes){
		this.children.addAll(nodes);
		return this;
	}

	public String getUrl() {
		return url;
	}

	public PermissionObject setUrl(String url) {
		this.url = url;
		return this;
	}
}
