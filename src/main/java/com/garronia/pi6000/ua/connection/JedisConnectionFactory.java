/*
 * Extends Spring's Jedis connection factory so that its startup setup runs only when the
 * SESSION_REPOSITORY setting is redis. The constructors pass their arguments straight to the
 * parent, and afterPropertiesSet consults isRedisSessionMgr before calling the parent's setup.
 */
package com.garronia.pi6000.ua.connection;

import com.garronia.pi6000.framework.util.AppConfigUtils;
import com.garronia.pi6000.framework.util.StringUtil;

import org.springframework.data.redis.connection.RedisSentinelConfiguration;

import redis.clients.jedis.JedisPoolConfig;
import redis.clients.jedis.JedisShardInfo;

/**
 * 适用于PI6000的JedisConnectionFactory用于解析配置参数指定的Session缓存方式
 * 即：SESSION_REPOSITORY=redis?ehcache
 * <p>项目包括2中会话缓存方式，即redis与ehcache，
 *     当配置参数指定使用redis时才启用redis，ehcache为默认方式</p>
 *
 */
public class JedisConnectionFactory extends org.springframework.data.redis.connection.jedis.JedisConnectionFactory
{
	public JedisConnectionFactory(){
		super();
	}

	public JedisConnectionFactory(JedisShardInfo shardInfo){
		super(shardInfo);
	}
	public JedisConnectionFactory(JedisPoolConfig poolConfig) {
		super(poolConfig);
	}

	public JedisConnectionFactory(RedisSentinelConfiguration sentinelConfig) {
		this(sentinelConfig, null);
	}

	public JedisConnectionFactory(RedisSentinelConfiguration sentinelConfig, JedisPoolConfig poolConfig) {
		super(sentinelConfig,poolConfig);
	}
	
    @Override
    public void afterPropertiesSet()
    {	
    	// When the check fails, the parent's setup is skipped: the factory keeps whatever
    	// properties were set on it but gets none of the parent's initialization.
    	if(this.isRedisSessionMgr())
    		super.afterPropertiesSet();
    }
    
    private boolean isRedisSessionMgr()
    {
    	String sessionMgr = AppConfigUtils.getInstance().getString("SESSION_REPOSITORY");
    	// The setting is read again on every call. A null or empty value takes the ehcache branch,
    	// and the match ignores case, so Redis or REDIS also count.
    	if(!StringUtil.isNullOrEmpty(sessionMgr)&&sessionMgr.equalsIgnoreCase("redis"))
    	{
    		System.out.println("会话缓存管理:"+"redis");
    		return true;
    	}
    	else
    	{
    		System.out.println("会话缓存管理:"+"ehcache");
    		return false;
    	}
    }

}
