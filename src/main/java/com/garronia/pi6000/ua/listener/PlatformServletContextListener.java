/*
 * On web-app start-up, records the application's real root path and the start time with Platform
 * and prints the path. Shutdown does nothing.
 */
package com.garronia.pi6000.ua.listener;

import com.garronia.pi6000.framework.platform.Platform;
import com.garronia.pi6000.framework.util.DateUtil;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 项目级全局监听
 */
public class PlatformServletContextListener implements ServletContextListener {

	static Logger log = LoggerFactory.getLogger(PlatformServletContextListener.class);

	public PlatformServletContextListener() {
	}

	public void contextInitialized(ServletContextEvent sce) {
		// getRealPath may return null when the container cannot map the path to a file system
		// location. That value is passed on unchanged.
		String path = sce.getServletContext().getRealPath("/");
		Platform.setBaseDir(path);
		Platform.setStartUpTime(DateUtil.now());
		
		System.out.println("应用上下文路径:" + path);
	}

	public void contextDestroyed(ServletContextEvent event) {
	}
}
