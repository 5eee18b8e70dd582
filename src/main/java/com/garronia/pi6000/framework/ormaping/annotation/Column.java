/*
 * Runtime-retained field annotation mapping a field to a column: its name, caption, java.sql.Types
 * type, size, and key, null and time-stamp flags; RUNTIME retention lets reflection read it.
 */
package com.garronia.pi6000.framework.ormaping.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段与表列的映射
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {

	/** 列名 */
	String name();

	/** 列的中文说明 */
	String caption() default "";

	/** java.sql.Types 中的类型 */
	int dataType() default java.sql.Types.VARCHAR;

	/** 长度，0 表示不限 */
	int size() default 0;

	boolean isPrimaryKey() default false;

	/**
	 * Defaults to true, so a column allows null unless marked otherwise.
	 */
	boolean isNullable() default true;

	boolean isForeignKey() default false;

	/** 创建时间列，新增时取当前时间 */
	boolean isCreateTime() default false;

	/** 修改时间列，保存时取当前时间 */
	boolean isModifyTime() default false;
}
