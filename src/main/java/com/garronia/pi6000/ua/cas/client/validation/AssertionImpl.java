/*
 * Immutable holder for the principal from ticket validation; instances are built by the validator
 * or the filter and stored in the session.
 */
package com.garronia.pi6000.ua.cas.client.validation;

import com.garronia.pi6000.ua.cas.client.authentication.AttributePrincipal;

/**
 * 票据校验成功后得到的凭证。
 */
public final class AssertionImpl implements Assertion {

    private static final long serialVersionUID = 1L;

    private final AttributePrincipal principal;

    public AssertionImpl(final AttributePrincipal principal) {
        this.principal = principal;
    }

    public AttributePrincipal getPrincipal() {
        return this.principal;
    }
}
