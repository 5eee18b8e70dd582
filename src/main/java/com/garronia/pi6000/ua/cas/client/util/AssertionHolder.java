/*
 * Makes the current request's CAS assertion reachable from any code on the same thread.
 * TicketValidationFilter sets it before passing the request on and clears it afterwards.
 */
package com.garronia.pi6000.ua.cas.client.util;

import com.garronia.pi6000.ua.cas.client.validation.Assertion;

/**
 * 以线程变量保存当前请求的CAS凭证。
 */
public class AssertionHolder {

    private static final ThreadLocal<Assertion> threadLocal = new ThreadLocal<Assertion>();

    public static Assertion getAssertion() {
        return threadLocal.get();
    }

    public static void setAssertion(final Assertion assertion) {
        threadLocal.set(assertion);
    }

    public static void clear() {
        // remove rather than set(null) so a pooled thread keeps no entry once the request ends.
        threadLocal.remove();
    }
}
