/*
 * Stores the ISCP and local addresses and ports, plus the work address and port, as strings in the
 * private "url_prefs" file, one key per value. Every getter returns "" for a key never written, so
 * callers must treat an empty string as unset rather than expect null.
 */
package com.elrotia.hlj.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * ISCP通道与服务地址，未设置时返回空串
 */
public class UrlPrefs {
    private static final String FILE_NAME = "url_prefs";
    private static final String ISCP_IP = "iscp_ip";
    private static final String ISCP_PORT = "iscp_port";
    private static final String LOCAL_IP = "local_ip";
    private static final String LOCAL_PORT = "local_port";
    private static final String WORK_IP = "work_ip";
    private static final String WORK_PORT = "work_port";

    private final SharedPreferences sp;

    public UrlPrefs(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private void put(String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a get
        // right after a set already sees the new value.
        sp.edit().putString(key, value).apply();
    }

    private String get(String key) {
        return sp.getString(key, "");
    }

    public String getIscpIp() {
        return get(ISCP_IP);
    }

    public void setIscpIp(String iscpIp) {
        put(ISCP_IP, iscpIp);
    }

    public String getIscpPort() {
        // Ports are kept as text, so a caller needing a number must parse it and handle "" or
        // non-numeric text itself.
        return get(ISCP_PORT);
    }

    public void setIscpPort(String iscpPort) {
        put(ISCP_PORT, iscpPort);
    }

    public String getLocalIp() {
        return get(LOCAL_IP);
    }

    public void setLocalIp(String localIp) {
        put(LOCAL_IP, localIp);
    }

    public String getLocalPort() {
        return get(LOCAL_PORT);
    }

    public void setLocalPort(String localPort) {
        put(LOCAL_PORT, localPort);
    }

    public void setWorkIp(String workIp) {
        put(WORK_IP, workIp);
    }

    public void setWorkPort(String workPort) {
        put(WORK_PORT, workPort);
    }
}
