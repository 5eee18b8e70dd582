/*
 * Static factories that map the same user-administration records to TreeVO, this package's tree
 * value object, instead of the framework TreeNode. Each overload creates an empty TreeVO, copies
 * identifying fields through its setters, chooses a nodeType and a bare image file name with no
 * "icons/" prefix, and for several types adds a props map of extra fields. Parent links go through
 * pid: menus and functions fall back to their application id, roles point at their group and users
 * at their base org unit. A caller can therefore assemble one tree by matching pid to id. No state
 * is kept between calls.
 */
package com.garronia.pi6000.ua.vo;

import com.garronia.pi6000.framework.util.StringUtil;
import com.garronia.pi6000.ua.po.App;
import com.garronia.pi6000.ua.po.AppOrgUnit;
import com.garronia.pi6000.ua.po.AppRole;
import com.garronia.pi6000.ua.po.AppRoleGroup;
import com.garronia.pi6000.ua.po.BaseOrgUnit;
import com.garronia.pi6000.ua.po.Func;
import com.garronia.pi6000.ua.po.Menu;
import com.garronia.pi6000.ua.po.OrgSystem;
import com.garronia.pi6000.ua.po.User;

import java.util.HashMap;
import java.util.Map;

/**
 * 树
 */
public class TreeTransfer {

    /**
     * 将 App 转换为 TreeVO。
     * 
     * @param app
     *            应用。
     * 
     * @return 应用树
     */
    public static TreeVO toVO(App app) {
        TreeVO treeVO = new TreeVO();

        // Applications get no pid, so their VO can sit at the top of a menu or function tree whose
        // unparented items point here by appId.
        treeVO.setId(app.getId());
        treeVO.setName(app.getName());
        treeVO.setCode(app.getCode());
        treeVO.setDesc(app.getDesc());
        treeVO.setNodeType("app");
        treeVO.setImg("application.png");

        return treeVO;
    }

    /**
     * 将 OrgSystem 转换为 TreeVO。
     * 
     * @param os
     *            关联系统
     * 
     * @return 应用树
     */
    public static TreeVO toVO(OrgSystem os) {
        TreeVO treeVO = new TreeVO();

        treeVO.setId(os.getId());
        treeVO.setName(os.getName());
        treeVO.setDesc(os.getDesc());
        treeVO.setNodeType("orgsystem");
        treeVO.setImg("apporg.png");
        return treeVO;
    }

    /**
     * 将 Menu 转换为 TreeVO。
     * 
     * @param menu
     *            菜单。
     * 
     * @return 菜单树
     */
    public static TreeVO toVO(Menu menu) {
        TreeVO treeVO = new TreeVO();
        treeVO.setId(menu.getId());
        // When the menu's pid does not pass StringUtil.isNotBlank, the appId is used as parent.
        // For example, a top-level menu with appId "A1" hangs directly under the application node
        // whose id is "A1".
        if (StringUtil.isNotBlank(menu.getPid())) {
            treeVO.setPid(menu.getPid());
        } else {
            treeVO.setPid(menu.getAppId());
        }
        treeVO.setAppId(menu.getAppId());
        treeVO.setName(menu.getName());
        treeVO.setCode(menu.getCode());
        treeVO.setDesc(menu.getDesc());
        treeVO.setType(menu.getType());
        // Menus store their order only as the string index, not in the numeric order field.
        treeVO.setIndex(Integer.toString(menu.getOrder()));
        treeVO.setUrl(menu.getUrl());
        treeVO.setExt(menu.getExt());
        treeVO.setIndex(String.valueOf(menu.getOrder()));

        // Type 0 gives a "menugroup", and any other type gives a "menu" whose props also hold
        // openType. Unlike the TreeNode version, pid is not repeated in props.
        if (menu.getType() == 0) {
            treeVO.setNodeType("menugroup");
            treeVO.setImg("menu_group.png");
            Map<String, Object> m = new HashMap<String, Object>();
            m.put("appId", menu.getAppId());
            m.put("name", menu.getName());
            m.put("code", menu.getCode());
            m.put("url", menu.getUrl());
            m.put("desc", menu.getDesc());
            m.put("ext", menu.getExt());
            treeVO.setProps(m);
        } else {
            treeVO.setNodeType("menu");
            treeVO.setImg("menu.png");
            Map<String, Object> m = new HashMap<String, Object>();
            m.put("appId", menu.getAppId());
            m.put("name", menu.getName());
            m.put("code", menu.getCode());
            m.put("url", menu.getUrl());
            m.put("desc", menu.getDesc());
            m.put("ext", menu.getExt());
            m.put("openType", menu.getOpentype());
            treeVO.setProps(m);
        }

        return treeVO;
    }

