/*
 * Holds the identity of a calling system plus a source name. Its only factory returns an instance
 * with all three fields null, and IdentityParams takes its defaults from it.
 */
package com.garronia.pi6000.ua.integrate.vo;

/**
 * 功能 <接口实体>
 */
public class InterfaceSource {
	private String invokeSysId;
	private String invokeSysName;
	private String sourceName;
	
	public String getSourceName() {
		return sourceName;
	}
	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}
	public String getInvokeSysName() {
		return invokeSysName;
	}
	public void setInvokeSysName(String invokeSysName) {
		this.invokeSysName = invokeSysName;
	}
	public String getInvokeSysId() {
		return invokeSysId;
	}
	public void setInvokeSysId(String invokeSysId) {
		this.invokeSysId = invokeSysId;
	}
	/**
	 * 创建默认接口源，不为空
	 */
	public static InterfaceSource createDefaultInterfaceSource(){
		InterfaceSource result = new InterfaceSource();
		
		return result;
	}
	
}
