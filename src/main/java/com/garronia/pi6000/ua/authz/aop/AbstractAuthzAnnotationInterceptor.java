/*
 * Base for checks that each handle one authorization annotation: a subclass binds its annotation
 * type, supports reports whether the invoked method or its class carries it, and assertAuthorized
 * throws AuthorizationException on failure. Annotation lookup is delegated to the shared
 * AuthAnnotationResolver, and the user comes from the ClientContext held by ClientContextHolder.
 */
package com.garronia.pi6000.ua.authz.aop;

import com.garronia.pi6000.framework.exception.AuthorizationException;
import com.garronia.pi6000.framework.util.ClientContext;
import com.garronia.pi6000.framework.util.ClientContextHolder;
import com.garronia.pi6000.framework.util.StringUtil;

import java.lang.annotation.Annotation;

import org.aopalliance.intercept.MethodInvocation;

/**
 * 单个权限注解的拦截器基类：方法或类带有该注解时才做校验，校验对象为客户端上下文中的登录用户。
 */
public abstract class AbstractAuthzAnnotationInterceptor {

    /**
     * Shared resolver, so every interceptor applies the same method-then-class lookup order.
     */
    protected AuthAnnotationResolver resolver;

    /**
     * The single annotation type this interceptor reacts to, fixed at construction.
     */
    private Class<? extends Annotation> annotationClass;

    public AbstractAuthzAnnotationInterceptor(AuthAnnotationResolver resolver, Class<? extends Annotation> annotationClass) {
        this.resolver = resolver;
        this.annotationClass = annotationClass;
    }

    /**
     * 被调用的方法或其类上带有本拦截器对应的注解
     */
    public boolean supports(MethodInvocation mi) {
        // The lookup is repeated later by getAnnotation in assertAuthorized; both see the same
        // result for the same invocation.
        return getAnnotation(mi) != null;
    }

    public abstract void assertAuthorized(MethodInvocation mi) throws AuthorizationException;

    protected Annotation getAnnotation(MethodInvocation mi) {
        return resolver.getAnnotation(mi, annotationClass);
    }

    /**
     * 当前调用的客户端上下文，本地调用且未保存上下文时为null
     */
    protected ClientContext getClientContext() {
        return ClientContextHolder.getInstance().getClientContext();
    }

    /**
     * 取当前登录用户ID，未登录时抛出AuthorizationException
     */
    protected String getLoginUserID(MethodInvocation mi) throws AuthorizationException {
        ClientContext cxt = getClientContext();
        // A missing context and a null or empty user ID fail the same way, so no subclass can
        // reach its own check without a user.
        String userID = cxt != null ? cxt.getUserID() : null;
        if (StringUtil.isNullOrEmpty(userID)) {
            throw new AuthorizationException(String.format("方法[%s]需要登录后才能访问", getMethodName(mi)));
        }
        return userID;
    }

    protected String getMethodName(MethodInvocation mi) {
        // For example a call to save on UserBizc yields "UserBizc.save"; the class is the method's
        // declaring type, which may be an interface.
        return mi.getMethod().getDeclaringClass().getSimpleName() + "." + mi.getMethod().getName();
    }
}
