/*
 * Carries no data of its own and declares only a serialVersionUID.
 */
package com.garronia.pi6000.ua.vo;

import java.io.Serializable;

/**
 * 用户资源权限VO：用户对某资源拥有的权限（IRoleResPrvBizc的参数及返回值）
 */
public class UserResPrvVO implements Serializable {

	private static final long serialVersionUID = 1L;

}