    /**
     * 将 Func 转换为 TreeVO。
     * 
     * @param func
     *            功能。
     * 
     * @return 功能树
     */
    public static TreeVO toVO(Func func) {
        TreeVO treeVO = new TreeVO();
        treeVO.setId(func.getId());
        // Same parent fallback as for menus: a function without a pid that passes the check is
        // attached to its application id.
        if (StringUtil.isNotBlank(func.getPid())) {
            treeVO.setPid(func.getPid());
        } else {
            treeVO.setPid(func.getAppId());
        }
        treeVO.setAppId(func.getAppId());
        treeVO.setName(func.getName());
        treeVO.setCode(func.getCode());
        treeVO.setDesc(func.getDesc());
        treeVO.setType(func.getType());
        treeVO.setUrl(func.getUrl());
        treeVO.setIndex(Integer.toString(func.getOrder()));
        treeVO.setExt(func.getExt());
        // Functions set both the numeric order and its string form as index, so either can be used
        // for sorting.
        treeVO.setOrder(func.getOrder());
        treeVO.setIndex(String.valueOf(func.getOrder()));

        // Only isGroup equal to 1 makes a "funcgroup". Both branches fill identical props keys and
        // differ only in nodeType and image.
        if (func.getIsGroup() == 1) {
            treeVO.setNodeType("funcgroup");
            treeVO.setImg("func_group.png");
            Map<String, Object> m = new HashMap<String, Object>();
            m.put("appId", func.getAppId());
            m.put("name", func.getName());
            m.put("code", func.getCode());
            m.put("url", func.getUrl());
            m.put("desc", func.getDesc());
            m.put("ext", func.getExt());
            treeVO.setProps(m);
        } else {
            treeVO.setNodeType("func");
            treeVO.setImg("func.png");
            Map<String, Object> m = new HashMap<String, Object>();
            m.put("appId", func.getAppId());
            m.put("name", func.getName());
            m.put("code", func.getCode());
            m.put("url", func.getUrl());
            m.put("desc", func.getDesc());
            m.put("ext", func.getExt());
            treeVO.setProps(m);
        }

        return treeVO;
    }

    /**
     * 将 AppRole 转换为 TreeVO。
     * 
     * @param role
     *            应用岗位。
     * 
     * @return 岗位树
     */
    public static TreeVO toVO(AppRole role) {
        TreeVO treeVO = new TreeVO();
        treeVO.setId(role.getId());
        treeVO.setGroupId(role.getGroupId());
        // The role's group id doubles as its pid, so roles sit under the role group node whose id
        // matches.
        treeVO.setPid(role.getGroupId());
        treeVO.setName(role.getName());
        treeVO.setCode(role.getCode());
        treeVO.setDesc(role.getDesc());
        treeVO.setType(role.getType());
        // Type 0 gives "approle" and type 1 gives "commonrole". For any other type no nodeType is
        // set, whereas the TreeNode version treats every non-zero type as common.
        if (role.getType() == 0) {
            treeVO.setNodeType("approle");
        } else if (role.getType() == 1) {
            treeVO.setNodeType("commonrole");
        }

        treeVO.setImg("role_m.png");
        return treeVO;
    }

