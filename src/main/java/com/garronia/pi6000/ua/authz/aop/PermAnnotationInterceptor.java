/*
 * Handles @AllowPerm by asking IPermissionBizc whether the login user has execute rights for any
 * listed code.
 */
package com.garronia.pi6000.ua.authz.aop;

import com.garronia.pi6000.framework.exception.AuthorizationException;
import com.garronia.pi6000.framework.remoting.ServiceFactory;
import com.garronia.pi6000.ua.authz.annotation.AllowPerm;
import com.garronia.pi6000.ua.bizc.IPermissionBizc;

import java.util.Arrays;

import org.aopalliance.intercept.MethodInvocation;

/**
 * {@link AllowPerm}：当前登录用户须拥有注解列出的任一编码的可操作执行权限。
 */
public class PermAnnotationInterceptor extends AbstractAuthzAnnotationInterceptor {

    public PermAnnotationInterceptor(AuthAnnotationResolver resolver) {
        super(resolver, AllowPerm.class);
    }

    @Override
    public void assertAuthorized(MethodInvocation mi) throws AuthorizationException {
        String userID = getLoginUserID(mi);
        String[] perms = ((AllowPerm) getAnnotation(mi)).value();
        // Fetched on each check, so whichever IPermissionBizc the service factory gives at that
        // moment decides; in ISC mode this is the function check against px.ua.appID.
        IPermissionBizc permissionBizc = ServiceFactory.getUAService(IPermissionBizc.class);
        // Any single code suffices; an empty code list leaves the loop without a match and throws.
        for (String perm : perms) {
            if (permissionBizc.hasExecutePrvByCode(userID, perm)) {
                return;
            }
        }
        throw new AuthorizationException(String.format("用户[%s]没有访问方法[%s]所需的权限%s", userID, getMethodName(mi), Arrays.toString(perms)));
    }
}
