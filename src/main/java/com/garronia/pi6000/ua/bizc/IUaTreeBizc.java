package com.garronia.pi6000.ua.bizc;

import com.garronia.pi6000.framework.po.TreeNode;
import com.garronia.pi6000.ua.vo.TreeVO;

import java.util.List;
import java.util.Map;

/**
* ClassName:IUaTreeBizc Description: 系统管理树业务接口
*/
public interface IUaTreeBizc
{
    /**
    * Directions: 取所有用户节点
    */
    public abstract List<TreeVO> getAllUserNode();

    /**
    * Directions: 取用户所拥有的通用角色
    */
    public abstract List<TreeVO> getAllCommonRoleByUserID(String userId);

    /**
    * Directions: 取用户所拥有的应用角色
    */
    public abstract List<TreeVO> getAllAppRoleByUserID(String userId);

    /**
    * Directions: 取用户所拥有的功能（包含角色授权所得）
    */
    public abstract List<TreeNode> getAllFuncByUserID(String userId);

    /**
    * Directions: 取用户所拥有的菜单
    */
    public abstract List<TreeNode> getAllMenuByUserID(String userId);

    /**
    * Directions: 取用户所拥有的功能（包含角色授权所得）
    */
    public abstract List<TreeVO> getAllFuncByUserID2(String userId);

    /**
    * Directions: 取用户所拥有的菜单
    */
    public abstract List<TreeVO> getAllMenuByUserID2(String userId);

    /**
    * Directions: 取应用的用户树
    */
    public abstract List<TreeVO> getAppNode();

    /**
    * Directions: 取某应用的所有行政机构节点
    */
    public abstract List<TreeNode> getAllAppOrgUnit(String appId);

    /**
    * Directions: 取某应用的所有行政机构节点(根据超管取)
    */
    public abstract List<TreeNode> getAppOrgUnitNode(String id, Map<String, String> command);

    /**
    * Directions: 根据用户ID 树形显示(被授权的角色打上√ )
    */
    public abstract List<TreeNode> getAppRoleNodeByUserId(String userID, Map<String, String> command);

    /**
    * Directions: 根据应用ID 树形显示(被授权的角色打上√ )
    */
    public abstract List<TreeNode> getAppRoleNodeOfApp(String appId, Map<String, String> command);

    /**
    * Directions: 获取应用角色树 1)应用管理员权限，只显示该应用的角色 2)超管获取默认显示的应用的角色
    */
    public abstract List<TreeNode> getAppRoleTree(String appId);

    /**
    * Directions: 获取应用角色树(角色列表，打上选中标志)
    */
    public abstract List<TreeNode> getAppRoleNode(Map<String, String> command);

    /**
    * Directions: 获取应用角色树
    */
    public abstract List<TreeNode> getAppRoleTree();

    /**
    * Directions: 获取所有基层节点
    */
    public abstract List<TreeVO> getAllBaseOrgUnitNode();

    /**
    * Directions: 根据应用ID获取角色树列表
    */
    public abstract List<TreeVO> getAllAppRoleByAppId(String appId);

    /**
    * Directions: 取应用的机构树
    */
    public abstract List<TreeVO> getAllOrgSys();

    /**
    * Directions: 按应用ID获取应用功能树
    */
    public abstract List<TreeVO> getAllFuncByAppId2(String appId);

    /**
    * Directions: 按应用ID获取应用菜单树
    */
    public abstract List<TreeVO> getAllMenuByAppId2(String appId);

    /**
    * Directions: 取某应用可获取的用户节点
    */
    public abstract List<TreeNode> getUserNode(Map<String, String> command);

    /**
    * Directions: 取某角色可授权的功能节点
    */
    public abstract List<TreeNode> getFuncNode(Map<String, String> command);

    /**
    * Directions: 取某应用可授权的功能节点
    */
    public abstract List<TreeNode> getFuncNodeOfApp(String appId, Map<String, String> command);

    /**
    * Directions: 取某角色可授权的菜单节点
    */
    public abstract List<TreeNode> getMenuNode(Map<String, String> command);

    /**
    * Directions: 取某应用可授权的菜单节点
    */
    public abstract List<TreeNode> getMenuNodeOfApp(String appId, Map<String, String> command);

    /**
    * Directions: 获取基层行政机构树
    */
    public abstract List<TreeNode> getBaseOrgUnitNode(Map<String, String> command);

    /**
    * Directions: 取角色树，定义：显示出所有用户已经授权的角色信息。 树的结点是角色信息，而叶子节点是用户信息。
    */
    public abstract List<TreeNode> getRoleTree();

    /**
    * Directions: 取通用角色树
    */
    public abstract List<TreeNode> getCommonRoleTree();

    /**
    * Directions: 获取用户获得某角色的树
    */
    public abstract List<TreeNode> getRoleUserTree(Map<String, String> command);

    /**
    * Directions: 取角色获得授权的树(角色与功能)
    */
    public abstract List<TreeNode> getRoleFuncTree(Map<String, String> command);

    /**
    * Directions: 角色树形显示已经授权的用户菜单信息
    */
    public abstract List<TreeNode> getRoleMenuTree(Map<String, String> command);

