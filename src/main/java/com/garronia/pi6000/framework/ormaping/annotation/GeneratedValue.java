/*
 * Runtime-retained field annotation marking a field whose value the framework fills; strategy is a
 * required int that picks how.
 */
package com.garronia.pi6000.framework.ormaping.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 由框架生成取值的字段，strategy 为生成策略
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface GeneratedValue {

	int strategy();
}
