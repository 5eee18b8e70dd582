/*
 * Base for interceptors that must check before the invoked method runs.
 */
package com.garronia.pi6000.ua.authz.aop;

import com.garronia.pi6000.framework.exception.AuthorizationException;

import org.aopalliance.intercept.MethodInvocation;

/**
 * 权限拦截器基类：先做权限校验，校验通过后再继续执行被拦截的方法。
 */
public abstract class AuthorizingInterceptor {

    /**
     * 校验失败时抛出AuthorizationException，被拦截的方法不会执行。
     */
    public Object invoke(MethodInvocation mi) throws Throwable {
        // The check comes first: if the order were swapped, the method would run and its effects
        // would remain even for a caller who is then refused.
        assertAuthorized(mi);
        return continueInvocation(mi);
    }

    /**
     * 继续执行被拦截的方法
     */
    protected abstract Object continueInvocation(Object invocation) throws Throwable;

    /**
     * 校验当前用户是否有权调用该方法，无权时抛出AuthorizationException
     */
    protected abstract void assertAuthorized(MethodInvocation mi) throws AuthorizationException;
}
