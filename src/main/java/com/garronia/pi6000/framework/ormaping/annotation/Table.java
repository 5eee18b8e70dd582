package com.garronia.pi6000.framework.ormaping.annotation;

import com.garronia.pi6000.framework.ormaping.TableProvider;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 类与表的映射。表名可以固定写在 name 中，也可以由 tableClass 在运行时给出。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {

	/** 表名 */
	String name() default "";

	/** 是否缓存该表的数据 */
	boolean cached() default false;

	/** 运行时提供表名的类，默认不使用 */
	Class<? extends TableProvider> tableClass() default TableProvider.class;
}
