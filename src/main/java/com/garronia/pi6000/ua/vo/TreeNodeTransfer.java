/*
 * Static factories that turn each user-administration record (organisation system, base and
 * application org units, application, menu, function, role group, role, user) into a framework
 * TreeNode for a tree widget. Each overload builds a fresh node from the record's id and name. It
 * then sets the leaf and expanded flags, an icon path under "icons/", and a nodeType string that
 * tells the tree what kind of record the node holds, and most overloads add a props map of extra
 * fields. Menus, functions, roles, role groups and application org units also set pid, so callers
 * can nest nodes by matching a pid to an id. The methods keep no state and may be called in any
 * order.
 */
package com.garronia.pi6000.ua.vo;

import com.garronia.pi6000.framework.po.TreeNode;
import com.garronia.pi6000.ua.po.App;
import com.garronia.pi6000.ua.po.AppOrgUnit;
import com.garronia.pi6000.ua.po.AppRole;
import com.garronia.pi6000.ua.po.AppRoleGroup;
import com.garronia.pi6000.ua.po.BaseOrgUnit;
import com.garronia.pi6000.ua.po.Func;
import com.garronia.pi6000.ua.po.Menu;
import com.garronia.pi6000.ua.po.OrgSystem;
import com.garronia.pi6000.ua.po.OrgType;
import com.garronia.pi6000.ua.po.User;

import java.util.HashMap;
import java.util.Map;

/** 树节点转换 */
public class TreeNodeTransfer {

    /**
     * 关联系统转树节点。
     *
     * @param os 关联系统。
     *
     * @return 树节点。
     */
    public static TreeNode toTreeNode(OrgSystem os) {
        // Organisation systems are containers, so the node starts as a collapsed non-leaf that the
        // tree can expand to load children.
        TreeNode treeNode = new TreeNode(os.getId(), os.getName());
        treeNode.setIsLeaf(false);
        treeNode.setExpanded(false);
        treeNode.setIconUrl("icons/apporg.png");
        treeNode.setNodeType("orgsystem");
        return treeNode;
    }

    /**
     * 单位转树节点。
     *
     * @param orgUnit 单位。
     *
     * @return 树节点。
     */
    public static TreeNode toTreeNode(BaseOrgUnit orgUnit) {
        TreeNode treeNode = new TreeNode(orgUnit.getId(), orgUnit.getName());
        treeNode.setIsLeaf(false);
        treeNode.setExpanded(false);
        // The type code picks the node kind: "ROOT" and "DW" both yield nodeType "baseorgunit" and
        // differ only in icon. Any other code yields "BM" with the department icon, and so does
        // null, because the constant is the receiver of equals.
        if ("ROOT".equals(orgUnit.getOrgTypeCode())) {
            treeNode.setNodeType("baseorgunit");
            treeNode.setIconUrl("icons/orgunit_root.png");
        } else if ("DW".equals(orgUnit.getOrgTypeCode())) {
            treeNode.setNodeType("baseorgunit");
            treeNode.setIconUrl("icons/unit_base.png");
        } else {
            treeNode.setNodeType("BM");
            treeNode.setIconUrl("icons/bm_base.png");
        }

        // The three extension fields travel in props under the keys ext1 to ext3; a null value is
        // stored as a null entry rather than left out.
        Map m = new HashMap();
        m.put("ext1", orgUnit.getExt1());
        m.put("ext2", orgUnit.getExt2());
        m.put("ext3", orgUnit.getExt3());
        treeNode.setProps(m);
        return treeNode;
    }

    /**
     * 单位转树节点。
     *
     * @param orgUnit 单位。
     * @param orgType 组织类型。
     *
     * @return 树节点。
     */
    public static TreeNode toTreeNode(AppOrgUnit orgUnit, OrgType orgType) {
        TreeNode treeNode = new TreeNode(orgUnit.getId(), orgUnit.getName());
        treeNode.setPid(orgUnit.getPid());
        // Application org units are marked as leaves, unlike base org units, and carry pid and
        // index so the caller can place and sort them under a parent.
        treeNode.setIsLeaf(true);
        treeNode.setExpanded(false);
        // The node becomes a unit only when an OrgType is given and both its name is "单位" and its
        // code is "DW". A null orgType or any mismatch, such as code "DW" with another name, gives
        // a "部门" node.
        if (orgType != null && orgType.getName().equals("单位")
                && "DW".equals(orgType.getCode())) {
            treeNode.setIconUrl("icons/unit_app.png");
            treeNode.setNodeType("单位");
        } else {
            treeNode.setIconUrl("icons/bm_app.png");
            treeNode.setNodeType("部门");
        }
        // The record's order becomes the node index, which the tree can use to sort siblings.
        treeNode.setIndex(orgUnit.getOrder());

        Map m = new HashMap();
        m.put("ext1", orgUnit.getExt1());
        m.put("ext2", orgUnit.getExt2());
        m.put("ext3", orgUnit.getExt3());
        treeNode.setProps(m);
        return treeNode;
    }

