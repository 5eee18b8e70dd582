package com.garronia.pi6000.ua.cas.client.proxy;

import java.io.Serializable;

/**
 * PGTInfo retriever.
 * 
 */
public interface ProxyRetriever extends Serializable {
    /**
     * Returns a Proxy Ticket Id.
     * 
     * @param proxyGrantingTicketId proxyGrantingTicketId
     * @param targetService service
     * @return a proxy ticket id.
     */
    String getProxyTicketIdFor(String proxyGrantingTicketId, String targetService);
}
