/*
 * Contract for types that expose a readable and writable permission code.
 */
package com.garronia.pi6000.ua.integrate.vo;

/**
 * 功能 <权限授权实体 >
 */
public interface IPermCfgEnumAction {
	public String getPermCode();
	public void setPermCode(String permCode);
}
