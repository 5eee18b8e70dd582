/*
 * Keeps the Spring ApplicationContext in a static field once Spring calls setApplicationContext,
 * so code that is not a bean can look beans up statically. getBean throws IllegalStateException
 * before that call; both getBeanQuiet overloads return null instead, and also when no matching
 * bean exists.
 */
package com.garronia.pi6000.framework.platform;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 持有 Spring 容器，静态获取 bean。需作为 bean 注册到容器中。
 */
@Component
public class PXBeanFactory implements ApplicationContextAware {

	/**
	 * Static, so every caller shares the last context Spring injected.
	 */
	private static ApplicationContext context;

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) {
		context = applicationContext;
	}

	public static <T> T getBean(Class<T> clazz) {
		if (context == null) {
			throw new IllegalStateException("Spring容器尚未初始化");
		}
		return context.getBean(clazz);
	}

	/** 不存在时返回 null */
	public static <T> T getBeanQuiet(Class<T> clazz) {
		if (context == null) {
			return null;
		}
		// BeansException covers both no matching bean and more than one candidate, so either case
		// gives null.
		try {
			return context.getBean(clazz);
		} catch (BeansException e) {
			return null;
		}
	}

	/** 不存在时返回 null */
	public static Object getBeanQuiet(String name) {
		if (context == null || !context.containsBean(name)) {
			return null;
		}
		return context.getBean(name);
	}
}
