/*
 * Implements the session repository on Redis. Login stores user attributes in the HttpSession and
 * writes an OnlineUser under userSessionCache:<sessionId>, expiring after the session's max
 * inactive interval. isTimeout reads that record and logs the user out once the last access is
 * more than sessionTimeout seconds old; otherwise it calls touch, which rewrites the record and so
 * renews its expiry. The online-user queries (session limit, single login, kick out, lookups by
 * user id) all scan every userSessionCache:* key. deleteSession and getSessionAttr work directly
 * on the spring:session:sessions:* keys.
 */
package com.garronia.pi6000.ua.session;

import com.garronia.pi6000.framework.platform.PXBeanFactory;
import com.garronia.pi6000.framework.platform.Platform;
import com.garronia.pi6000.framework.util.DateUtil;
import com.garronia.pi6000.framework.util.StringUtil;
import com.garronia.pi6000.ua.exception.LimitedSessionException;
import com.garronia.pi6000.ua.exception.SingleLoginException;
import com.garronia.pi6000.ua.po.User;
import com.garronia.pi6000.ua.util.WebUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.JdkSerializationRedisSerializer;
import org.springframework.data.redis.serializer.StringRedisSerializer;
import org.springframework.util.Assert;

/**
 * Redis会话存储：HttpSession由Spring Session保存在Redis中，在线用户也保存在Redis中，多个应用实例共享。
 * <p>
 * 在线用户键为 userSessionCache:会话ID，过期时间与会话最大空闲时间一致，访问时续期。
 * Spring Session的会话数据键为 spring:session:sessions:会话ID（哈希，属性字段为 sessionAttr:属性名）。
 * </p>
 */
public class RedisSessionRepository implements ISessionRepository {

	/**
	 * The logger is created under HttpSessionManager's name, so messages from this class are
	 * logged under that category.
	 */
	static Logger log = LoggerFactory.getLogger(HttpSessionManager.class);

	static final String ONLINE_USER_KEY_PREFIX = "userSessionCache:";

	static final String SESSION_KEY_PREFIX = "spring:session:sessions:";

	static final String SESSION_EXPIRES_KEY_PREFIX = "spring:session:sessions:expires:";

	static final String SESSION_ATTR_PREFIX = "sessionAttr:";

	/**
	 * Static, so a setSessionTimeout call on any instance changes the limit every instance uses;
	 * the value is in seconds.
	 */
	private static int sessionTimeout = 60;// 会话超时为1分钟，不检查则无效

	private RedisTemplate<String, Object> redisTemplate;

	/**
	 * The template is built by hand from the platform's RedisConnectionFactory. Keys and hash keys
	 * use string serialization so they match the spring:session names, and values use JDK
	 * serialization, which requires OnlineUser to be Serializable. afterPropertiesSet must run
	 * before first use because this template is not a container-managed bean.
	 */
	public RedisSessionRepository() {
		redisTemplate = new RedisTemplate<String, Object>();
		redisTemplate.setConnectionFactory(PXBeanFactory.getBean(RedisConnectionFactory.class));
		redisTemplate.setKeySerializer(new StringRedisSerializer());
		redisTemplate.setHashKeySerializer(new StringRedisSerializer());
		redisTemplate.setValueSerializer(new JdkSerializationRedisSerializer());
		redisTemplate.setHashValueSerializer(new JdkSerializationRedisSerializer());
		redisTemplate.afterPropertiesSet();
	}

	@Override
	public boolean isAuthc(ServletRequest request) {
		Assert.notNull(request, "request 参数不能为空!");
		// getSession(false) avoids creating a session just to check authentication.
		HttpSession session = ((HttpServletRequest) request).getSession(false);
		if (session == null) {
			return false;
		}
		// 会话中需保存认证用户名，且在线用户中存在该会话
		if (session.getAttribute(HttpSessionManager.AUTH_USER_KEY) == null) {
			return false;
		}
		// The HttpSession can still exist after its online-user key has expired or was removed by
		// kickOutUser; the request is then not authenticated.
		return redisTemplate.hasKey(ONLINE_USER_KEY_PREFIX + session.getId());
	}

