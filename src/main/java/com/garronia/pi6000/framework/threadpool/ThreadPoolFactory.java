/*
 * Gives the whole process one shared cached thread pool.
 */
package com.garronia.pi6000.framework.threadpool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 公用线程池
 */
public class ThreadPoolFactory {

	private static final ExecutorService defaultThreadPool = Executors.newCachedThreadPool(r -> {
		// Every thread of the pool gets the same name.
		Thread t = new Thread(r, "px-default-pool");
		// Daemon threads do not keep the JVM alive, so tasks still running at exit may be cut off.
		t.setDaemon(true);
		return t;
	});

	public static ExecutorService getDefaultThreadPool() {
		return defaultThreadPool;
	}
}
