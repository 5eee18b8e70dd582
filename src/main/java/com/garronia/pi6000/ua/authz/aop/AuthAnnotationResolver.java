/*
 * Resolves an authorization annotation for an invocation and returns null when none is found
 * anywhere in the chain.
 */
package com.garronia.pi6000.ua.authz.aop;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import org.aopalliance.intercept.MethodInvocation;
import org.springframework.aop.support.AopUtils;
import org.springframework.core.annotation.AnnotationUtils;

/**
 * 权限注解解析器：按 方法、目标类上的同名方法、目标类 的顺序查找权限注解。
 * 与AuthzAttributeSourceAdvisor的匹配范围一致，接口方法也能读到实现类上的注解。
 */
public class AuthAnnotationResolver {

    public <A extends Annotation> A getAnnotation(MethodInvocation mi, Class<A> annotationClass) {
        Method method = mi.getMethod();
        // findAnnotation also searches methods this one overrides or implements, so an annotation
        // on an interface method is found here.
        A a = AnnotationUtils.findAnnotation(method, annotationClass);
        if (a != null) {
            return a;
        }
        // The proxy target's class is used so a call through an interface reaches the implementing
        // class; with no target object the declaring class stands in.
        Class<?> targetClass = mi.getThis() != null ? AopUtils.getTargetClass(mi.getThis()) : method.getDeclaringClass();
        a = AnnotationUtils.findAnnotation(AopUtils.getMostSpecificMethod(method, targetClass), annotationClass);
        if (a != null) {
            return a;
        }
        a = AnnotationUtils.findAnnotation(targetClass, annotationClass);
        if (a != null) {
            return a;
        }
        // Last resort for when the target class differs from the declaring class and neither the
        // method nor the target class carries the annotation.
        return AnnotationUtils.findAnnotation(method.getDeclaringClass(), annotationClass);
    }
}
