package com.elrotia.hlj.util;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Finds a local IPv4 address by scanning the device's network interfaces.
 */
public class NetUtils {

    /**
     * 本机当前网络的IPv4地址，没有网络时返回null
     */
    public static String getIp(Context context) {
        try {
            // Returns the first non-loopback IPv4 address, in the order the platform lists
            // interfaces and their addresses, and skips IPv6 addresses. It returns null when no
            // address qualifies or when enumeration throws SocketException.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        String ip = address.getHostAddress();
                        LoggerUtil.d("ip:" + ip);
                        return ip;
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return null;
    }
}
