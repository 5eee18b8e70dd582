// Stand-in for the ISCP tunnel SDK (com.sgcc.epri.iscp): never contacts the addresses it is given; the gateway is on this machine (system property iscp.gateway.port, default 8090).
package com.sgcc.epri.iscp;

import android.content.Context;

import java.net.InetAddress;

public class ProxySocketImplFactory {

    public static final int kNotConnected = 0;
    public static final int kConnecting = 1;
    public static final int kConnected = 2;

    private static ProxySocketImplFactory instance;

    private ProxySocketImplFactoryCallback callback;
    private volatile int status = kNotConnected;

    public static synchronized ProxySocketImplFactory getInstance() {
        if (instance == null) {
            instance = new ProxySocketImplFactory();
        }
        return instance;
    }

    public void init(Context context, ProxySocketImplFactoryCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns 0 when connected. The server address is only logged: the tunnel ends on this machine.
     */
    public int connectIscpServer(String serverIp, int serverPort, Context context, String appName) {
        status = kConnected;
        log("connected " + appName + " (" + serverIp + ":" + serverPort + " -> local gateway)");
        return 0;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The local port that reaches the gateway: the setting iscp.gateway.port (default 8090), or -1
     * when not connected.
     */
    public int queryLocalPort(InetAddress gatewayIp, int gatewayPort) {
        if (status != kConnected) {
            return -1;
        }
        return Integer.parseInt(System.getProperty("iscp.gateway.port", "8090"));
    }

    public void disconnectIscpServer() {
        status = kNotConnected;
        if (callback != null) {
            callback.onIscpStop();
        }
    }

    private void log(String message) {
        if (callback != null) {
            callback.onIscpLog(message);
        }
    }
}
