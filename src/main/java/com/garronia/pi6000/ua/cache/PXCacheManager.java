/*
 * Wraps one Ehcache CacheManager, built once when the class loads, and hands out named caches from
 * it. The manager is first loaded from the classpath file conf/cache.xml, and Ehcache's default
 * configuration is used if that fails. Each getCache overload looks a cache up by name. If none
 * exists, it builds one from fixed or caller-given settings and registers it while holding a lock
 * on the singleton. A second lookup under that lock makes concurrent callers for the same name all
 * receive the one registered cache. main is a small put-and-get demo.
 */
package com.garronia.pi6000.ua.cache;

import com.garronia.pi6000.framework.util.ResourceUtils;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import net.sf.ehcache.Cache;
import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;

/**
 * Ehcache 缓存容器
 * <p>
 * 1、封装Ehcache，自动初始化 <p>
 * 2、单例实现<p>
 */
public class PXCacheManager {

    /**
     * Built during class initialization, so the constructor runs once per class loader before any
     * caller can reach getInstance.
     */
    private static PXCacheManager instance = new PXCacheManager();

    CacheManager cacheManager;

    private PXCacheManager() {
        InputStream is = null;
        //先从自定义配置文件加载
        try {
            is = ResourceUtils.getInputStreamForPath("classpath:conf/cache.xml");
            // Any exception from finding or parsing the file leaves cacheManager null, and that
            // triggers the default-configuration fallback below.
            cacheManager = CacheManager.create(is);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed whether or not create succeeded; a failure while closing is
            // only printed and does not stop startup.
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (cacheManager == null) {
            //自定义配置不可用时使用默认配置
            cacheManager = CacheManager.create();
        }
        // Prints every cache name the loaded configuration defines, so startup output shows which
        // caches exist before any getCache call adds more.
        for (String cacheName : cacheManager.getCacheNames()) {
            System.out.println("初始化缓存器cache:" + cacheName);
        }//打印已有的cache配置

    }

    public static PXCacheManager getInstance() {
        return instance;
    }

    public CacheManager getCacheManager() {
        return cacheManager;
    }

    /**
     * 获取缓存容器
     * @param cacheName 缓存容器名
     * @return
     */
    public Cache getCache(String cacheName) {
        //根据缓存容器名从缓存管理器中获取缓存容器 如何为空则构造一个，空也有可能是其它线程抢着构造导致的
        Cache cache = cacheManager.getCache(cacheName);
        // Example: getCache("urlPermissionCache") with no configured cache of that name builds one
        // holding up to 20000 in-memory elements, with no disk overflow, not eternal, and TTL and
        // TTI of 0, which Ehcache treats as no expiry.
        if (cache == null) {
            cache = new Cache(cacheName, 20000, false, false, 0, 0);
            // Inside the lock the name is looked up again. If another thread registered it first,
            // that cache is returned and the locally built one is dropped.
            synchronized (this) {
                //双重检查避免多线程创建两个cache（抢时间创建）
                Cache _cache = cacheManager.getCache(cacheName);
                if (_cache != null) {
                    return _cache;
                } else {
                    cacheManager.addCache(cache);
                }
            }

        }
        return cache;
    }

    /**
     * Same lookup-or-create path as above, but the caller supplies the time-to-live and
     * time-to-idle in seconds. The size stays at 20000, with no disk and not eternal.
     */
    public Cache getCache(String cacheName,long timeToLive,long timeToIdle) {
        //根据缓存容器名从缓存管理器中获取缓存容器 如何为空则构造一个，空也有可能是其它线程抢着构造导致的
        Cache cache = cacheManager.getCache(cacheName);
        if (cache == null) {
            cache = new Cache(cacheName, 20000, false, false, timeToLive,timeToIdle);
            synchronized (this) {
                //双重检查避免多线程创建两个cache（抢时间创建）
                Cache _cache = cacheManager.getCache(cacheName);
                if (_cache != null) {
                    return _cache;
                } else {
                    cacheManager.addCache(cache);
                }
            }

        }
        return cache;
    }

    /**
     * 获取缓存容器
     * @param cacheName 缓存容器名
     * @param maxElementsInMemory 最大元素个数
     * @param overflowToDisk 是否可以存放在磁盘上
     * @param eternal 缓存容器中的元素是否持久，如果为true，那么缓存会忽略存活时间属性（TTL和TTI）
     * @param timeToLiveSeconds 存活时间（life live）
     * @param timeToIdleSeconds 闲置时间（idle）
     * @return
     */
    public Cache getCache(String cacheName, int maxElementsInMemory, boolean overflowToDisk, boolean eternal, long timeToLiveSeconds, long timeToIdleSeconds) {

        //根据缓存容器名从缓存管理器中获取缓存容器 如何为空则构造一个，空也有可能是其它线程抢着构造导致的
        Cache cache = cacheManager.getCache(cacheName);
        // If a cache with this name already exists, all the sizing and expiry arguments are
        // ignored and the existing cache is returned unchanged.
        if (cache == null) {
            cache = new Cache(cacheName, maxElementsInMemory, overflowToDisk, eternal, timeToLiveSeconds, timeToIdleSeconds);
            synchronized (this) {
                //双重检查避免多线程创建两个cache（抢时间创建）
                Cache _cache = cacheManager.getCache(cacheName);
                if (_cache != null) {
                    return _cache;
                } else {
                    cacheManager.addCache(cache);
                }
            }

        }
        return cache;
    }

    /**
     * Registers the given cache directly with the underlying manager, without the lock or the name
     * recheck the getCache overloads use.
     */
    public void addCache(Cache cache) {
        cacheManager.addCache(cache);
    }

    public static void main(String[] args) {
        PXCacheManager manager = PXCacheManager.getInstance();
        Cache cache = manager.getCache("urlPermissionCache");
        Set set1 = new HashSet<String>();
        set1.add("gw");
        // The demo stores a one-element set under key "gw"; reading it back prints a size of 1.
        cache.put(new Element("gw", set1));
        Element e = cache.get("gw");
        System.out.println("e:" + ((Set) e.getObjectValue()).size());
    }
}
