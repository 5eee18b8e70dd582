/*
 * Gets a bean of the given type through PXBeanFactory.getBean, so it throws IllegalStateException
 * before the context is set.
 */
package com.garronia.pi6000.framework.remoting;

import com.garronia.pi6000.framework.platform.PXBeanFactory;

/**
 * UA 服务获取：返回容器中实现该接口的 bean
 */
public class ServiceFactory {

	public static <T> T getUAService(Class<T> clazz) {
		return PXBeanFactory.getBean(clazz);
	}
}
