/*
 * Handles @AllowRole by comparing the login user's roles from IAppRoleBizc with the listed values.
 */
package com.garronia.pi6000.ua.authz.aop;

import com.garronia.pi6000.framework.exception.AuthorizationException;
import com.garronia.pi6000.framework.remoting.ServiceFactory;
import com.garronia.pi6000.ua.authz.annotation.AllowRole;
import com.garronia.pi6000.ua.bizc.IAppRoleBizc;
import com.garronia.pi6000.ua.po.AppRole;

import java.util.Arrays;
import java.util.List;

import org.aopalliance.intercept.MethodInvocation;

/**
 * {@link AllowRole}：当前登录用户须拥有注解列出的任一角色（按角色编码或角色ID比较）。
 */
public class RoleAnnotationInterceptor extends AbstractAuthzAnnotationInterceptor {

    public RoleAnnotationInterceptor(AuthAnnotationResolver resolver) {
        super(resolver, AllowRole.class);
    }

    @Override
    public void assertAuthorized(MethodInvocation mi) throws AuthorizationException {
        String userID = getLoginUserID(mi);
        // A list view of the annotation array, used only for contains lookups.
        List<String> allowRoles = Arrays.asList(((AllowRole) getAnnotation(mi)).value());
        // In ISC mode this list comes from getAppRoleByUserId, which returns an empty list when
        // the role service fails.
        List<AppRole> roles = ServiceFactory.getUAService(IAppRoleBizc.class).getAppRoleByUserId(userID);
        // A null list is treated like an empty one and ends in the exception below.
        if (roles != null) {
            for (AppRole role : roles) {
                // Each value matches either way: with {"admin"}, a role whose code or ID is
                // "admin" grants access.
                if (allowRoles.contains(role.getCode()) || allowRoles.contains(role.getId())) {
                    return;
                }
            }
        }
        throw new AuthorizationException(String.format("用户[%s]没有访问方法[%s]所需的角色%s", userID, getMethodName(mi), allowRoles));
    }
}
