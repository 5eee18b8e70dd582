/*
 * Declares a method annotation, kept at runtime so reflection can read it, that tags a method with
 * a module type, a method code, a display name and optional parameter descriptions, which default
 * to an empty array.
 */
package com.garronia.pi6000.ua.isc.service.adapter.log;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Log {
    /**
     * 功能模块
     *
     * @return
     */
    String type();

    /**
     * 方法名称
     *
     * @return
     */
    String code();

    /**
     * 方法描述
     *
     * @return
     */
    String name();

    /**
     * 参数说明
     *
     * @return
     */
    String[] params() default {};
}