	@Override
	public void limitedSession(int maxSessions) {
		// Every online-user key counts, one per session, so a user logged in twice counts twice.
		// With >= and a call made before saving, exactly maxSessions records are allowed; for
		// example, with maxSessions 100 and 100 records, the next login is rejected.
		if (getAllOnlineUser().size() >= maxSessions) {
			throw new LimitedSessionException("UA-305", "登录用户数超出最大会话数" + maxSessions + "的限制");
		}
	}

	@Override
	public List<OnlineUser> getAllOnlineUser() {
		List<OnlineUser> list = new ArrayList<OnlineUser>();
		// Redis KEYS walks the whole keyspace. A record that expires between listing and get comes
		// back null and is skipped.
		for (String k : redisTemplate.keys(ONLINE_USER_KEY_PREFIX + "*")) {
			OnlineUser onlineUser = (OnlineUser) redisTemplate.opsForValue().get(k);
			if (onlineUser != null) {
				// The value does not store the session id, so it is recovered by stripping the
				// prefix from the key; for example, userSessionCache:abc gives abc.
				onlineUser.setSessionId(k.substring(ONLINE_USER_KEY_PREFIX.length()));
				list.add(onlineUser);
			}
		}
		return list;
	}

	@Override
	public void kickOutUser(String userName) {
		// Only the online-user records are removed, not the HttpSession. Each of that user's
		// sessions then fails isAuthc while its attributes stay in Redis.
		for (OnlineUser onlineUser : getAllOnlineUser()) {
			if (userName.equals(onlineUser.getUserName())) {
				clearOnlineUser(onlineUser.getSessionId());
			}
		}
	}

	@Override
	public void singleLogin(String userName) {
		// Throws on the first record with the same name. It has to run before saveUserSession, or
		// the user's own new record would match.
		for (OnlineUser onlineUser : getAllOnlineUser()) {
			if (userName.equals(onlineUser.getUserName())) {
				throw new SingleLoginException("UA-307", "用户在其它地点登录");
			}
		}
	}

	@Override
	public void saveUserSession(ServletRequest request, User user, String weakPwd) {
		HttpServletRequest httpRequest = (HttpServletRequest) request;

		// 更新登录用户信息
		if (StringUtil.equals(Platform.getProperty("px.ua.authName", "username"), "username")) {
			addAttribute(request, HttpSessionManager.AUTH_USER_KEY, user.getName());
		} else {
			addAttribute(request, HttpSessionManager.AUTH_USER_KEY, user.getFullName());
		}

		addAttribute(request, HttpSessionManager.USER_ID_KEY, user.getId());
		addAttribute(request, HttpSessionManager.USER_OBJECT_KEY, user);
		// 是否为弱密码
		addAttribute(request, HttpSessionManager.USER_WEAKPASSWORD_KEY, weakPwd);
		// addAttribute above already created the session if none existed, so getSession() here
		// returns that same session and its id.
		OnlineUser onlineUser = new OnlineUser(user.getId(), user.getName(), WebUtil.getIpAddr(httpRequest));
		putOnlineUser(httpRequest.getSession(), onlineUser);
	}

	@Override
	public OnlineUser getOnlineUser(ServletRequest request) {
		HttpSession session = ((HttpServletRequest) request).getSession(false);
		if (session == null) {
			return null;
		}
		// Returns null both when there is no session and when the online-user key has expired or
		// was cleared.
		return (OnlineUser) redisTemplate.opsForValue().get(ONLINE_USER_KEY_PREFIX + session.getId());
	}

	@Override
	public void touch(final ServletRequest request) {
		// putOnlineUser sets the expiry again, so each touch also resets the Redis expiry to the
		// session's max inactive interval.
		OnlineUser ou = getOnlineUser(request);
		if (ou != null) {
			ou.setLastAccessTime(DateUtil.now());
			putOnlineUser(((HttpServletRequest) request).getSession(), ou);
		}
	}

