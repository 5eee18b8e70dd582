package com.garronia.pi6000.ua.authz.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 允许拥有指定角色的用户访问。
 * <p>可标注在方法或类上，方法上的注解优先。</p>
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD, ElementType.TYPE })
public @interface AllowRole {

    /**
     * 角色编码或角色标识，用户拥有其中任意一个即可访问
     */
    String[] value();
}
