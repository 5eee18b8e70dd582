/*
 * Holds caller data for one request: auth and remote flags, user id and name, ip and token. The
 * constructor fills only the ip; the rest stay null or false until setters run.
 */
package com.garronia.pi6000.framework.util;

import javax.servlet.ServletRequest;

/**
 * 当前请求的调用方信息
 */
public class ClientContext {

	private boolean auth;
	private boolean remoteRequest;
	private String userID;
	private String userName;
	private String ip;
	private String token;

	/**
	 * Reads the address with getRemoteAddr; a null request throws NullPointerException.
	 */
	public ClientContext(ServletRequest request) {
		this.ip = request.getRemoteAddr();
	}

	public void setAuth(boolean auth) {
		this.auth = auth;
	}

	/**
	 * Package-private; read by ClientContextHolder.isRemoteRequest.
	 */
	boolean isRemoteRequest() {
		return remoteRequest;
	}

	public void setRemoteRequest(boolean remoteRequest) {
		this.remoteRequest = remoteRequest;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