	@Override
	public boolean isTimeout(ServletRequest request) {
		OnlineUser ou = getOnlineUser(request);
		if (ou != null) {
			// The test is strictly greater than. With the default 60, a gap of 65 seconds logs
			// out, while a gap of exactly 60 does not.
			if (DateUtil.getDiffSeconds(DateUtil.now(), ou.getLastAccessTime()) > sessionTimeout) {
				log.info(String.format("用户[%s]的会话已超时，最后访问时间[%s]", ou.getUserId(), DateUtil.formatLongTime(ou.getLastAccessTime())));
				// Logout happens before true is returned. When no online record exists, the method
				// returns false, so a request whose record already expired is not reported as
				// timed out here.
				HttpSessionManager.logout(request);
				return true;
			} else {
				// The session has not timed out, so touch updates the access time and each check
				// extends the session.
				touch(request);
			}
		}
		return false;
	}

	@Override
	public void addAttribute(ServletRequest request, String name, Object value) {
		((HttpServletRequest) request).getSession().setAttribute(name, value);
	}

	@Override
	public int getSessionTimeout() {
		return sessionTimeout;
	}

	@Override
	public void setSessionTimeout(int timeout) {
		sessionTimeout = timeout;
	}

	@Override
	public void clearOnlineUser(String sessionId) {
		// Deleting a key that does not exist has no effect in Redis, so stale or repeated session
		// ids only remove nothing.
		redisTemplate.delete(ONLINE_USER_KEY_PREFIX + sessionId);
	}

	/**
	 * 删除Redis中的会话数据及其在线用户
	 */
	@Override
	public void deleteSession(String sessionId) {
		// The session hash and its expires key are deleted in one call, then the online-user
		// record. This ends the session for every application instance sharing this Redis.
		redisTemplate.delete(Arrays.asList(SESSION_KEY_PREFIX + sessionId, SESSION_EXPIRES_KEY_PREFIX + sessionId));
		clearOnlineUser(sessionId);
	}

	/**
	 * 读取指定会话的属性值（转为字符串），会话或属性不存在时返回null
	 */
	@Override
	public String getSessionAttr(String sessionId, String attrName) {
		// For session s and attribute a, this reads field sessionAttr:a of hash
		// spring:session:sessions:s. A missing hash or field yields null.
		Object value = redisTemplate.opsForHash().get(SESSION_KEY_PREFIX + sessionId, SESSION_ATTR_PREFIX + attrName);
		return value != null ? value.toString() : null;
	}

	/**
	 * 在线用户的认证用户名（会话属性userName），用户不在线时返回null
	 */
	@Override
	public String getAuthName(String userId) {
		// Takes the first online record whose userId matches. If the user has several sessions,
		// which one is used depends on the order Redis returns the keys.
		OnlineUser onlineUser = findOnlineUser(userId);
		return onlineUser != null ? getSessionAttr(onlineUser.getSessionId(), HttpSessionManager.AUTH_USER_KEY) : null;
	}

	/**
	 * 在线用户的认证用户ID（会话属性userID），用户不在线时返回null
	 */
	@Override
	public String getAuthUserID(String userId) {
		OnlineUser onlineUser = findOnlineUser(userId);
		return onlineUser != null ? getSessionAttr(onlineUser.getSessionId(), HttpSessionManager.USER_ID_KEY) : null;
	}

	private OnlineUser findOnlineUser(String userId) {
		for (OnlineUser onlineUser : getAllOnlineUser()) {
			if (StringUtil.equals(userId, onlineUser.getUserId())) {
				return onlineUser;
			}
		}
		return null;
	}

	/**
	 * 保存在线用户，过期时间取会话最大空闲时间（小于等于0时不过期）
	 */
	private void putOnlineUser(HttpSession session, OnlineUser onlineUser) {
		String key = ONLINE_USER_KEY_PREFIX + session.getId();
		// The interval is in seconds; for example, 1800 makes the record expire 30 minutes after
		// its last write. Zero or less means the session never times out, so the record is stored
		// without expiry.
		int maxInactive = session.getMaxInactiveInterval();
		if (maxInactive > 0) {
			redisTemplate.opsForValue().set(key, onlineUser, maxInactive, TimeUnit.SECONDS);
		} else {
			redisTemplate.opsForValue().set(key, onlineUser);
		}
	}
}