    /**
     * 应用转树节点。
     *
     * @param app 应用。
     *
     * @return 树节点。
     */
    public static TreeNode toTreeNode(App app) {
        TreeNode treeNode = new TreeNode(app.getId(), app.getName());
        treeNode.setIsLeaf(false);
        treeNode.setNodeType("app");
        treeNode.setExpanded(false);
        treeNode.setIconUrl("icons/application.png");
        // Only the application's path is carried in props, so consumers of the node read the path
        // from there rather than from a node field.
        Map m = new HashMap();
        m.put("path", app.getPath());
        treeNode.setProps(m);
        return treeNode;
    }

    /**
     * 将菜单 po 转换为树节点。
     *
     * @param menu 菜单。
     *
     * @return 树节点。
     */
    public static TreeNode toTreeNode(Menu menu) {
        // Type 0 means a menu group, built as a collapsed non-leaf node; any other type value, not
        // just 1, falls to the leaf branch below.
        if (menu.getType() == 0) {
            // 节点类型：菜单组
            TreeNode treeNode = new TreeNode(menu.getId(), menu.getName(), menu
                    .getOrder());
            treeNode.setIsLeaf(false);
            treeNode.setNodeType("menugroup");
            treeNode.setExpanded(false);
            treeNode.setIconUrl("icons/menu_group.png");
            treeNode.setPid(menu.getPid());
            treeNode.setUrl(menu.getUrl());
            treeNode.setExt(menu.getExt());
            // The props map repeats pid, url and ext, which are also set as node fields, so code
            // reading either place sees the same values.
            Map m = new HashMap();
            m.put("appId", menu.getAppId());
            m.put("name", menu.getName());
            m.put("code", menu.getCode());
            m.put("url", menu.getUrl());
            m.put("desc", menu.getDesc());
            m.put("ext", menu.getExt());
            m.put("pid", menu.getPid());
            treeNode.setProps(m);
            return treeNode;
        } else {
            // 节点类型：菜单
            TreeNode treeNode = new TreeNode(menu.getId(), menu.getName(), menu
                    .getOrder());
            treeNode.setIsLeaf(true);
            treeNode.setNodeType("menu");
            treeNode.setExpanded(false);
            treeNode.setIconUrl("icons/menu.png");
            treeNode.setPid(menu.getPid());
            treeNode.setUrl(menu.getUrl());
            treeNode.setExt(menu.getExt());
            Map m = new HashMap();
            m.put("appId", menu.getAppId());
            m.put("name", menu.getName());
            m.put("code", menu.getCode());
            m.put("url", menu.getUrl());
            m.put("desc", menu.getDesc());
            m.put("ext", menu.getExt());
            m.put("pid", menu.getPid());
            // openType is added only for leaf menus; group nodes carry no such key.
            m.put("openType", menu.getOpentype());
            treeNode.setProps(m);
            return treeNode;
        }
    }

