/*
 * Handles @AllowFunc by asking IPermissionBizc whether the login user holds any listed function
 * code in the application named by px.ua.appID.
 */
package com.garronia.pi6000.ua.authz.aop;

import com.garronia.pi6000.framework.exception.AuthorizationException;
import com.garronia.pi6000.framework.platform.Platform;
import com.garronia.pi6000.framework.remoting.ServiceFactory;
import com.garronia.pi6000.ua.authz.annotation.AllowFunc;
import com.garronia.pi6000.ua.bizc.IPermissionBizc;

import java.util.Arrays;

import org.aopalliance.intercept.MethodInvocation;

/**
 * {@link AllowFunc}：当前登录用户须在本应用(px.ua.appID)下拥有注解列出的任一功能编码的权限。
 */
public class FuncAnnotationInterceptor extends AbstractAuthzAnnotationInterceptor {

    public FuncAnnotationInterceptor(AuthAnnotationResolver resolver) {
        super(resolver, AllowFunc.class);
    }

    @Override
    public void assertAuthorized(MethodInvocation mi) throws AuthorizationException {
        // Runs first, so a caller without a login fails before any permission lookup.
        String userID = getLoginUserID(mi);
        String[] funcs = ((AllowFunc) getAnnotation(mi)).value();
        // Read on every call, so a changed property applies at once.
        String appId = Platform.getProperty("px.ua.appID");
        IPermissionBizc permissionBizc = ServiceFactory.getUAService(IPermissionBizc.class);
        // The first code the user holds ends the check; with an empty list the loop does nothing
        // and the method always throws.
        for (String func : funcs) {
            if (permissionBizc.hasFuncPrvByCode(userID, func, appId)) {
                return;
            }
        }
        throw new AuthorizationException(String.format("用户[%s]没有访问方法[%s]所需的功能%s", userID, getMethodName(mi), Arrays.toString(funcs)));
    }
}
