/*
 * Describes a serializable principal that carries an attribute map and can obtain proxy tickets
 * for services.
 */
package com.garronia.pi6000.ua.cas.client.authentication;

import java.io.Serializable;
import java.security.Principal;
import java.util.Map;

public interface AttributePrincipal extends Principal, Serializable {

    Map<String,Object> getAttributes();

    String getProxyTicketFor(String service);
}
