/*
 * Carries the authenticated user name and the attribute map produced by ticket validation. The
 * one-argument constructor supplies an empty mutable HashMap. The map given to the two-argument
 * constructor is kept as the same reference, so later changes by its creator show through
 * getAttributes.
 */
package com.garronia.pi6000.ua.cas.client.authentication;

import java.util.HashMap;
import java.util.Map;

/**
 * 票据校验得到的认证用户：用户名及CAS服务端返回的属性（如isweak）。
 */
public class AttributePrincipalImpl implements AttributePrincipal {

    private static final long serialVersionUID = 1L;

    private final String name;

    private final Map<String, Object> attributes;

    public AttributePrincipalImpl(final String name) {
        this(name, new HashMap<String, Object>());
    }

    public AttributePrincipalImpl(final String name, final Map<String, Object> attributes) {
        this.name = name;
        this.attributes = attributes;
    }

    public String getName() {
        return this.name;
    }

    public Map<String, Object> getAttributes() {
        return this.attributes;
    }

    /**
     * 校验时不申请代理授权票据，因此没有可用的代理票据
     */
    public String getProxyTicketFor(final String service) {
        return null;
    }
}
