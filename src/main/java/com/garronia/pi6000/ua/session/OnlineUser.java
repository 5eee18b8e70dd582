/*
 * Records one logged-in user for the session store. userId, userName and ip are fixed at
 * construction, while sessionId and lastAccessTime can change later. The constructor stamps
 * lastAccessTime with the current time. RedisSessionRepository stores instances under a key built
 * from the session id and fills sessionId only when reading them back, so a newly built object has
 * a null sessionId.
 */
package com.garronia.pi6000.ua.session;

import java.io.Serializable;
import java.util.Date;

/**
 * 在线用户：会话存储中以会话ID为键保存的登录用户信息
 */
public class OnlineUser implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 用户ID */
	private String userId;

	/** 用户名 */
	private String userName;

	/** 登录IP */
	private String ip;

	/** 会话ID，取出在线用户列表时填入 */
	private String sessionId;

	/** 最后访问时间，登录时为当前时间 */
	private Date lastAccessTime;

	public OnlineUser(String userId, String userName, String ip) {
		this.userId = userId;
		this.userName = userName;
		this.ip = ip;
		this.lastAccessTime = new Date();
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getIp() {
		return ip;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public Date getLastAccessTime() {
		return lastAccessTime;
	}

	public void setLastAccessTime(Date lastAccessTime) {
		this.lastAccessTime = lastAccessTime;
	}
}
