/*
 * Runtime-retained, field-only annotation with one required string value, read by reflection at
 * run time.
 */
package com.garronia.pi6000.framework.remoting;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注需要注入远程服务的字段，value 为服务所在的应用名（如 pi6000-ua-web）
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface HessianClient {

	String value();
}
