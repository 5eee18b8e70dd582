/*
 * Maps trees of function nodes and their permission nodes onto UIPermission trees, and onto the
 * create, delete, modify and column visibility flags of a ViewMetaData. convertToPermInfoTree
 * builds the root node and then recurses through convertChildren along each node's getNextNode
 * list. For every node, getPermObjects gathers one PermissionObject per permission node, and
 * getPermType reduces that list to "allowrw", "allowro" or "unvisible".
 * setAttrDatasPermTypeWrapper first sets the metadata-level flags from the parent node, then
 * applies each child's type to the column whose name matches the child's business code. No fields
 * are kept; the metadata passed in is changed in place and returned.
 */
package com.garronia.pi6000.ua.integrate.service.handler;

import com.garronia.pi6000.ua.integrate.vo.FunctionNode;
import com.garronia.pi6000.ua.integrate.vo.PermissionNode;
import com.garronia.pi6000.ua.integrate.vo.PermissionObject;
import com.garronia.pi6000.ua.integrate.vo.UIPermission;
import com.garronia.pi6000.ua.integrate.vo.ViewAttributeData;
import com.garronia.pi6000.ua.integrate.vo.ViewMetaData;

import java.util.ArrayList;
import java.util.List;

public class PermissionHandler {

	/**
	 * convert the pi data structure of UI permission to ipss data structure
	 * 
	 * @param appCode
	 * @param fn
	 * @return UIPermission
	 */
	public UIPermission convertToPermInfoTree(String appCode, FunctionNode fn) {
		if (fn != null) {
			UIPermission pi = new UIPermission();
			pi.setAlias(fn.getCurrentNode().getBusiCode());
			pi.setIscId(fn.getCurrentNode().getId());
			// An empty permission list yields "allowrw", so a node with no permission nodes ends
			// up visible and writable.
			String type = getPermType(appCode, fn);
			if (type.equalsIgnoreCase("allowro")) {
				pi.setReadOnly(true);
				pi.setVisible(true);
			} else if (type.equalsIgnoreCase("allowrw")) {
				pi.setReadOnly(false);
				pi.setVisible(true);
			} else {
				// Reached for "unvisible"; readOnly is not set, so it keeps whatever default
				// UIPermission has.
				pi.setVisible(false);
			}
			// The children list is never null: it is empty when the node has no next nodes.
			pi.setChildren(convertChildren(appCode, fn.getNextNode()));
			return pi;
		} else {
			return null;
		}
	}

	/**
	 * Applies the same mapping as the root to each node, in list order, recursing once per tree
	 * level; null or empty input gives an empty list.
	 */
	private List<UIPermission> convertChildren(String appCode, List<FunctionNode> fns) {
		List<UIPermission> children = new ArrayList<UIPermission>();

		if (fns != null && fns.size() != 0) {
			for (FunctionNode fn : fns) {
				UIPermission pi = new UIPermission();
				pi.setAlias(fn.getCurrentNode().getBusiCode());
				pi.setIscId(fn.getCurrentNode().getId());
				String type = getPermType(appCode, fn);
				if (type.equalsIgnoreCase("allowro")) {
					pi.setReadOnly(true);
					pi.setVisible(true);
				} else if (type.equalsIgnoreCase("allowrw")) {
					pi.setReadOnly(false);
					pi.setVisible(true);
				} else {
					pi.setVisible(false);
				}
				pi.setChildren(convertChildren(appCode, fn.getNextNode()));
				children.add(pi);
			}
		}

		return children;
	}

	private String getPermType(String appCode, FunctionNode fn) {
		List<PermissionObject> pos = getPermObjects(fn);
		return getPermType(pos);
	}

	/**
	 * ABCD1 wins at once, ABCD2 lowers the default "unvisible" to "allowro", and other codes
	 * change nothing; for example [X, ABCD2] gives "allowro", [ABCD2, ABCD1] gives "allowrw", and
	 * [X] gives "unvisible".
	 */
	private String getPermType(List<PermissionObject> pos) {
		if (pos == null || pos.size() == 0)
			return "allowrw";
		String type = "unvisible";
		for (PermissionObject po : pos) {
			String busiCode = po.getBusiCode();
			if ("EDCBA1234567890ABCD1".equalsIgnoreCase(busiCode))
				return "allowrw";
			if ("EDCBA1234567890ABCD2".equalsIgnoreCase(busiCode))
				type = "allowro";
		}

		return type;

	}

