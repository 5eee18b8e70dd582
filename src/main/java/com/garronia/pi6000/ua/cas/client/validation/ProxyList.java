/*
 * Holds the given list of proxy chains, each an array of proxy addresses, stored as passed.
 */
package com.garronia.pi6000.ua.cas.client.validation;

import java.util.List;

/**
 * 允许的代理链列表，每条代理链是一组代理地址。
 */
public final class ProxyList {

    private final List<String[]> proxyChains;

    public ProxyList(final List<String[]> proxyChains) {
        this.proxyChains = proxyChains;
    }
}
