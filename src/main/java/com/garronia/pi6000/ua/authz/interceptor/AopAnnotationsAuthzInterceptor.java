/*
 * Enforces authorization annotations on Spring AOP method calls by running a fixed chain of six
 * annotation checks before the target method proceeds. All six checks share one
 * AuthAnnotationResolver. Remote requests are always checked. Local calls are checked only when
 * the platform property px.ua.methodAuthz.enabled is true, and that value is read once and then
 * cached in the enabled field. The chain is held in a replaceable collection, so a setter call can
 * change which checks run.
 */
package com.garronia.pi6000.ua.authz.interceptor;

import com.garronia.pi6000.framework.exception.AuthorizationException;
import com.garronia.pi6000.framework.platform.Platform;
import com.garronia.pi6000.framework.util.ClientContextHolder;
import com.garronia.pi6000.framework.util.StringUtil;
import com.garronia.pi6000.ua.authz.aop.AbstractAuthzAnnotationInterceptor;
import com.garronia.pi6000.ua.authz.aop.AnonyAnnotationInterceptor;
import com.garronia.pi6000.ua.authz.aop.AuthAnnotationResolver;
import com.garronia.pi6000.ua.authz.aop.AuthorizingInterceptor;
import com.garronia.pi6000.ua.authz.aop.FuncAnnotationInterceptor;
import com.garronia.pi6000.ua.authz.aop.LoginAnnotationInterceptor;
import com.garronia.pi6000.ua.authz.aop.PermAnnotationInterceptor;
import com.garronia.pi6000.ua.authz.aop.RoleAnnotationInterceptor;
import com.garronia.pi6000.ua.authz.aop.UserAnnotationInterceptor;

import java.util.ArrayList;
import java.util.Collection;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;

/**
 * 采用AOP拦截实现的权限注解拦截器。
 */

public class AopAnnotationsAuthzInterceptor extends AuthorizingInterceptor implements MethodInterceptor {

    /**
     * Checks that assertAuthorized walks in iteration order. If it is null or empty, every call
     * passes without any check.
     */
    private Collection<AbstractAuthzAnnotationInterceptor> methodInterceptors;

    /**
     * Stays null until isEnabled first runs. After that it holds the cached answer for the life of
     * this instance.
     */
    Boolean enabled;

    public AopAnnotationsAuthzInterceptor() {
        // An ArrayList keeps insertion order, so the checks run as anonymous, role, perm, login,
        // user, then func.
        this.setMethodInterceptors(new ArrayList<AbstractAuthzAnnotationInterceptor>());
        AuthAnnotationResolver resolver = new AuthAnnotationResolver();
        this.getMethodInterceptors().add(new AnonyAnnotationInterceptor(resolver));
        this.getMethodInterceptors().add(new RoleAnnotationInterceptor(resolver));
        this.getMethodInterceptors().add(new PermAnnotationInterceptor(resolver));
        this.getMethodInterceptors().add(new LoginAnnotationInterceptor(resolver));
        this.getMethodInterceptors().add(new UserAnnotationInterceptor(resolver));
        this.getMethodInterceptors().add(new FuncAnnotationInterceptor(resolver));
    }

    /**
     * Casts the untyped invocation back to MethodInvocation and runs the target method, returning
     * whatever that method returns.
     */
    protected Object continueInvocation(Object invocation) throws Throwable {
        return ((MethodInvocation) invocation).proceed();
    }

    // 首次调用时读取配置并缓存结果
    private boolean isEnabled() {
        if (enabled == null) {
            String pxEnable = Platform.getProperty("px.ua.methodAuthz.enabled");
            if (!StringUtil.isNullOrEmpty(pxEnable)) {
                // The match is case-insensitive, so "TRUE" enables checks while "yes" or "1"
                // disables them. An absent or empty property also disables them. Because the
                // result is cached, later property changes have no effect.
                enabled = pxEnable.equalsIgnoreCase("true");
            } else {
                enabled = false;
            }
        }
        return enabled;
    }

    @Override
    public Object invoke(MethodInvocation mi) throws Throwable {
        return super.invoke(mi);
    }

    @Override
    protected void assertAuthorized(MethodInvocation mi) throws AuthorizationException {

        // 本地调用仅在开启方法权限校验时才做检查
        if (!ClientContextHolder.getInstance().isRemoteRequest()) {

            // A local call skips all checks when the switch is off. A remote call falls through to
            // the chain no matter what the property says.
            if (!this.isEnabled()) {
                return;
            }
        }

        Collection<AbstractAuthzAnnotationInterceptor> methodInterceptors = this.getMethodInterceptors();
        if (methodInterceptors == null || methodInterceptors.isEmpty()) {
            return;
        }

        // Every interceptor that supports the call runs, so all matching annotations must pass. An
        // AuthorizationException from one check ends the loop and propagates, so the later checks
        // never run.
        for (AbstractAuthzAnnotationInterceptor interceptor : methodInterceptors) {
            if (interceptor.supports(mi)) {
                interceptor.assertAuthorized(mi);
            }
        }
    }

    public Collection<AbstractAuthzAnnotationInterceptor> getMethodInterceptors() {
        return methodInterceptors;
    }

    public void setMethodInterceptors(Collection<AbstractAuthzAnnotationInterceptor> methodInterceptors) {
        this.methodInterceptors = methodInterceptors;
    }

}
