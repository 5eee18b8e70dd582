/*
 * Handles @AllowAnony by letting any caller through once the annotation is found.
 */
package com.garronia.pi6000.ua.authz.aop;

import com.garronia.pi6000.ua.authz.annotation.AllowAnony;

import org.aopalliance.intercept.MethodInvocation;

/**
 * {@link AllowAnony}：允许匿名访问，不做校验。
 */
public class AnonyAnnotationInterceptor extends AbstractAuthzAnnotationInterceptor {

    public AnonyAnnotationInterceptor(AuthAnnotationResolver resolver) {
        super(resolver, AllowAnony.class);
    }

    /**
     * Left empty on purpose: finding the annotation is the whole decision, and no user is
     * required.
     */
    @Override
    public void assertAuthorized(MethodInvocation mi) {
        // 匿名可访问
    }
}
