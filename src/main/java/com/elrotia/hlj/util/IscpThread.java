/*
 * Resolves a host name and asks the proxy socket factory to open an ISCP connection to it, off the
 * calling thread. run() does not do the work itself. It starts a further Thread that resolves Addr
 * to its numeric IP and calls connectIscpServer with the port and the stored Context. The
 * connection result is only computed in that inner thread and is not passed back to the caller.
 */
package com.elrotia.hlj.util;

import android.content.Context;
import android.util.Log;

import com.sgcc.epri.iscp.ProxySocketImplFactory;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class IscpThread implements Runnable {
    private final String TAG = "iscpThread ->";
    private ProxySocketImplFactory mSocketFactory;
    /**
     * Static, so every construction overwrites the Context for all instances.
     */
    private static Context context;
    private String Addr;
    int sslport;

    public IscpThread(ProxySocketImplFactory mSocketFactory, String Addr, int sslport,Context context) {
        this.mSocketFactory = mSocketFactory;
        this.Addr = Addr;
        this.sslport = sslport;
        this.context=context;
    }
    public void run () {
        try {
            Thread thread = new Thread(){
                public void run(){
                    //在子线程中发起iscp连接
                    Log.d(TAG, " current thread [" + Thread.currentThread().getId() + "]");
                    //连接接口1，参数为： 主机名或者ip地址
                    //连接接口1的返回值为：0标识连接成功
                    InetAddress address = null;
                    try {
                        // When resolution fails the stack trace is printed, address stays null,
                        // and the thread returns without connecting.
                        address = InetAddress.getByName(Addr);
                    } catch (UnknownHostException e) {
                        e.printStackTrace();
                    }
                    if (address == null) {
                        return;
                    }
                    // InetAddress.toString() has the form "hostname/a.b.c.d", or "/a.b.c.d" when
                    // there is no name, so element 1 after splitting on "/" is always the numeric
                    // IP.
                    String[] date = address.toString().split("/");
                    Log.d("iscpThread ->", date[1]);
                    int flag = mSocketFactory.connectIscpServer(date[1], sslport, context, "HLJFK");
                    if (flag != 0) {
                    }
                }
            };
            thread.start();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