    /**
    * Directions: 获取默认显示的应用角色树
    */
    public abstract List<TreeNode> getCommonRoleNode(Map<String, String> command);

    /**
    * Directions: 树形显示默认拥有的角色已经授权的用户菜单信息
    */
    public abstract List<TreeNode> getUserMenuTree(Map<String, String> command);

    /**
    * Directions: 树形显示默认拥有的角色已经授权的用户菜单信息(当前登录用户显示能授权的功能，其他用户显示所有功能)
    */
    public abstract List<TreeNode> getUserAllMenuTree(Map<String, String> command);

    /**
    * Directions: 按应用或父菜单编码树形显示用户菜单信息
    */
    public abstract List<TreeNode> getUserAllMenuTreeByAppOrPcode(String appId, String pcode);

    /**
    * Directions: 按应用或父菜单ID树形显示用户菜单信息
    */
    public abstract List<TreeNode> getUserAllMenuTreeByAppOrPid(String appId, String pid);

    /**
    * Directions: 树形显示默认拥有的角色已经授权的用户功能信息
    */
    public abstract List<TreeNode> getUserFuncTree(Map<String, String> command);

    /**
    * Directions: 树形显示默认拥有的角色已经授权的用户功能信息(当前登录用户显示能授权的功能，其他用户显示所有功能)
    */
    public abstract List<TreeNode> getUserAllFuncTree(Map<String, String> command);

    /**
    * Directions: 树形显示默认拥有的菜单授权
    */
    public abstract List<TreeNode> getUserFullPathMenuTree(Map<String, String> command);

    /**
    * Directions: 树形显示默认拥有的菜单授权(当前或登录者能授权的功能，其他用户显示所有功能)
    */
    public abstract List<TreeNode> getUserFullPathAllMenuTree(Map<String, String> command);

    /**
    * Directions: 树形显示默认拥有的功能授权
    */
    public abstract List<TreeNode> getUserFullPathFuncTree(Map<String, String> command);

    /**
    * Directions: 树形显示默认拥有的功能授权
    */
    public abstract List<TreeNode> getUserFullPathAllFuncTree(Map<String, String> command);

    /**
    * Directions: 树形显示默认拥有的角色已经授权的用户菜单信息
    * 
    * @return List<TreeNode> 1. first param: userId 2. second param: vergroup
    */
    public abstract List<TreeNode> getUserMenuTreeByStr(String userId, String vergroup);

    /**
    * Directions: 树形显示默认拥有的角色已经授权的用户菜单信息(当前登录用户显示能授权的功能，其他用户显示所有功能)
    * 
    * @return List<TreeNode> 1. first param: userId 2. second param: vergroup
    */
    public abstract List<TreeNode> getUserAllMenuTreeByStr(String userId, String vergroup);

    /**
    * Directions: 树形显示默认拥有的角色已经授权的用户功能信息
    * 
    * @return List<TreeNode> 1. first param: userId 2. second param: vergroup
    */
    public abstract List<TreeNode> getUserFuncTreeByStr(String userId, String vergroup);

    /**
    * Directions: 树形显示默认拥有的角色已经授权的用户功能信息(当前登录用户显示能授权的功能，其他用户显示所有功能)
    * 
    * @return List<TreeNode> 1. first param: userId 2. second param: vergroup
    */
    public abstract List<TreeNode> getUserAllFuncTreeByStr(String userId, String vergroup);

    /**
    * Directions: 树形显示默认拥有的菜单授权
    */
    public abstract List<TreeNode> getUserFullPathMenuTreeByStr(String userId, String vergroup);

    /**
    * Directions: 树形显示默认拥有的菜单授权(当前或登录者能授权的功能，其他用户显示所有功能)
    * 
    * @return List<TreeNode> 1. first param: userId 2. second param: vergroup
    */
    public abstract List<TreeNode> getUserFullPathAllMenuTreeByStr(String userId, String vergroup);

    /**
    * Directions: 树形显示默认拥有的功能授权
    * 
    * @return List<TreeNode> 1. first param: userId 2. second param: vergroup
    */
    public abstract List<TreeNode> getUserFullPathFuncTreeByStr(String userId, String vergroup);

    /**
    * Directions: 树形显示默认拥有的功能授权
    * 
    * @return List<TreeNode> 1. first param: userId 2. second param: vergroup
    */
    public abstract List<TreeNode> getUserFullPathAllFuncTreeByStr(String userId, String vergroup);

    /**
    * Directions: 返回某超级应用的应用菜单树
    */
    @Deprecated
    public abstract List<TreeNode> getAllMenuByAppId(String id);

    /**
    * Directions: 功能树形展示
    */
    @Deprecated
    public abstract List<TreeNode> getAllFuncByAppId(String id);

    /**
    * Directions: 用户菜单树
    */
    public abstract List<TreeVO> getAllUserMenuTree(String loginUserId);

    /**
    * Directions: 用户功能树
    */
    public abstract List<TreeVO> getAllUserFuncTree(String loginUserId);

    /**
     * 根据应用获取所有的应用角色树
     * 1)应用管理员权限，只显示该应用的角色
     * 2)超管获取默认显示的应用的角色
     */
    public abstract List<TreeNode> getRoleNodeByAppId(String appId);
}
