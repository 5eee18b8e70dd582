/*
 * Handles @AllowLogin: the call passes only when a login user is present.
 */
package com.garronia.pi6000.ua.authz.aop;

import com.garronia.pi6000.framework.exception.AuthorizationException;
import com.garronia.pi6000.ua.authz.annotation.AllowLogin;

import org.aopalliance.intercept.MethodInvocation;

/**
 * {@link AllowLogin}：当前调用须有登录用户。
 */
public class LoginAnnotationInterceptor extends AbstractAuthzAnnotationInterceptor {

    public LoginAnnotationInterceptor(AuthAnnotationResolver resolver) {
        super(resolver, AllowLogin.class);
    }

    @Override
    public void assertAuthorized(MethodInvocation mi) throws AuthorizationException {
        // The returned ID is not needed; only the exception thrown for a missing user matters.
        getLoginUserID(mi);
    }
}