	/**
	 * Keeps the order of the permission nodes; a null node or no permission nodes gives an empty
	 * list, which getPermType treats as "allowrw".
	 */
	private List<PermissionObject> getPermObjects(FunctionNode fn) {
		List<PermissionObject> pos = new ArrayList<PermissionObject>();

		if (fn != null) {
			List<PermissionNode> pns = fn.getCurrentPermissionNode();

			if (pns != null && pns.size() != 0) {
				for (PermissionNode pn : pns) {
					pos.add(pn.getCurrentPOs());
				}
			}
		}

		return pos;
	}

	/**
	 * set ViewMetaData and attributes permission type
	 * 
	 * @param parentNode
	 * @param metaData
	 * @return viewMetaData
	 */
	public ViewMetaData setAttrDatasPermTypeWrapper(FunctionNode parentNode,
			ViewMetaData metaData) {
		// Must run first: if this step clears the columns, the column pass below finds null and
		// changes nothing. parentNode must be non-null because getNextNode is called on it.
		metaData = setMetaDataPermType(parentNode, metaData);

		return setAttrDatasPermType(parentNode.getNextNode(), metaData);
	}

	private ViewMetaData setMetaDataPermType(FunctionNode parentNode,
			ViewMetaData metaData) {
		List<PermissionObject> pos = getPermObjects(parentNode);
		boolean isPiCanCreateEquals = contains(pos, "12345678901234567101");
		boolean isPiCanDelEquals = contains(pos, "12345678901234567201");
		// ABCD1 sets modify to true and ABCD2 sets it to false; with neither but the 303 code
		// present, only the columns are cleared and the create, delete and modify flags stay as
		// they were.
		boolean isUaCanModifyEquals = false;
		if(contains(pos, "EDCBA1234567890ABCD1")){
			isUaCanModifyEquals = true;
		}else if(contains(pos, "EDCBA1234567890ABCD2")){
			isUaCanModifyEquals = false;
		}else if(contains(pos, "12345678901234567303")){
			return handleMetaData(metaData);
		}
		
		metaData.setCanCreate(isPiCanCreateEquals);
		metaData.setCanDel(isPiCanDelEquals);
		metaData.setCanModify(isUaCanModifyEquals);
		return metaData;
	}

	/**
	 * The match ignores case; a null or empty list gives false.
	 */
	private boolean contains(List<PermissionObject> pos, String code) {
		if (pos == null || pos.size() == 0)
			return false;
		for (PermissionObject po : pos) {
			if (po.getBusiCode().equalsIgnoreCase(code))
				return true;
		}
		return false;
	}

	/**
	 * Children are applied in list order, so when two children carry the same business code, the
	 * later one's settings win on that column.
	 */
	private ViewMetaData setAttrDatasPermType(List<FunctionNode> children, ViewMetaData metaData) {
		if (children != null) {
			for (int i = 0; i < children.size(); i++) {
				List<PermissionObject> pos = getPermObjects(children.get(i));
				metaData = setAttrDataPermType(children.get(i).getCurrentNode()
						.getBusiCode(), pos, metaData);

			}
		}
		return metaData;
	}

	private ViewMetaData handleMetaData(ViewMetaData metaData) {
		metaData.setColumns(null);
		return metaData;
	}

	/**
	 * Only the first column whose name equals busiCode, ignoring case, is changed; a column with
	 * no matching child keeps its flags.
	 */
	private ViewMetaData setAttrDataPermType(String busiCode,
			List<PermissionObject> pos, ViewMetaData metaData) {
		List<ViewAttributeData> datas = metaData.getColumns();
		String type = getAttrDataPermType(pos);
		if (datas != null) {
			for (int i = 0; i < datas.size(); i++) {
				if (datas.get(i).getName().equalsIgnoreCase(busiCode)) {
					ViewAttributeData data = datas.get(i);
					if (type.equalsIgnoreCase("allowrw")) {
						data.setReadOnly(false);
						data.setVisible(true);
					} else if (type.equalsIgnoreCase("allowro")) {
						data.setReadOnly(true);
						data.setVisible(true);
					} else {
						data.setVisible(false);
					}
					break;
				}
			}
			metaData.setColumns(datas);
		}
		return metaData;
	}
	

	/**
	 * Uses the same priority rule as getPermType for function nodes: an empty list gives
	 * "allowrw", ABCD1 wins, and ABCD2 gives "allowro".
	 */
	private String getAttrDataPermType(List<PermissionObject> pos) {
		if (pos == null || pos.size() == 0)
			return "allowrw";

		String type = "unvisible";
		for (int i = 0; i < pos.size(); i++) {
			String busiCode = pos.get(i).getBusiCode();
			if ("EDCBA1234567890ABCD1".equalsIgnoreCase(busiCode))
				return "allowrw";
			if ("EDCBA1234567890ABCD2".equalsIgnoreCase(busiCode))
				type = "allowro";
		}

		return type;

	}

}