    /**
     * 将 AppRoleGroup 转换为 TreeVO。
     *
     * @param group
     *            应用岗位组。
     * @return 岗位组树
     */
    public static TreeVO toVO(AppRoleGroup group) {
        TreeVO treeVO = new TreeVO();
        treeVO.setId(group.getId());
        treeVO.setAppId(group.getAppId());
        treeVO.setPid(group.getPid());
        treeVO.setName(group.getName());
        treeVO.setDesc(group.getDesc());
        // The fixed identifier check runs first and marks the root group. After that, a non-null
        // appId means an application role group and a null one a common role group.
        if (group.getId().equals("35dec207cf4a11e79a9b705a0f27e254")) {
            treeVO.setNodeType("root");
        } else if (group.getAppId() != null) {
            treeVO.setNodeType("approlegroup");
        } else {
            treeVO.setNodeType("commonrolegroup");
        }

        treeVO.setImg("role_group.png");
        return treeVO;
    }

    /**
     * 将 BaseOrgUnit 转换为 TreeVO。
     * 
     * @param orgUnit
     *            基础单位。
     * 
     * @return 基础单位树
     */
    public static TreeVO toVO(BaseOrgUnit orgUnit) {
        TreeVO treeVO = new TreeVO();
        treeVO.setId(orgUnit.getId());
        treeVO.setName(orgUnit.getName());
        treeVO.setCode(orgUnit.getCode());
        treeVO.setDesc(orgUnit.getDesc());
        treeVO.setOrgTypeCode(orgUnit.getOrgTypeCode());
        treeVO.setPid(orgUnit.getPid());
        treeVO.setOrder(orgUnit.getOrder());
        // nodeType is always "baseorgunit" and only the image varies. The fixed identifier gets
        // the root image before the type code is consulted; after that, code "DW" gets the unit
        // image and every other code the department image.
        treeVO.setNodeType("baseorgunit");
        if (orgUnit.getId().equals("35138f389adf4ebfb9e75f0696d682da")) {
            treeVO.setImg("orgunit_root.png");
        } else if (orgUnit.getOrgTypeCode().equals("DW")) {
            treeVO.setImg("unit_base.png");
        } else {
            treeVO.setImg("bm_base.png");
        }

        Map<String, Object> m = new HashMap<String, Object>();
        m.put("ext1", orgUnit.getExt1());
        m.put("ext2", orgUnit.getExt2());
        m.put("ext3", orgUnit.getExt3());
        treeVO.setProps(m);
        return treeVO;
    }

    /**
     * 将 AppOrgUnit 转换成 TreeVO。
     *
     * @param appOrgUnit
     *            应用组织单位。
     * @return 应用组织单位树
     */
    public static TreeVO toVO(AppOrgUnit appOrgUnit) {
        TreeVO treeVO = new TreeVO();
        treeVO.setId(appOrgUnit.getId());
        treeVO.setName(appOrgUnit.getName());
        treeVO.setCode(appOrgUnit.getCode());
        treeVO.setDesc(appOrgUnit.getDesc());
        treeVO.setOrgTypeCode(appOrgUnit.getOrgTypeCode());
        treeVO.setPid(appOrgUnit.getPid());
        treeVO.setOrder(appOrgUnit.getOrder());
        treeVO.setNodeType("apporgunit");
        // The constant is the receiver of equals, so a null org type code gives the department
        // image instead of failing.
        if ("DW".equals(appOrgUnit.getOrgTypeCode())) {
            treeVO.setImg("unit_app.png");
        } else {
            treeVO.setImg("bm_app.png");
        }

        Map<String, Object> m = new HashMap<String, Object>();
        m.put("ext1", appOrgUnit.getExt1());
        m.put("ext2", appOrgUnit.getExt2());
        m.put("ext3", appOrgUnit.getExt3());
        treeVO.setProps(m);
        return treeVO;
    }

    /**
     * 将 User 转换为 TreeVO。
     * 
     * @param user
     *            用户。
     * 
     * @return 用户树
     */
    public static TreeVO toVO(User user) {
        TreeVO treeVO = new TreeVO();
        treeVO.setId(user.getId());
        treeVO.setName(user.getName());
        // The user's base org unit id becomes its pid, placing users under the nodes built by
        // toVO(BaseOrgUnit).
        treeVO.setPid(user.getBaseOrgUnitId());
        treeVO.setNodeType("user");
        treeVO.setImg("user.png");

        Map<String, Object> m = new HashMap<String, Object>();
        m.put("ext", user.getExt());
        treeVO.setProps(m);
        return treeVO;
    }
}
