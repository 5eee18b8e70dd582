// Stand-in for the ISCP tunnel SDK (com.sgcc.epri.iscp): the callback the tunnel reports to; only the members this app uses.
package com.sgcc.epri.iscp;

public interface ProxySocketImplFactoryCallback {

    void onIscpStop();

    void onIscpLog(String log);
}
