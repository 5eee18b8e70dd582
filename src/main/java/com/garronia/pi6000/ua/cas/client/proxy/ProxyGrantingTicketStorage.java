package com.garronia.pi6000.ua.cas.client.proxy;

/**
 * Is used for storing ProxyGrantingTicket and PGTIou pairs.
 *
 */
public interface ProxyGrantingTicketStorage {

    public void save(String proxyGrantingTicketIou, String proxyGrantingTicket);
    
    public String retrieve(String proxyGrantingTicketIou);

    public void cleanUp();
    
}