    /**
     * 将功能po 转换为树节点。
     *
     * @param func 功能。
     *
     * @return 树节点。
     */
    public static TreeNode toTreeNode(Func func) {
        // An isGroup value of exactly 1 makes a non-leaf "funcgroup" node, and 0 or any other
        // value makes a leaf "func" node. Both branches fill the same props keys, and unlike menus
        // no openType is added.
        if (func.getIsGroup() == 1) {
            TreeNode treeNode = new TreeNode(func.getId(), func.getName(), func
                    .getOrder());
            treeNode.setIsLeaf(false);
            treeNode.setNodeType("funcgroup");
            treeNode.setExpanded(false);
            treeNode.setIconUrl("icons/func_group.png");
            treeNode.setPid(func.getPid());
            treeNode.setUrl(func.getUrl());
            treeNode.setExt(func.getExt());
            Map m = new HashMap();
            m.put("appId", func.getAppId());
            m.put("name", func.getName());
            m.put("code", func.getCode());
            m.put("url", func.getUrl());
            m.put("desc", func.getDesc());
            m.put("ext", func.getExt());
            m.put("pid", func.getPid());
            treeNode.setProps(m);
            return treeNode;
        } else {
            TreeNode treeNode = new TreeNode(func.getId(), func.getName(), func
                    .getOrder());
            treeNode.setIsLeaf(true);
            treeNode.setNodeType("func");
            treeNode.setExpanded(false);
            treeNode.setIconUrl("icons/func.png");
            treeNode.setPid(func.getPid());
            treeNode.setUrl(func.getUrl());
            treeNode.setExt(func.getExt());
            Map m = new HashMap();
            m.put("appId", func.getAppId());
            m.put("name", func.getName());
            m.put("code", func.getCode());
            m.put("url", func.getUrl());
            m.put("desc", func.getDesc());
            m.put("ext", func.getExt());
            m.put("pid", func.getPid());
            treeNode.setProps(m);
            return treeNode;
        }

    }

    /**
     * 将岗位组 po 转换为树节点。
     *
     * @param group 岗位组。
     *
     * @return 树节点。
     */
    public static TreeNode toTreeNode(AppRoleGroup group) {
        // A null group yields a null node instead of an exception, so callers must check the
        // result; no other overload in this class checks its argument.
        if (group == null) {
            return null;
        }
        // 节点类型：岗位组
        TreeNode treeNode = new TreeNode(group.getId(), group.getName());
        treeNode.setPid(group.getPid());
        treeNode.setIsLeaf(false);
        // The root check compares the id with a fixed identifier and runs before the appId test,
        // so that group becomes "root" even if it has an appId. Otherwise a non-null appId gives
        // "approlegroup" and a null one gives "commonrolegroup".
        if (group.getId().equals("35dec207cf4a11e79a9b705a0f27e254")) {
            treeNode.setNodeType("root");
        } else if (group.getAppId() != null) {
            treeNode.setNodeType("approlegroup");
        } else {
            treeNode.setNodeType("commonrolegroup");
        }
        treeNode.setExpanded(false);
        treeNode.setIconUrl("icons/role_group.png");
        Map m = new HashMap();
        m.put("appId", group.getAppId());
        m.put("desc", group.getDesc());
        treeNode.setProps(m);
        return treeNode;
    }

    /**
     * 将岗位 po 转换为树节点。
     *
     * @param role 岗位。
     *
     * @return 树节点。
     */
    public static TreeNode toTreeNode(AppRole role) {
        // 节点类型：岗位
        TreeNode treeNode = new TreeNode(role.getId(), role.getName());
        treeNode.setPid(role.getPid());
        treeNode.setIsLeaf(true);
        // Type 0 gives "approle" and every other type value gives "commonrole". The type itself is
        // also kept in props, so the client can read it without parsing nodeType.
        if (role.getType() == 0) {
            treeNode.setNodeType("approle");
        } else {
            treeNode.setNodeType("commonrole");
        }

        treeNode.setExpanded(false);
        treeNode.setIconUrl("icons/role_m.png");
        Map m = new HashMap();
        m.put("groupId", role.getGroupId());
        m.put("code", role.getCode());
        m.put("type", role.getType());
        m.put("desc", role.getDesc());
        treeNode.setProps(m);
        return treeNode;
    }

    /**
     * 将用户 po 转换为树节点。
     *
     * @param user 用户。
     *
     * @return 树节点。
     */
    public static TreeNode toTreeNode(User user) {
        // 节点类型：用户
        TreeNode treeNode = new TreeNode(user.getId(), user.getName());
        treeNode.setIsLeaf(true);
        // User nodes are the only ones here created expanded; they are leaves, and ext is stored
        // both as a node field and in props.
        treeNode.setExpanded(true);
        treeNode.setNodeType("user");
        treeNode.setIconUrl("icons/user.png");
        treeNode.setExt(user.getExt());
        Map m = new HashMap();
        m.put("ext", user.getExt());
        treeNode.setProps(m);
        return treeNode;
    }
}
