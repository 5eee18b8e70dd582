/*
 * Defines the contract for the session stores HttpSessionManager chooses between at class load. It
 * covers session attributes, the list of online users keyed by session id, and idle-timeout
 * tracking through touch and isTimeout. It also covers login checks: limitedSession and
 * singleLogin refuse a login by throwing.
 */
package com.garronia.pi6000.ua.session;

import com.garronia.pi6000.ua.po.User;

import java.util.List;

import javax.servlet.ServletRequest;

public interface ISessionRepository {

	void addAttribute(ServletRequest request, String name, Object value);

	void clearOnlineUser(String sessionId);

	void deleteSession(String sessionId);

	List<OnlineUser> getAllOnlineUser();

	String getAuthName(String userId);

	String getAuthUserID(String userId);

	OnlineUser getOnlineUser(ServletRequest request);

	int getSessionTimeout();

	boolean isAuthc(ServletRequest request);

	boolean isTimeout(ServletRequest request);

	void kickOutUser(String userName);

	void limitedSession(int limitedSession);

	void saveUserSession(ServletRequest request, User user, String weakPwd);

	void setSessionTimeout(int timeout);

	void singleLogin(String userName);

	void touch(ServletRequest request);

	String getSessionAttr(String sessionId,String attrName);
}
