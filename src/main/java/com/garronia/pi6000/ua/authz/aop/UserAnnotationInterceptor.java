/*
 * Handles @AllowUser by checking the login user's ID and user name against the listed values.
 */
package com.garronia.pi6000.ua.authz.aop;

import com.garronia.pi6000.framework.exception.AuthorizationException;
import com.garronia.pi6000.ua.authz.annotation.AllowUser;

import java.util.Arrays;
import java.util.List;

import org.aopalliance.intercept.MethodInvocation;

/**
 * {@link AllowUser}：当前登录用户的ID或用户名须在注解列出的用户中。
 */
public class UserAnnotationInterceptor extends AbstractAuthzAnnotationInterceptor {

    public UserAnnotationInterceptor(AuthAnnotationResolver resolver) {
        super(resolver, AllowUser.class);
    }

    @Override
    public void assertAuthorized(MethodInvocation mi) throws AuthorizationException {
        String userID = getLoginUserID(mi);
        // The context is non-null here, because getLoginUserID already threw when it was missing.
        String userName = getClientContext().getUserName();
        List<String> users = Arrays.asList(((AllowUser) getAnnotation(mi)).value());
        // Access is refused only when neither the ID nor the user name is listed; the message
        // names the user by user name.
        if (!users.contains(userID) && !users.contains(userName)) {
            throw new AuthorizationException(String.format("用户[%s]无权访问方法[%s]", userName, getMethodName(mi)));
        }
    }
}
