/*
 * Process-wide singleton that keeps one ClientContext per thread in a ThreadLocal, so a context
 * set on one thread is not seen on others.
 */
package com.garronia.pi6000.framework.util;

/**
 * 按线程保存当前请求的 ClientContext
 */
public class ClientContextHolder {

	private static final ClientContextHolder instance = new ClientContextHolder();

	private final ThreadLocal<ClientContext> context = new ThreadLocal<ClientContext>();

	public static ClientContextHolder getInstance() {
		return instance;
	}

	public ClientContext getClientContext() {
		return context.get();
	}

	/**
	 * Passing null makes later reads on this thread return null.
	 */
	public void setClientContext(ClientContext clientContext) {
		context.set(clientContext);
	}

	/** 当前线程是否在处理远程（HTTP）请求 */
	public boolean isRemoteRequest() {
		ClientContext c = context.get();
		// A thread with no context counts as not remote.
		return c != null && c.isRemoteRequest();
	}
}
