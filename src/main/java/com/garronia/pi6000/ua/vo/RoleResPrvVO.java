/*
 * Empty Serializable type whose only member is the serialVersionUID constant.
 */
package com.garronia.pi6000.ua.vo;

import java.io.Serializable;

/**
 * 角色资源权限VO：角色对某类资源的权限（IRoleResPrvBizc的参数及返回值）
 */
public class RoleResPrvVO implements Serializable {

	private static final long serialVersionUID = 1L;

}
