/*
 * Decides which methods get AopAnnotationsAuthzInterceptor as Spring AOP advice. A method matches
 * when it, or its declaring class, carries one of six authorization annotations. If the given
 * method has none, the same public signature is looked up on the target class and tested the same
 * way. That second pass catches implementations annotated where the interface is not.
 */
package com.garronia.pi6000.ua.authz.interceptor;

import com.garronia.pi6000.ua.authz.annotation.AllowAnony;
import com.garronia.pi6000.ua.authz.annotation.AllowFunc;
import com.garronia.pi6000.ua.authz.annotation.AllowLogin;
import com.garronia.pi6000.ua.authz.annotation.AllowPerm;
import com.garronia.pi6000.ua.authz.annotation.AllowRole;
import com.garronia.pi6000.ua.authz.annotation.AllowUser;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.aop.support.StaticMethodMatcherPointcutAdvisor;
import org.springframework.core.annotation.AnnotationUtils;

/**
 * 只拦截方法或者类包含以下注解的方法
 */

public class AuthzAttributeSourceAdvisor extends StaticMethodMatcherPointcutAdvisor {

    private static final long serialVersionUID = 1L;
    static Logger log = LoggerFactory.getLogger(AuthzAttributeSourceAdvisor.class);
    /**
     * Order matters only for which annotation gets logged. The first hit in this array ends the
     * search.
     */
    public static final Class<? extends Annotation>[] AUTHZ_ANNOTATION_CLASSES = new Class[] { AllowAnony.class,
            AllowLogin.class, AllowRole.class, AllowUser.class, AllowPerm.class, AllowFunc.class };

    public AuthzAttributeSourceAdvisor() {
        log.info("初始化注解方法权限拦截器");
        // Integer.MAX_VALUE is the lowest precedence in Spring ordering, so other advisors take
        // precedence over this one.
        this.setOrder(Integer.MAX_VALUE);
        this.setAdvice(new AopAnnotationsAuthzInterceptor());
    }

    public boolean matches(Method method, Class<?> targetClass) {
        if (isAuthzAnnotationPresent(method)) {
            return true;
        }
        if (targetClass != null) {
            try {
                // getMethod finds only public methods, including inherited ones. A non-public or
                // missing method throws NoSuchMethodException, which ends in false.
                return isAuthzAnnotationPresent(targetClass.getMethod(method.getName(), method.getParameterTypes()));
            } catch (NoSuchMethodException ex) {
                // default return value is false. If we can't find the method, then obviously
                // there is no annotation, so just use the default return value.
            }
        }
        return false;
    }

    private boolean isAuthzAnnotationPresent(Method method) {
        for (Class annClass : AUTHZ_ANNOTATION_CLASSES) {
            Annotation a = AnnotationUtils.findAnnotation(method, annClass);
            if (a != null) {
                log.debug("{} 方法注解:{}", method.getName(), annClass.getSimpleName());
                return true;
            }
            // The declaring class is checked, not the target class. For an interface method this
            // means the interface's annotations, which is why matches also tries the target
            // class's method.
            a = AnnotationUtils.findAnnotation(method.getDeclaringClass(), annClass);
            if (a != null) {
                log.debug("{} 类型注解:{}", method.getName(), annClass.getSimpleName());
                return true;
            }
        }
        return false;
    }

}
