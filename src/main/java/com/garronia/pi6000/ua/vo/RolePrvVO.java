/*
 * Serializable value type with no fields beyond its serialVersionUID.
 */
package com.garronia.pi6000.ua.vo;

import java.io.Serializable;

/**
 * 角色权限VO：某资源上一个角色拥有的权限（IRoleResPrvBizc的参数及返回值）
 */
public class RolePrvVO implements Serializable {

	private static final long serialVersionUID = 1L;

}
