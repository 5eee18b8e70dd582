/*
 * Lets the authentication filter record a gateway attempt for a service URL and detect it later.
 */
package com.garronia.pi6000.ua.cas.client.authentication;

import javax.servlet.http.HttpServletRequest;

public interface GatewayResolver {

        boolean hasGatewayedAlready(HttpServletRequest request, String serviceUrl);

        String storeGatewayInformation(HttpServletRequest request, String serviceUrl);

}
